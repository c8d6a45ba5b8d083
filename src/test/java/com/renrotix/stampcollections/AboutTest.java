/*
 * Opens the tab at index 3 of the tab screen and clicks each link, reading the intent it started
 * through TestApp.started(). Both support views start a chooser that wraps a send-mail intent with
 * a single recipient, and the Email view starts a view intent for the site. A click on the scroll
 * view's background hides a keyboard shown just before and starts nothing.
 */
package com.renrotix.stampcollections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The About tab's links and its background. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void linksSendMailOrOpenTheSiteAndTheBackgroundHidesTheKeyboard() throws Exception {
		TabActivity tabs = TestApp.tabScreen();
		Activity about = TestApp.tab(tabs, 3);

		// Both support views must produce the same mail intent.
		for (int link : new int[] {R.id.supportlink, R.id.supportlinknext}) {
			about.findViewById(link).performClick();
			Intent chooser = TestApp.started();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The send intent is carried inside the chooser as its EXTRA_INTENT.
			Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			assertArrayEquals(new String[] {"support@stampapp.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		}

		about.findViewById(R.id.Email).performClick();
		Intent site = TestApp.started();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.stampapp.example", site.getDataString());

		InputMethodManager keyboard = (InputMethodManager) about.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first, so the later check proves that the background click hid it.
		keyboard.showSoftInput(about.findViewById(R.id.supportlink), 0);
		about.findViewById(R.id.scrollviewabout).performClick();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		// null means the background click started no activity.
		assertNull(TestApp.started());
	}
}
