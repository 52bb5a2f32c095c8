/*
 * Starts the app as the launcher would, by building the activity its launch intent names, and
 * checks MainActivity's title font, its two button listeners and the messages it logs under the
 * Ads tag. The interstitial is expected to be shown once on launch and not again when requested
 * while paused.
 */
package com.smart.waterfall.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Collects the messages ShadowLog recorded for the tag, in order; MainFlowTest reuses it.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void launcherStartsMainActivity() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is read from the launch intent rather than named, and the cast below
		// fails unless it is MainActivity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		MainActivity activity = (MainActivity) controller.get();

		assertEquals("header-sharp.ttf",
				shadowOf(activity.titleText.getTypeface()).getFontDescription().getFamilyName());
		assertTrue(activity.cameraButton.hasOnClickListeners());
		assertTrue(activity.galleryButton.hasOnClickListeners());
		assertTrue(logs("Ads").contains("banner loaded for [emulator]"));
		assertEquals(1, count(logs("Ads"), "interstitial interstitial-unit shown in MainActivity"));

		// After pause, a direct showInterstitialAd call is expected to log nothing new, so the
		// count stays at 1.
		controller.pause();
		activity.showInterstitialAd();
		assertEquals(1, count(logs("Ads"), "interstitial interstitial-unit shown in MainActivity"));
	}

	private static int count(List<String> messages, String message) {
		int n = 0;
		for (String m : messages)
			if (m.equals(message))
				n++;
		return n;
	}
}
