/*
 * Checks the launcher entry screen, from the manifest's launch intent to the start button, a
 * one-view ad banner, the settings menu and Back. Each test goes through launch(), which also
 * asserts that the launcher intent resolves to WelcomeActivity.
 */
package com.quarotia.scare.your.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	private WelcomeActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// The intent comes from the package manager, so the test follows the manifest's launcher
		// entry rather than naming the class itself.
		Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(WelcomeActivity.class.getName(), launchIntent.getComponent().getClassName());
		return Robolectric.buildActivity(WelcomeActivity.class, launchIntent).setup().get();
	}

	@Test
	public void startsFromLauncherWithStartButtonAndBanner() {
		WelcomeActivity activity = launch();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.start_to_scare).getVisibility());
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.bannerAd);
		// The banner must hold exactly one child, and that child must be an AdView.
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void startButtonOpensSetupAndClosesWelcome() {
		WelcomeActivity activity = launch();

		activity.findViewById(R.id.start_to_scare).performClick();

		// If nothing was started this is null, and the next line fails with a
		// NullPointerException.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MasterActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsItemIsConsumed() {
		WelcomeActivity activity = launch();
		// RoboMenu is Robolectric's in-memory menu, so the options menu can be inflated and
		// searched without an action bar.
		Menu menu = new RoboMenu(activity);

		assertTrue(activity.onCreateOptionsMenu(menu));

		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		// True means the activity consumed the settings item.
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}

	@Test
	public void backClosesWelcome() {
		WelcomeActivity activity = launch();

		activity.onBackPressed();

		assertTrue(activity.isFinishing());
	}
}
