package com.renrotix.stampcollections;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.renrotix.database.DBAdapter;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Helpers that run the app as it runs itself: the launcher first, then the tab screen. */
final class TestApp {

	private TestApp() {
	}

	/** Launches SplashScreen and returns the intent that it starts after its 3 s timer. */
	static Intent launch() throws InterruptedException {
		Robolectric.buildActivity(SplashScreen.class).setup();
		return nextStarted(6000);
	}

	/** Launches the app through to its tab screen, with the catalogue seeded. */
	static TabActivity tabScreen() throws InterruptedException {
		return Robolectric.buildActivity(TabActivity.class, launch()).setup().get();
	}

	/** Switches the tab screen to a tab and returns the activity that the tab runs. */
	static Activity tab(TabActivity tabs, int index) {
		tabs.getTabHost().setCurrentTab(index);
		return tabs.getLocalActivityManager().getActivity(tabs.getTabHost().getCurrentTabTag());
	}

	/** The image file of the stored stamp with this name. */
	static File image(String name) {
		DBAdapter dataBase = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		Cursor cursor = dataBase.search(" StampName = '" + name + "'");
		cursor.moveToFirst();
		File image = new File(cursor.getString(cursor.getColumnIndex("StampImage")));
		cursor.close();
		dataBase.close();
		return image;
	}

	/** The next activity that the app started, or null. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static Intent nextStarted(long waitMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + waitMillis;
		Intent started;
		while ((started = started()) == null && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		assertNotNull("no activity started", started);
		return started;
	}
}
