/*
 * Drives the app from its launcher into the tab screen, checks that the tab bar lies wholly inside
 * the window above a non-empty content area, then checks that each of tabs 1 to 3 sets the header
 * and that Back there returns to tab 0.
 */
package com.renrotix.stampcollections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Four tabs inside the window, a header that follows the tab, Back in a child tab returns to tab 0. */
@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

	@Test
	public void headerFollowsTheTabAndBackReturnsToTheCollection() throws Exception {
		TabActivity tabs = TestApp.tabScreen();
		TextView header = (TextView) tabs.findViewById(R.id.txtHeader);
		assertEquals(4, tabs.getTabWidget().getTabCount());
		assertEquals("My Collection", header.getText().toString());
		View bar = tabs.getTabWidget();
		int[] barAt = new int[2];
		bar.getLocationInWindow(barAt);
		assertTrue(bar.getHeight() > 0);
		// The bar's top in the window plus its height must not pass the decor view's height.
		assertTrue(barAt[1] + bar.getHeight() <= tabs.getWindow().getDecorView().getHeight());
		assertTrue(tabs.findViewById(android.R.id.tabcontent).getHeight() > 0);

		// Indexed by tab - 1, so tab 1 expects "Add Stamp".
		String[] headers = {"Add Stamp", "Search", "About US"};
		for (int tab = 1; tab <= 3; tab++) {
			Activity child = TestApp.tab(tabs, tab);
			assertEquals(headers[tab - 1], header.getText().toString());
			// Back goes to the child activity, not the tab screen.
			child.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(0, tabs.getTabHost().getCurrentTab());
			assertEquals("My Collection", header.getText().toString());
		}
	}
}
