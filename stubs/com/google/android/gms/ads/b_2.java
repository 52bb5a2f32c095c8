/*
 * Stand-in for the ad service's ad request, which can't be had here.
 */
package com.google.android.gms.ads;

import java.util.List;

public class b_2 {
	/** The emulator's test-device id. */
	public static String a = "emulator";

	final List<String> testDevices;

	b_2(List<String> testDevices) {
		this.testDevices = testDevices;
	}
}
