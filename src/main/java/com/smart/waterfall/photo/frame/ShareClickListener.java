/*
 * Shares the edited image. combinedBitmap is written as a full-quality JPEG to picture.jpg inside
 * a dot-prefixed folder, named after the activity title, on external storage. A chooser for
 * ACTION_SEND is then opened with that file's URI. If no combined bitmap exists yet,
 * saveEditedImage is called first to build one. If writing fails, a toast is shown and no chooser
 * opens.
 */
package com.smart.waterfall.photo.frame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

class ShareClickListener implements android.view.View.OnClickListener {

	final EditActivity activity;

	ShareClickListener(EditActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		if (activity.combinedBitmap != null) {
			// The dot prefix keeps this folder apart from the save folder, which SaveClickListener
			// names with the plain title.
			activity.shareFolder = new File(Environment.getExternalStorageDirectory(), "." + activity.title);

			if (!activity.shareFolder.exists())
				activity.shareFolder.mkdirs();

			// The name is fixed and append is false, so each share overwrites the previous
			// picture.jpg.
			activity.shareFile = new File(activity.shareFolder, "picture.jpg");

			try {
				FileOutputStream filecon = new FileOutputStream(activity.shareFile, false);
				activity.combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, filecon);
				filecon.close();
				// imageUri is set only after compress returns without throwing. If writing fails,
				// the user is told and no chooser opens.
				activity.imageUri = Uri.fromFile(activity.shareFile);

			} catch (Exception e) {
				Toast.makeText(activity, "Image Share Failed", Toast.LENGTH_SHORT).show();
				return;
			}

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/JPEG");
			shareIntent.putExtra(Intent.EXTRA_STREAM, activity.imageUri);
			// createChooser makes the system show the app picker every time, even if a default app
			// is set for ACTION_SEND.
			activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));

		} else {
			// saveEditedImage has to leave combinedBitmap set. If it stays null, compress below
			// throws a NullPointerException, and the catch turns that into the failure toast.
			activity.saveEditedImage();
			activity.shareFolder = new File(Environment.getExternalStorageDirectory(), "." + activity.title);

			if (!activity.shareFolder.exists())
				activity.shareFolder.mkdirs();

			activity.shareFile = new File(activity.shareFolder, "picture.jpg");

			try {
				FileOutputStream filecon = new FileOutputStream(activity.shareFile, false);
				activity.combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, filecon);
				filecon.close();
				activity.imageUri = Uri.fromFile(activity.shareFile);

			} catch (Exception e) {
				Toast.makeText(activity, "Image Share Failed", Toast.LENGTH_SHORT).show();
				return;
			}

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/JPEG");
			shareIntent.putExtra(Intent.EXTRA_STREAM, activity.imageUri);
			activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));
		}
	}
}
