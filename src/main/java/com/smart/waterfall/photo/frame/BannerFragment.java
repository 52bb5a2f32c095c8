/*
 * Fragment that inflates a banner layout and loads an ad into its AdView, with the emulator
 * registered as a test device. getView is non-null in onActivityCreated because the framework runs
 * onCreateView first.
 */
package com.smart.waterfall.photo.frame;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class BannerFragment extends Fragment
{
	private AdView adView;

	public void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		adView = ((AdView)getView().findViewById(R.id.adView));
		AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		adView.loadAd(builder.build());
	}

	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_banner,
				container, false);
	}
}
