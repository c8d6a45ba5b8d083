/*
 * Writes two stamps through insertStamp and checks that the per-row setters and getters touch only
 * the row with the given key. It also checks that insertID adds a row that search finds by
 * StampId, and that insertHardCodedData copies every row of a named table into the stamp table.
 * The source table is made through a separate SQLiteDatabase handle on the file named by
 * constants.DATABASE_NAME.
 */
package com.renrotix.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DBAdapter's methods that write one row by its key, and the copy of rows from another table. */
@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	/**
	 * Reads column 0 of the first row and closes the cursor, so no lookup leaves a cursor open.
	 */
	private static String first(Cursor cursor) {
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}

	@Test
	public void rowMethodsWriteOnlyTheirRowAndACopyInsertsRows() {
		Context app = RuntimeEnvironment.getApplication();
		DBAdapter dataBase = new DBAdapter(app).open();
		dataBase.insertStamp(1, "One", "/one.jpg", "", "", "", "", "");
		dataBase.insertStamp(2, "Two", "/two.jpg", "", "", "", "", "");
		assertTrue(dataBase.setPhotoPath1("/new.jpg", 1));
		assertEquals("/new.jpg", first(dataBase.getPhotoPath1(1)));
		// Row 2 keeps its own path, showing setPhotoPath1 changed row 1 only.
		assertEquals("/two.jpg", first(dataBase.getPhotoPath1(2)));
		assertTrue(dataBase.updateImage2Values("Second", "/second.jpg", 2));
		assertTrue(dataBase.setPhotoPath2("/other.jpg", 1));
		assertEquals("Second", first(dataBase.getPhotoPath2(2)));

		dataBase.insertID(7);
		assertEquals("7", first(dataBase.search(" StampId = 7")));
		SQLiteDatabase other = app.openOrCreateDatabase(constants.DATABASE_NAME, Context.MODE_PRIVATE, null);
		other.execSQL("CREATE TABLE Seed AS SELECT * FROM T_Stamp");
		// Shifting keys by 100 keeps the copied rows from clashing with StampIds 1, 2 and 7 when
		// they are inserted back.
		other.execSQL("UPDATE Seed SET StampId = StampId + 100");
		other.close();
		dataBase.insertHardCodedData("Seed");
		Cursor all = dataBase.fetchRecords();
		// Three rows before the copy (1, 2 and 7) plus three copied rows (101, 102 and 107) give
		// 6.
		assertEquals(6, all.getCount());
		all.close();
		dataBase.close();
	}
}
