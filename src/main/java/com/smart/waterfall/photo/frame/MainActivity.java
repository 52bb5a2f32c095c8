/*
 * Start screen that loads an interstitial ad, styles the title with an asset font, and wires the
 * camera and gallery buttons. When a picker returns, onActivityResult turns the result into a file
 * path and opens Selection with that path as the "img" extra. Results whose intent has a content
 * URI are resolved through the media store's data column. Camera results with request code 0 that
 * are not handled that way fall back to the newest image in external storage. The paused flag,
 * kept by onPause and onResume, keeps the interstitial from showing while the screen is in the
 * background.
 */
package com.smart.waterfall.photo.frame;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	String selectedPath;
	ImageView cameraButton;
	String cameraImagePath;
	Bitmap cameraBitmap;
	private InterstitialAd interstitialAd;
	ImageView galleryButton;
	Intent intent;
	/**
	 * True between onPause and onResume.
	 */
	boolean paused = false;
	TextView titleText;

	private void loadInterstitialAd() {

		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));
		AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		this.interstitialAd.loadAd(builder.build());
	}

	final void showInterstitialAd() {
		if ((this.interstitialAd == null) || (!this.interstitialAd.isLoaded()))
			return;
		// An ad that loads while the screen is paused is not shown by this call.
		if (!this.paused)
			this.interstitialAd.show();
	}

	/**
	 * 选中图片后返回从相册选择图片，或者从拍照
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Built once and used by both the URI path and the camera path.
		Intent selectionIntent = new Intent(this.getApplicationContext(), Selection.class);

		if (data != null) {
			try {
				Uri selectedImageUri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// Any exception here, such as a null URI or a null cursor, is caught, and control
				// falls through to the camera block.
				Cursor cursor = getContentResolver().query(selectedImageUri,
						filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				this.selectedPath = cursor.getString(columnIndex);
				selectionIntent.putExtra("img", this.selectedPath);
				startActivity(selectionIntent);
				cursor.close();
				// Selection is started once: a camera result that has been read here skips the
				// camera block below.
				return;

			} catch (Exception e) {

			}
		} else {
			Toast.makeText(this.getApplicationContext(), "Cancelled",
					Toast.LENGTH_SHORT).show();

		}

		// 拍照
		if (requestCode == 0) {
			if ((resultCode == RESULT_OK) && (data != null)) {
				if (data.hasExtra("data")) {
					// The "data" extra holds the camera's bitmap. It is stored, but the path
					// passed on comes from the media store instead.
					this.cameraBitmap = ((Bitmap) data.getExtras().get("data"));

					String[] projection = { "_data", "date_added",
							"orientation" };

					// Reads every external image, ordered by date_added from oldest to newest.
					Cursor imageCursor = getContentResolver()
							.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									projection, "date_added", null,
									"date_added ASC");
					if ((imageCursor != null) && (imageCursor.moveToFirst())) {
						// Each row overwrites cameraImagePath, so the last row, the most recently
						// added image, is the one kept.
						do {
							this.cameraImagePath = Uri.parse(
									imageCursor.getString(imageCursor
											.getColumnIndex("_data")))
									.toString();
						} while (imageCursor.moveToNext());
						imageCursor.close();
						// Selection starts only when an image was found.
						Log.i("path of the image from camera ====> ",
								this.cameraImagePath);
						selectionIntent.putExtra("img", this.cameraImagePath);
						startActivity(selectionIntent);
					} else if (imageCursor != null) {
						imageCursor.close();
					}

				} else if (data.getExtras() == null) {
					Toast.makeText(getApplicationContext(),
							"No extras to retrieve!", Toast.LENGTH_SHORT).show();
					new BitmapDrawable(getResources(), data.getData().getPath());
				}

			} else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(getApplicationContext(), "Cancelled",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		loadInterstitialAd();
		// The listener is attached right after the load has started.
		this.interstitialAd.setAdListener(new AdClosedListener(this));
		this.cameraButton = ((ImageView) findViewById(R.id.cameraBtn));
		this.galleryButton = ((ImageView) findViewById(R.id.gallaryBtn));
		this.titleText = ((TextView) findViewById(R.id.titleText));
		// createFromAsset throws if the font asset is not present.
		Typeface font = Typeface.createFromAsset(getAssets(),
					"header-sharp.ttf");
		titleText.setTypeface(font);

		this.cameraButton.setOnClickListener(new CameraClickListener(this));

		this.galleryButton.setOnClickListener(new GalleryClickListener(this));

	}

	protected void onPause() {
		this.paused = true;
		super.onPause();
	}

	protected void onResume() {
		this.paused = false;
		super.onResume();
	}
}
