/*
 * Ad listener that, once an ad finishes loading, runs the base handling and then asks MainActivity
 * to show its interstitial.
 */
package com.smart.waterfall.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

	final MainActivity mainActivity;

	AdClosedListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}


	@Override
	public void onAdLoaded() {

		super.onAdLoaded();
		mainActivity.showInterstitialAd();
	}

}
