/*
 * Click handler that starts the system image-capture activity with request code 0, so the result
 * comes back to MainActivity's onActivityResult.
 */
package com.smart.waterfall.photo.frame;

import android.content.Intent;
import android.view.View;

class CameraClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	CameraClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}


	@Override
	public void onClick(View v) {

		// The intent is stored on the activity instead of in a local variable.
		mainActivity.intent = new Intent("android.media.action.IMAGE_CAPTURE");
		mainActivity.startActivityForResult(mainActivity.intent, 0);

	}
}
