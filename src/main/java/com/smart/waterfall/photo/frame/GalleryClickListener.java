package com.smart.waterfall.photo.frame;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the system's image picker. The result comes back to the activity under request code 1.
 */
class GalleryClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	GalleryClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}


	@Override
	public void onClick(View v) {

		mainActivity.intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 0 is the camera's, so the gallery takes 1.
		mainActivity.startActivityForResult(mainActivity.intent, 1);

	}
}
