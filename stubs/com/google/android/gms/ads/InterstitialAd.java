/*
 * Stand-in for the ad service's interstitial ad, which can't be had here. It loads no ad and shows
 * nothing: loading marks it loaded and tells its listener, and showing only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Marks the ad loaded, then calls the listener on the main looper. */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial " + adUnitId + " loaded for " + request.testDevices);
		this.loaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	/** Only logs. */
	public void show() {
		Log.i("Ads", "interstitial " + adUnitId + " shown in " + context.getClass().getSimpleName());
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
