/*
 * Stand-in for the ad service's ad request and its builder, which can't be had here.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	/** The emulator's test-device id. */
	public static final String DEVICE_ID_EMULATOR = "emulator";

	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String device) {
			this.testDevices.add(device);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this.testDevices);
		}
	}
}
