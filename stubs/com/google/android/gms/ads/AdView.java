/*
 * Stand-in for the ad service's banner view, which can't be had here: it loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Only logs. */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner loaded for " + request.testDevices);
	}
}
