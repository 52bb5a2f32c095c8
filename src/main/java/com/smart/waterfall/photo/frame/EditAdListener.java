/*
 * Shows the edit screen's interstitial as soon as it finishes loading, through
 * EditActivity.showInterstitialAd.
 */
package com.smart.waterfall.photo.frame;

import com.google.android.gms.ads.AdListener;

class EditAdListener extends AdListener
{
	final EditActivity editActivity;

	EditAdListener(EditActivity editActivity)
	{
		this.editActivity = editActivity;
	}

	public void onAdLoaded()
	{
		super.onAdLoaded();
		this.editActivity.showInterstitialAd();
	}
}
