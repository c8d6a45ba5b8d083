/*
 * Runs the Search tab (index 2) against the ten seeded stamps. find presses Search, captures the
 * results intent and presses Reset, so each query starts from empty fields. It then cuts each
 * "Vector1" entry down to the name between its bold tags. Other tests build SearchResult and
 * StampCollection from the intents that the tab, its gallery and the result rows start, and check
 * the rows, the details and what happens after deletes.
 */
package com.renrotix.stampcollections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Search tab and its results, as the tab screen runs them. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Spinner position of United States in the country list.
	 */
	private static final int UNITED_STATES = 16;
	private Search search;

	@Before
	public void openTheSearchTab() throws Exception {
		search = (Search) TestApp.tab(TestApp.tabScreen(), 2);
	}

	private void country(int position) {
		((Spinner) search.findViewById(R.id.ed_country)).setSelection(position);
		// Delivers the spinner's queued selection callback, so the tab sees the country before
		// Search is pressed.
		ShadowLooper.idleMainLooper();
	}

	/** Answers a date button as MyDialog does. */
	private void date(int button, String date) {
		search.findViewById(button).performClick();
		// The reply is built the way MyDialog formats it: the date followed by a midnight time.
		shadowOf((Activity) search).receiveResult(TestApp.started(), Activity.RESULT_OK,
				new Intent().putExtra("date", date + " 00:00:00"));
	}

	/** Presses Search and Reset; returns the names found, or null when nothing was started. */
	private String[] find() {
		search.findViewById(R.id.btn_SearchAll).performClick();
		Intent results = TestApp.started();
		// Reset runs even when nothing was started, so a failed search also leaves empty fields.
		search.findViewById(R.id.btn_Reset).performClick();
		if (results == null) {
			return null;
		}
		String[] names = results.getStringArrayExtra("Vector1");
		for (int i = 0; i < names.length; i++) {
			// The + 3 skips the three characters of the opening tag, so "<b>Porto</b>..." gives
			// "Porto".
			names[i] = names[i].substring(names[i].indexOf("<b>") + 3, names[i].indexOf("</b>"));
		}
		return names;
	}

	private SearchResult searchUnitedStates() {
		country(UNITED_STATES);
		search.findViewById(R.id.btn_SearchAll).performClick();
		return Robolectric.buildActivity(SearchResult.class, TestApp.started()).setup().get();
	}

	/** Taps a result row and returns the detail that it opens. */
	private static StampCollection tap(SearchResult results, int row) {
		ListView list = (ListView) results.findViewById(R.id.list);
		// A freshly built row is clicked directly, so its own click handler starts the detail.
		list.getAdapter().getView(row, null, list).performClick();
		return Robolectric.buildActivity(StampCollection.class, TestApp.started()).setup().get();
	}

	private static String name(Activity detail) {
		return ((TextView) detail.findViewById(R.id.txt_stamp)).getText().toString();
	}

	@Test
	public void aCountryListsItsStampsAndARowOpensItsDetail() {
		SearchResult results = searchUnitedStates();
		ListView list = (ListView) results.findViewById(R.id.list);
		// Two seeded stamps have United States as their country.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Bureau precancels\nCountry:  United States",
				((TextView) row.findViewById(R.id.textLine)).getText().toString().replace('\u00a0', ' '));
		assertNotNull(((ImageView) row.findViewById(R.id.textLine2)).getDrawable());
		assertEquals("4c Dag Hammarskjold", name(tap(results, 1)));
	}

	@Test
	public void placeDatesAndCountryNarrowTheSearchAndResetEmptiesTheFields() {
		((EditText) search.findViewById(R.id.ed_Place)).setText("pORTU");
		assertArrayEquals(new String[] {"Tipo Coroa"}, find());
		date(R.id.btn_FromStartDate, "1900-01-01");
		date(R.id.btn_ToStartDate, "1950-01-01");
		// The last find's Reset cleared the place, so only the publish range 1900 to 1950 applies
		// here.
		assertArrayEquals(new String[] {"Moussavat issue", "Porto", "Rebuilding of Warsaw"}, find());
		date(R.id.btn_FromDisContinueDate, "1919-01-01");
		date(R.id.btn_ToDisContinueDate, "1930-01-01");
		// The publish dates were cleared as well, so only the discontinue range applies.
		assertArrayEquals(new String[] {"Moussavat issue"}, find());
		country(UNITED_STATES);
		date(R.id.btn_FromStartDate, "1960-01-01");
		// Country and a lower publish bound combine: of the two United States stamps, only one was
		// published from 1960 on.
		assertArrayEquals(new String[] {"4c Dag Hammarskjold"}, find());

		// The Reset inside the last find emptied every field and returned the spinner to position
		// 0.
		assertEquals("", ((EditText) search.findViewById(R.id.ed_Place)).getText().toString());
		assertEquals(0, ((Spinner) search.findViewById(R.id.ed_country)).getSelectedItemPosition());
		for (int id : new int[] {R.id.btn_FromStartDate, R.id.btn_ToStartDate, R.id.btn_FromDisContinueDate,
				R.id.btn_ToDisContinueDate}) {
			assertEquals("", ((Button) search.findViewById(id)).getText().toString());
		}
	}

	@Test
	public void anEmptyOrUnmatchedSearchShowsItsMessageAndStartsNothing() {
		// With every field empty, nothing starts and the mandatory-field message is shown.
		assertNull(find());
		assertEquals("At least one field is mandatory to search",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		((EditText) search.findViewById(R.id.ed_Place)).setText("Atlantis");
		// A place that no stamp has starts nothing and shows its own message.
		assertNull(find());
		assertEquals("No item found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void theGalleryOpensAStampAndAfterADeleteResultsOpenTheirOwnStamp() {
		((Gallery) search.findViewById(R.id.examplegallery)).performItemClick(null, 2, 2);
		StampCollection detail = Robolectric.buildActivity(StampCollection.class, TestApp.started()).setup().get();
		assertEquals("Red Mercurius", name(detail));
		detail.findViewById(R.id.delete_Stamp).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Yes is confirmed, and idling the looper lets the delete run to its end.
		ShadowLooper.idleMainLooper();

		SearchResult results = searchUnitedStates();
		// After another stamp has left the table, each row still opens its own stamp.
		assertEquals("4c Dag Hammarskjold", name(tap(results, 1)));
		StampCollection bureau = tap(results, 0);
		assertEquals("Bureau precancels", name(bureau));
		bureau.findViewById(R.id.delete_Stamp).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Row 0's stamp has been deleted, so tapping it again opens a detail with an empty name.
		assertEquals("", name(tap(results, 0)));
	}

	/** NATIVE graphics: there, as on a phone, a file that is no picture decodes to null. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anUnreadableImageLeavesItsPictureOutOfTheGalleryAndTheResults() throws Exception {
		// The stamp's image file is overwritten with text, so it no longer decodes.
		Files.writeString(TestApp.image("Bureau precancels").toPath(), "not a picture");
		Gallery gallery = (Gallery) Robolectric.buildActivity(Search.class).setup().get().findViewById(R.id.examplegallery);
		// Gallery position 8 is that stamp, and its view gets no drawable.
		assertNull(((ImageView) gallery.getAdapter().getView(8, null, gallery)).getDrawable());
		ListView list = (ListView) searchUnitedStates().findViewById(R.id.list);
		ImageView row = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.textLine2);
		// The result row still gets a BitmapDrawable, but one holding a null bitmap.
		assertNull(((BitmapDrawable) row.getDrawable()).getBitmap());
	}
}
