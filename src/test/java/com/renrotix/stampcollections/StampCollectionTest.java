/*
 * Covers My Collection's grid and StampCollection's detail screen against the seeded catalogue.
 * The first test goes through the tab screen, opens a stamp from the grid and deletes it with Yes.
 * It then hands the detail's result code 1 back to the grid, which reloads with one fewer cell.
 * The other tests build StampCollection directly after TestApp.launch and drive its gallery, the
 * views it hides for an empty value, the No answer, an empty catalogue and images that cannot be
 * read.
 */
package com.renrotix.stampcollections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrotix.database.DBAdapter;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** My Collection's grid, the stamp detail and its delete button. */
@RunWith(RobolectricTestRunner.class)
public class StampCollectionTest {

	/**
	 * Trimmed, so labels compare without surrounding spaces.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString().trim();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void gridOpensTheStampAndDeleteYesRemovesItFromTheGrid() throws Exception {
		TabActivity tabs = TestApp.tabScreen();
		Activity grid = TestApp.tab(tabs, 0);
		GridView gridView = (GridView) grid.findViewById(R.id.gridview);
		assertEquals(10, gridView.getAdapter().getCount());
		// With no recycled view, getView builds cell 2 fresh from the third stored stamp.
		View cell = gridView.getAdapter().getView(2, null, gridView);
		assertEquals("Red Mercurius", ((TextView) cell.findViewById(R.id.grid_item_text)).getText().toString());

		// GridViewFirst's click stores position 2 and sets GridViewFlag before starting the
		// detail, and StampCollection reads both to open at that stamp.
		gridView.performItemClick(cell, 2, 2);
		Intent opened = TestApp.started();
		StampCollection detail = Robolectric.buildActivity(StampCollection.class, opened).setup().get();
		assertEquals("Red Mercurius", text(detail, R.id.txt_stamp));
		assertEquals("Austria", text(detail, R.id.txt_stampCountry));
		assertEquals("1856-01-01", text(detail, R.id.txt_stampPubDate));
		assertEquals("1918-01-01", text(detail, R.id.txt_stampDisDate));
		// Red Mercurius has no place, so both the place value and its label are hidden.
		assertFalse(shown(detail, R.id.txt_stampPlace) || shown(detail, R.id.txt_stampPlaceP));

		detail.findViewById(R.id.delete_Stamp).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(detail.isFinishing());
		// Result code 1 is the value GridViewFirst.onActivityResult treats as a deleted row.
		assertEquals(1, shadowOf((Activity) detail).getResultCode());
		// Delivering the result to the grid runs its onActivityResult, which reloads the stamps.
		shadowOf(grid).receiveResult(opened, 1, null);
		// Ten cells minus the deleted one.
		assertEquals(9, gridView.getAdapter().getCount());
	}

	@Test
	public void galleryShowsAnotherStampsFieldsAgainAndDeleteNoKeepsIt() throws Exception {
		TestApp.launch();
		// With no grid click before it, the detail opens at the first stored stamp.
		StampCollection detail = Robolectric.buildActivity(StampCollection.class).setup().get();
		assertEquals("Tipo Coroa", text(detail, R.id.txt_stamp));
		// Tipo Coroa has no discontinue date, so both the date and its label are hidden.
		assertFalse(shown(detail, R.id.txt_stampDisDate) || shown(detail, R.id.txt_stampDisDatedd));

		Gallery gallery = (Gallery) detail.findViewById(R.id.examplegallery);
		gallery.performItemClick(null, 8, 8);
		assertEquals("Bureau precancels", text(detail, R.id.txt_stamp));
		assertFalse(shown(detail, R.id.txt_stampPubDate) || shown(detail, R.id.txt_stampPubDatepd));
		gallery.performItemClick(null, 2, 2);
		assertEquals("Red Mercurius", text(detail, R.id.txt_stamp));
		assertEquals("1856-01-01", text(detail, R.id.txt_stampPubDate));
		// Going back to a stamp with both dates shows those views again, so each gallery click
		// sets visibility in both directions.
		assertTrue(shown(detail, R.id.txt_stampPubDatepd) && shown(detail, R.id.txt_stampDisDatedd));

		detail.findViewById(R.id.delete_Stamp).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Answers No to the delete confirmation.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(confirm.isShowing());
		assertFalse(detail.isFinishing());
		// A freshly built detail still reads ten stamps, so No deleted nothing.
		assertEquals(10, Robolectric.buildActivity(StampCollection.class).setup().get().vectorOfText.size());
	}

	@Test
	public void withNoStampsTheDetailOpensEmptyAndDeleteAsksNothing() throws Exception {
		TestApp.launch();
		DBAdapter dataBase = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		// Deleting ids 1 to 10 empties the seeded catalogue.
		for (int id = 1; id <= 10; id++) {
			dataBase.deleteRecord(id);
		}
		dataBase.close();
		StampCollection detail = Robolectric.buildActivity(StampCollection.class).setup().get();
		assertEquals("", text(detail, R.id.txt_stamp));
		// The reset keeps a dialog from an earlier test from satisfying the null check below.
		ShadowAlertDialog.reset();
		detail.findViewById(R.id.delete_Stamp).performClick();
		// With no stamps there is nothing to delete, so no confirmation appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** NATIVE graphics: there, as on a phone, a file that is no picture decodes to null. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anUnreadableOrMissingImageLeavesOnlyItsPictureOut() throws Exception {
		TestApp.launch();
		Files.writeString(TestApp.image("Tipo Coroa").toPath(), "not a picture");
		// One image is made undecodable and another is removed, covering both kinds of failure.
		TestApp.image("Red Mercurius").delete();
		StampCollection detail = Robolectric.buildActivity(StampCollection.class).setup().get();
		assertEquals("Tipo Coroa", text(detail, R.id.txt_stamp));
		Gallery gallery = (Gallery) detail.findViewById(R.id.examplegallery);
		// Gallery cell 0 has no picture, yet its name still shows, and the click below still moves
		// to the stamp whose file is missing.
		assertNull(((ImageView) gallery.getAdapter().getView(0, null, gallery)).getDrawable());
		gallery.performItemClick(null, 2, 2);
		assertEquals("Red Mercurius", text(detail, R.id.txt_stamp));
	}
}
