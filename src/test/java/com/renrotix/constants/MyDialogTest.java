/*
 * Drives MyDialog as a real activity under Robolectric. open builds it with an optional "date"
 * extra, and enter types the three fields, clicks OK and reads back whatever alert appeared. The
 * tests then check whether the activity is finishing, its result code and the "date" extra it
 * returns. Each enter call clears the alert record first, so a null reply means that click raised
 * no message.
 */
package com.renrotix.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.renrotix.stampcollections.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The date dialog's checks and the date it returns. */
@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

	private static MyDialog open(String date) {
		// setup() runs create, start and resume, so the layout and its fields exist before
		// findViewById is called.
		return Robolectric.buildActivity(MyDialog.class, new Intent().putExtra("date", date)).setup().get();
	}

	private static String field(Activity dialog, int id) {
		return ((EditText) dialog.findViewById(id)).getText().toString();
	}

	/** Types the date and presses OK; returns the message shown, or null when none was. */
	private static String enter(MyDialog dialog, String year, String month, String day) {
		// Without the reset, a message left by an earlier enter in the same test would be read
		// back as this click's message.
		ShadowAlertDialog.reset();
		((EditText) dialog.findViewById(R.id.year)).setText(year);
		((EditText) dialog.findViewById(R.id.month)).setText(month);
		((EditText) dialog.findViewById(R.id.day)).setText(day);
		dialog.findViewById(R.id.okButton).performClick();
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void aGoodDateReturnsInTheCatalogueFormat() {
		MyDialog dialog = open(null);
		assertEquals(null, enter(dialog, "1962", "10", "23"));
		assertTrue(dialog.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		assertEquals("1962-10-23 00:00:00", shadowOf(dialog).getResultIntent().getStringExtra("date"));

		dialog = open(null);
		// A one-digit month comes back padded: "2" gives "02". 2000 is a leap year, so February 29
		// passes.
		enter(dialog, "2000", "2", "29");
		assertEquals("2000-02-29 00:00:00", shadowOf(dialog).getResultIntent().getStringExtra("date"));
	}

	@Test
	public void badValuesKeepTheDialogOpenWithTheirMessage() {
		MyDialog dialog = open(null);
		// An empty field is reported before any range check, even though the other two values are
		// valid.
		assertEquals("Please fill all values!", enter(dialog, "1962", "", "23"));
		assertEquals("Year value must be between 1100 - 2999 range!", enter(dialog, "3000", "1", "1"));
		assertEquals("Month Value must be between 1 - 12 range!", enter(dialog, "1962", "13", "1"));
		assertEquals("Date value must be between 1 - 31 range!", enter(dialog, "1962", "1", "32"));
		assertEquals("Day limit exceed!", enter(dialog, "1962", "4", "31"));
		// 1900 is rejected for February 29 while 2000 above is accepted, so the leap-year check
		// follows the century rule.
		assertEquals("Day limit exceed!", enter(dialog, "1900", "2", "29"));
		// A non-numeric year, a month too large for an int and a fractional day each get their
		// field's range message rather than an exception.
		assertEquals("Year value must be between 1100 - 2999 range!", enter(dialog, "19x2", "1", "1"));
		assertEquals("Month Value must be between 1 - 12 range!", enter(dialog, "1962", "99999999999", "1"));
		assertEquals("Date value must be between 1 - 31 range!", enter(dialog, "1962", "1", "1.5"));
		// After nine rejected clicks the activity is still open, so a failed check never finishes
		// it.
		assertFalse(dialog.isFinishing());
	}

	@Test
	public void aDateExtraPrefillsTheFieldsAndCancelReturnsCanceled() {
		// A stored value in the catalogue format is split back into its three fields, keeping the
		// zero padding of "01" and "07".
		MyDialog dialog = open("1856-01-07 00:00:00");
		assertEquals("1856", field(dialog, R.id.year));
		assertEquals("01", field(dialog, R.id.month));
		assertEquals("07", field(dialog, R.id.day));
		dialog.findViewById(R.id.cancelButton).performClick();
		assertTrue(dialog.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
	}
}
