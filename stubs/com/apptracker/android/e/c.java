/*
 * Stand-in for the AppTracker ad service, which can't be had here: each call only logs.
 */
package com.apptracker.android.e;

import android.content.Context;
import android.util.Log;

public class c {
	/** Starts a session. */
	public static void c(Context context, String key) {
		Log.i("AppTracker", "session " + key);
	}

	/** Loads a module. */
	public static void a(Context context, String module) {
		Log.i("AppTracker", "load " + module);
	}

	/** Loads the module on exit. */
	public static void b(Context context, String module) {
		Log.i("AppTracker", "exit " + module);
	}
}
