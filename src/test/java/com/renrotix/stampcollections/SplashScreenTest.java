/*
 * Launches SplashScreen and waits for it to start the tab screen. It then checks that the
 * catalogue holds ten rows matching Image's parallel arrays in order, each pointing to an existing
 * image file. A second TestApp.launch must add no rows. The tab screen built from the splash's own
 * intent shows the same ten stamps in its grid.
 */
package com.renrotix.stampcollections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.GridView;

import com.renrotix.constants.Image;
import com.renrotix.database.DBAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first launch copies the bundled images, seeds the catalogue once and opens the tab screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void firstLaunchSeedsTheCatalogueOnceAndOpensTheTabScreen() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The tab screen may be started some time after setup returns, so the test waits for the
		// next started intent instead of reading it at once.
		Intent next = TestApp.nextStarted(6000);
		assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		DBAdapter dataBase = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		Cursor cursor = dataBase.fetchRecords();
		assertEquals(10, cursor.getCount());
		// Row i must match index i of every array, so seeding keeps the arrays' order.
		for (int i = 0; cursor.moveToNext(); i++) {
			assertEquals(Image.nameArray[i], cursor.getString(cursor.getColumnIndex("StampName")));
			assertEquals(Image.countryArray[i], cursor.getString(cursor.getColumnIndex("Country")));
			assertEquals(Image.publishDateArray[i], cursor.getString(cursor.getColumnIndex("PublishDate")));
			assertEquals(Image.discontinueDateArray[i], cursor.getString(cursor.getColumnIndex("DiscontinueStartDate")));
			// Each stored image path must name an existing file, not just a non-empty string.
			assertTrue(new File(cursor.getString(cursor.getColumnIndex("StampImage"))).isFile());
		}
		cursor.close();

		// Launching again must not seed a second time: the count stays at 10.
		TestApp.launch();
		cursor = dataBase.fetchRecords();
		assertEquals(10, cursor.getCount());
		cursor.close();
		dataBase.close();

		TabActivity tabs = Robolectric.buildActivity(TabActivity.class, next).setup().get();
		GridView grid = (GridView) TestApp.tab(tabs, 0).findViewById(R.id.gridview);
		assertEquals(10, grid.getAdapter().getCount());
	}
}
