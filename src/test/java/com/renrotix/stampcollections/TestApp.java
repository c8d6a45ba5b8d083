package com.renrotix.stampcollections;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Helpers that run the app as it runs itself: the launcher first, then the tab screen. */
final class TestApp {

	private TestApp() {
	}

	/** Launches SplashScreen and returns the intent that it starts after its 3 s timer. */
	static Intent launch() throws InterruptedException {
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		return nextStarted(splash, 6000);
	}

	/** Launches the app through to its tab screen, with the catalogue seeded. */
	static TabActivity tabScreen() throws InterruptedException {
		return Robolectric.buildActivity(TabActivity.class, launch()).setup().get();
	}

	static Intent nextStarted(Activity activity, long waitMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + waitMillis;
		Intent started;
		while ((started = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		assertNotNull("no activity started", started);
		return started;
	}
}
