/*
 * Stand-in for the ad service's interstitial ad, which can't be had here. It loads no ad and shows
 * nothing: loading marks it loaded and tells its listener, and showing only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class f_2 {
	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public f_2(Context context) {
		this.context = context;
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads: marks the ad loaded, then calls the listener on the main looper. */
	public void a(b_2 request) {
		Log.i("Ads", "interstitial " + adUnitId + " loaded for " + request.testDevices);
		this.loaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.a();
			}
		});
	}

	/** Whether the ad has loaded. */
	public boolean a() {
		return this.loaded;
	}

	/** Shows the ad: only logs. */
	public void b() {
		Log.i("Ads", "interstitial " + adUnitId + " shown in " + context.getClass().getSimpleName());
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}
}
