/*
 * Test helper that writes a blank JPEG of a given size into the app's cache directory and starts
 * EditActivity on it, passing the frame position as the extra position and the file path as
 * imgpath.
 */
package com.smart.waterfall.photo.frame;

import android.content.Intent;
import android.graphics.Bitmap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a photo and opens the editor on it as Selection does. */
final class Editor {
	static File photo(int width, int height) throws IOException {
		// The file name never changes, so each call overwrites the previous photo; callers needing
		// two files must rename the first.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	static EditActivity open(int position) throws IOException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("imgpath", photo(400, 300).getPath());
		return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
	}
}
