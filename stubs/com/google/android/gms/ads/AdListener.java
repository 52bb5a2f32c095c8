/*
 * Stand-in for the ad service's ad listener, which can't be had here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	/** Called once the ad has loaded. */
	public void onAdLoaded() {
	}
}
