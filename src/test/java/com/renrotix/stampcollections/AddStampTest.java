/*
 * Runs the Add Stamp tab (index 1) inside the tab screen and fills it in as a user would. That
 * covers the text fields, the country spinner, a photo from the media provider or the camera, and
 * two dates answered by a real MyDialog whose result intent is handed back to the tab. Saves are
 * checked in the database and, after a successful one, in the reopened tab screen's grid and
 * search. The photo path sits in the static Image.image1name, which the tab both reads and writes,
 * so each test starts from a reset form.
 */
package com.renrotix.stampcollections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.renrotix.constants.Image;
import com.renrotix.constants.MyDialog;
import com.renrotix.database.DBAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Add Stamp tab, as the tab screen runs it. */
@RunWith(RobolectricTestRunner.class)
public class AddStampTest {

	/**
	 * The tab as the tab screen created it, replaced before each test.
	 */
	private AddStamp add;

	@Before
	public void openTheAddStampTab() throws Exception {
		add = (AddStamp) TestApp.tab(TestApp.tabScreen(), 1);
		// Reset clears Image.image1name and the dates, so static state left by an earlier test
		// does not carry into this one.
		add.findViewById(R.id.btnReset).performClick();
	}

	/**
	 * Writes a real 40 by 30 JPEG, so the file decodes as a picture.
	 */
	private static File jpeg(File file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** Browse, then a photo picked from the host's media provider; a real JPEG, or text, is written at its path. */
	private File pickFromGallery(boolean aPicture) throws Exception {
		ContentValues image = new ContentValues();
		image.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
		// The insert returns a content URI. getPath then resolves it to the file path the tab will
		// read, and the picture or text is written there.
		Uri picked = add.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
		File photo = new File(add.getPath(picked));
		// The media folder may not exist yet, so it is created before the file is written.
		photo.getParentFile().mkdirs();
		if (aPicture) {
			jpeg(photo);
		} else {
			Files.writeString(photo.toPath(), "not a picture");
		}
		Intent browse = click(R.id.btnBrowse);
		// The picker's result carries the chosen URI as its data, the way a gallery app returns
		// it.
		shadowOf((Activity) add).receiveResult(browse, Activity.RESULT_OK, new Intent().setData(picked));
		return photo;
	}

	private Intent click(int id) {
		add.findViewById(id).performClick();
		// Returns the intent the click started, or null when it started none.
		return TestApp.started();
	}

	/** Answers a date button through MyDialog, as the user types it. */
	private void pickDate(int button, String year, String month, String day) {
		Intent started = click(button);
		// Building MyDialog from the intent the tab started passes the tab's own extras, so the
		// dialog runs as the tab launched it.
		MyDialog dialog = Robolectric.buildActivity(MyDialog.class, started).setup().get();
		((EditText) dialog.findViewById(R.id.year)).setText(year);
		((EditText) dialog.findViewById(R.id.month)).setText(month);
		((EditText) dialog.findViewById(R.id.day)).setText(day);
		dialog.findViewById(R.id.okButton).performClick();
		// Handing the dialog's own result intent back to the tab means the stored date is exactly
		// what MyDialog formatted.
		shadowOf((Activity) add).receiveResult(started, Activity.RESULT_OK, shadowOf((Activity) dialog).getResultIntent());
	}

	private void fill(String name, int country) {
		((EditText) add.findViewById(R.id.StampName)).setText(name);
		((Spinner) add.findViewById(R.id.ed_Country)).setSelection(country);
		// Idling the main looper delivers the spinner's queued selection callback, so the tab sees
		// the country before any save.
		ShadowLooper.idleMainLooper();
	}

	private int rows(String name) {
		DBAdapter dataBase = new DBAdapter(add).open();
		// search takes a raw WHERE fragment, so the name is wrapped in single quotes here.
		Cursor cursor = dataBase.search(" StampName = '" + name + "'");
		int count = cursor.getCount();
		cursor.close();
		dataBase.close();
		return count;
	}

	private String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void savesAStampWithAGalleryPhotoAndDatesFromMyDialog() throws Exception {
		// Position 15 of the country spinner is stored as United Kingdom, as checked below.
		fill("Penny Black", 15);
		((EditText) add.findViewById(R.id.ed_StampPlace)).setText("London");
		((EditText) add.findViewById(R.id.Description)).setText("First adhesive stamp");
		String photo = pickFromGallery(true).getPath();
		// Unpadded input is stored padded: 1840, 5, 6 becomes "1840-05-06 00:00:00".
		pickDate(R.id.DateOfPublish, "1840", "5", "6");
		pickDate(R.id.btn_From_DiscontinueDate, "1841", "2", "1");

		// A successful save starts the tab screen again, and that intent is reused below to
		// rebuild it.
		Intent next = click(R.id.btnSave);
		assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Stamp details saved successfully", ShadowToast.getTextOfLatestToast());
		DBAdapter dataBase = new DBAdapter(add).open();
		Cursor cursor = dataBase.search(" StampName = 'Penny Black'");
		assertTrue(cursor.moveToFirst());
		assertEquals(photo, cursor.getString(cursor.getColumnIndex("StampImage")));
		assertEquals("London", cursor.getString(cursor.getColumnIndex("StampPlace")));
		assertEquals("United Kingdom", cursor.getString(cursor.getColumnIndex("Country")));
		assertEquals("1840-05-06 00:00:00", cursor.getString(cursor.getColumnIndex("PublishDate")));
		assertEquals("1841-02-01 00:00:00", cursor.getString(cursor.getColumnIndex("DiscontinueStartDate")));
		cursor.close();
		cursor = dataBase.fetchRecords();
		// The new stamp is read from the last row that fetchRecords returns.
		cursor.moveToLast();
		assertEquals("First adhesive stamp", cursor.getString(cursor.getColumnIndex("Description")));
		cursor.close();
		dataBase.close();

		TabActivity reopened = Robolectric.buildActivity(TabActivity.class, next).setup().get();
		GridView grid = (GridView) TestApp.tab(reopened, 0).findViewById(R.id.gridview);
		// The ten seeded stamps plus the one just saved.
		assertEquals(11, grid.getAdapter().getCount());
		Activity search = TestApp.tab(reopened, 2);
		((EditText) search.findViewById(R.id.ed_Place)).setText("london");
		search.findViewById(R.id.btn_SearchAll).performClick();
		Intent found = TestApp.started();
		// Each result entry is markup around the name, so only containment is checked.
		assertTrue(found.getStringArrayExtra("Vector1")[0].contains("Penny Black"));
	}

	@Test
	public void saveRejectsMissingFieldsAndADiscontinueDateNotAfterPublish() throws Exception {
		// No photo is picked yet, because the form was reset.
		fill("No Photo", 16);
		click(R.id.btnSave);
		assertEquals("Please fill all mandatory fields first!", alert());

		// Setting the static path directly supplies a photo without the gallery, so the next two
		// saves fail only on the empty name and then on country position 0.
		Image.image1name = jpeg(new File(Environment.getExternalStorageDirectory(), "other.jpg")).getPath();
		fill("", 16);
		click(R.id.btnSave);
		assertEquals("Please fill all mandatory fields first!", alert());
		fill("No Country", 0);
		click(R.id.btnSave);
		assertEquals("Please fill all mandatory fields first!", alert());

		fill("Same Day", 16);
		pickDate(R.id.DateOfPublish, "1900", "1", "1");
		// "01" and "1" give the same day, so equal publish and discontinue dates are rejected; the
		// discontinue date must be strictly later.
		pickDate(R.id.btn_From_DiscontinueDate, "1900", "01", "01");
		// null means the rejected save started nothing.
		assertNull(click(R.id.btnSave));
		assertEquals("Discontinue date should be greater than Publish Date!", alert());
		// None of the rejected saves wrote a row.
		assertEquals(0, rows("No Photo") + rows("No Country") + rows("Same Day") + rows(""));
	}

	@Test
	public void aCameraPhotoReplacesThePreviousSnapshotKeepsAPickedPhotoAndResetClearsTheForm() throws Exception {
		File picked = pickFromGallery(true);
		File first = null;
		for (int shot = 0; shot < 2; shot++) {
			Intent camera = click(R.id.btnStampImage);
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
			// The camera intent names its output file in EXTRA_OUTPUT, and the JPEG is written
			// there as a camera app would.
			File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
			jpeg(photo);
			// RESULT_OK with no data is how a camera app answers when EXTRA_OUTPUT was given.
			shadowOf((Activity) add).receiveResult(camera, Activity.RESULT_OK, null);
			assertEquals(photo.getPath(), Image.image1name);
			if (first == null) {
				first = photo;
				// The pause makes sure the second capture is not given the same file as the first.
				Thread.sleep(5);
			}
		}
		assertTrue(picked.exists());
		// The tab deleted its earlier camera file when the new shot replaced it, but kept the
		// gallery file, which it did not create.
		assertFalse(first.exists());

		fill("Reset Me", 16);
		pickDate(R.id.DateOfPublish, "1900", "1", "1");
		pickDate(R.id.btn_From_DiscontinueDate, "1910", "1", "1");
		add.findViewById(R.id.btnReset).performClick();
		assertEquals("", ((EditText) add.findViewById(R.id.StampName)).getText().toString());
		assertEquals(0, ((Spinner) add.findViewById(R.id.ed_Country)).getSelectedItemPosition());
		assertEquals("", ((Button) add.findViewById(R.id.DateOfPublish)).getText().toString());
		assertEquals("", ((Button) add.findViewById(R.id.btn_From_DiscontinueDate)).getText().toString());
		// Reset also empties the static photo path.
		assertEquals("", Image.image1name);
	}

	/** NATIVE graphics: there, as on a phone, a file that is no picture decodes to null. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPhotoThatCannotBeReadIsNotTakenAndNothingBreaks() throws Exception {
		pickFromGallery(false);
		// The picked text file is not taken as a photo, so the path stays empty.
		assertEquals("", Image.image1name);
		fill("Unreadable", 16);
		click(R.id.btnSave);
		assertEquals("Please fill all mandatory fields first!", alert());
		// A camera result whose file was never written must pass without an exception. Nothing is
		// asserted beyond that.
		shadowOf((Activity) add).receiveResult(click(R.id.btnStampImage), Activity.RESULT_OK, null);
	}
}
