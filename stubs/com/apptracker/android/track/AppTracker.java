/*
 * Stand-in for the AppTracker ad service, which can't be had here: each call only logs.
 */
package com.apptracker.android.track;

import android.content.Context;
import android.util.Log;

public class AppTracker {
	public static void startSession(Context context, String key) {
		Log.i("AppTracker", "session " + key);
	}

	public static void loadModule(Context context, String module) {
		Log.i("AppTracker", "load " + module);
	}

	public static void loadModuleToCache(Context context, String module) {
		Log.i("AppTracker", "cache " + module);
	}
}
