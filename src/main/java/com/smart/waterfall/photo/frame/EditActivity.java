/*
 * Screen where the chosen photo is placed under a frame image, positioned with gestures, and then
 * flattened into one bitmap. onCreate reads the photo path and frame index from the intent,
 * shrinks oversized photos, and centres the photo at 0.4 scale. It then wires four gesture
 * detectors and the buttons. Each touch on the photo goes to all four detectors, after which the
 * image matrix is rebuilt from baseScale, rotationAngle, pivotX and pivotY, so a change to those
 * fields shows on the next touch. saveEditedImage draws the photo view, the frame view and the
 * caption view into layered bitmaps.
 */
package com.smart.waterfall.photo.frame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrolin.gesture.detector.MoveDetector;
import com.renrolin.gesture.detector.MultiTouchDetector;
import com.renrolin.gesture.detector.RotateDetector;
import com.apptracker.android.track.AppTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class EditActivity extends Activity implements View.OnTouchListener {
	private RotateDetector rotateDetector;
	/**
	 * Opacity from 0 to 255, applied to the photo view on every touch.
	 */
	private int alpha = 255;
	int selectedIndex;
	private Matrix savedMatrix;
	/**
	 * Caption placement read by saveEditedImage; the locals with the same names in onTouch do not
	 * change these fields.
	 */
	float offsetX;
	float offsetY;
	/**
	 * Rotation in degrees, applied about the centre of the scaled photo in onTouch.
	 */
	float rotationAngle = 0.0F;
	float pivotY = 0.0F;
	private PointF midPoint;
	private float startDistance;
	private MultiTouchDetector multiTouchDetector;
	private MoveDetector moveDetector;
	private int activePointerId;
	String caption;
	private float[] pointerCoords;
	Bitmap drawnBitmap;
	Bitmap backgroundBitmap;
	Bitmap textBitmap;
	String hour;
	String minute;
	Bitmap combinedBitmap;
	String title;
	private float startRotation;
	private Matrix tempMatrix;
	private PointF startPoint;
	/**
	 * With pivotY, the view point where the photo's centre is placed; onCreate sets it to the
	 * display centre.
	 */
	float pivotX = 0.0F;
	Bitmap mergedBitmap;
	private float scaleFactor;
	Bitmap sourceBitmap;
	FrameLayout frameLayout;
	String year;
	String imagePath;
	Uri imageUri;
	Bitmap photoBitmap;
	File saveFolder;
	File savedFile;
	File shareFile;
	File shareFolder;
	/**
	 * Frame drawables indexed by the position extra; they must stay in the same order as
	 * Selection.frameResources.
	 */
	int[] frameResources = new int[] { R.drawable.frame1,
			R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
			R.drawable.frame5, R.drawable.frame6, R.drawable.frame7,
			R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
			R.drawable.ic_1, R.drawable.ic_15 };

	private InterstitialAd interstitialAd;

	int frameIndex;
	private int drawableHeight;
	private int drawableWidth;
	Bitmap frameResource;
	private Matrix transformMatrix = new Matrix();
	ImageView frameButton;
	ImageView saveButton;
	ImageView shareButton;
	ImageView photoView;
	ImageView backgroundView;
	String day;
	ImageView fontButton;
	private ScaleGestureDetector scaleDetector;
	/**
	 * Photo scale used by onCreate and onTouch; 0.4 shows a 1000 px wide drawable 400 px wide.
	 */
	float baseScale = 0.4F;
	TextView textView;

	/**
	 * 重置状态 --缩放，拖动，旋转状态
	 */
	private void resetState() {
		// Called in onCreate before any touch listener is set, so the matrices and points exist
		// before the first touch.
		frameIndex = 0;
		mergedBitmap = null;
		this.savedMatrix = new Matrix();
		this.tempMatrix = new Matrix();
		this.activePointerId = 0;
		this.startPoint = new PointF();
		this.midPoint = new PointF();
		this.scaleFactor = 1.0f;
		this.startRotation = 0.0f;
		this.startDistance = 0.0f;
		pointerCoords = null;
	}

	/**
	 * Starts an AppTracker session and loads the module named by a string resource; onBackPressed
	 * later caches that same module.
	 */
	private void showAppTrackerOffers() {
		AppTracker.startSession(getApplicationContext(),
				getResources().getString(R.string.app_tracker));

		AppTracker.loadModule(getApplicationContext(),
				getResources().getString(R.string.app_tracker_module));
	}

	/**
	 * Builds the saved image in three layers: the photo view, then the frame view over it, then
	 * the caption. Every view involved must already be laid out, because Bitmap.createBitmap
	 * throws on a width or height of 0. The result is left in combinedBitmap, and this method
	 * writes no file.
	 */
	final void saveEditedImage() {
		this.photoView.setDrawingCacheEnabled(true);
		this.drawnBitmap = Bitmap.createBitmap(this.photoView.getWidth(),
				this.photoView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas photoCanvas = new Canvas(this.drawnBitmap);
		this.photoView.draw(photoCanvas);
		this.photoView.setDrawingCacheEnabled(false);
		this.backgroundView.setDrawingCacheEnabled(true);
		this.backgroundBitmap = Bitmap.createBitmap(this.backgroundView.getWidth(),
				this.backgroundView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(this.backgroundBitmap);
		this.backgroundView.draw(canvas);
		this.backgroundView.setDrawingCacheEnabled(false);
		// Width comes from the photo view and height from the frame view, so the two views are
		// expected to be the same size. The frame is drawn second, so it covers the photo.
		this.mergedBitmap = Bitmap.createBitmap(this.drawnBitmap.getWidth(),
				this.backgroundBitmap.getHeight(), this.backgroundBitmap.getConfig());
		Canvas mergedCanvas = new Canvas(this.mergedBitmap);
		Paint mergedPaint = new Paint();
		mergedPaint.setAntiAlias(true);
		mergedPaint.setFilterBitmap(true);
		mergedPaint.setDither(true);
		mergedCanvas.drawBitmap(this.drawnBitmap, 0.0F, 0.0F, null);
		mergedCanvas.drawBitmap(this.backgroundBitmap, 0.0F, 0.0F, null);
		int width = textView.getWidth();
		int height = textView.getHeight();
		Rect textBounds = new Rect();
		textView.getPaint().getTextBounds(this.textView.getText().toString(),
				0, this.textView.getText().toString().length(), textBounds);
		textBounds.height();
		textBounds.width();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// The caption is rendered at the text view's own size, so its bitmap is only as large as
		// that view.
		Bitmap textImage = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas textCanvas = new Canvas(textImage);
		this.textView.draw(textCanvas);
		Log.i("txt_height", "" + height);
		Log.i("txt_width", "" + width);
		ImageView textImageView = new ImageView(this);
		textImageView.setLayoutParams(layoutParams);
		textImageView.setImageBitmap(textImage);
		Log.i("befor_x_text", "" + this.textView.getX());
		Log.i("before_y_text", "" + this.textView.getY());
		Log.i("befor_x_image", "" + textImageView.getX());
		Log.i("before_y_image", "" + textImageView.getY());
		Log.i("after_x_text", "" + this.textView.getX());
		Log.i("after_y_text", "" + this.textView.getY());
		Log.i("after_x_image", "" + textImageView.getX());
		Log.i("after_y_image", "" + textImageView.getY());
		textImageView.setDrawingCacheEnabled(true);
		// setImageBitmap wraps textImage in a BitmapDrawable, so this is the same bitmap the
		// caption was just drawn into.
		this.textBitmap = ((BitmapDrawable) textImageView.getDrawable())
				.getBitmap();
		Canvas imageCanvas = new Canvas(this.textBitmap);
		Log.i("img_height", "" + textImageView.getHeight());
		Log.i("img_width", "" + textImageView.getWidth());
		textImageView.draw(imageCanvas);
		textImageView.setDrawingCacheEnabled(false);
		this.combinedBitmap = Bitmap.createBitmap(this.mergedBitmap.getWidth(),
				this.mergedBitmap.getHeight(), this.textBitmap.getConfig());
		Canvas resultCanvas = new Canvas(this.combinedBitmap);
		Paint resultPaint = new Paint();
		resultPaint.setAntiAlias(true);
		resultPaint.setFilterBitmap(true);
		resultPaint.setDither(true);
		resultCanvas.drawBitmap(this.mergedBitmap, 0.0F, 0.0F, null);
		// The caption is placed at the offsetX and offsetY fields, moved up and left by fixed
		// amounts. For example, offsets of (400, 300) put it at (205, 155).
		resultCanvas.drawBitmap(this.textBitmap, this.offsetX - 195.0F,
				this.offsetY - 145.0F, null);
	}

	/**
	 * 加载插页广告
	 */
	private void loadInterstitialAd() {

		// The load is asynchronous; the EditAdListener attached in onCreate shows the ad once it
		// arrives.
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));
		AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		this.interstitialAd.loadAd(builder.build());
	}

	final void showInterstitialAd() {
		// Does nothing when the ad object was never created or when the ad has not loaded.
		if ((this.interstitialAd == null) || (!this.interstitialAd.isLoaded()))
			return;
		this.interstitialAd.show();
	}

	/**
	 * Caches the AppTracker module after the back press has been handled.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		AppTracker.loadModuleToCache(getApplicationContext(),
				getResources().getString(R.string.app_tracker_module));
	}

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit);
		loadInterstitialAd();
		showAppTrackerOffers();

		this.interstitialAd.setAdListener(new EditAdListener(this));
		resetState();
		this.title = getResources().getString(R.string.app_name);
		// Indexes frameResources, which has 12 entries. A value outside 0..11 throws when the
		// frame is decoded below.
		this.selectedIndex = getIntent().getIntExtra("position", 0);

		this.imagePath = getIntent().getStringExtra("imgpath");

		// The display centre becomes the first pivot, so the photo starts centred on the screen.
		Display display = getWindowManager().getDefaultDisplay();

		this.pivotX = (display.getWidth() / 2F);

		this.pivotY = (display.getHeight() / 2F);

		this.photoView = ((ImageView) findViewById(R.id.photoView));
		// decodeFile returns null when the path cannot be decoded, and the getWidth call on the
		// next line then throws.
		this.photoBitmap = BitmapFactory.decodeFile(this.imagePath);
		Log.i("width", "" + this.photoBitmap.getWidth());
		Log.i("height", "" + this.photoBitmap.getHeight());
		// Any photo over 3500 px on either side is scaled so that its longer side is 3264 and its
		// aspect ratio stays: 4000×3000 becomes 3264×2448, and 3000×4000 becomes 2448×3264.
		if ((this.photoBitmap.getWidth() > 3500)
				|| (this.photoBitmap.getHeight() > 3500)) {
			float ratio = 3264F / Math.max(this.photoBitmap.getWidth(), this.photoBitmap.getHeight());
			this.photoBitmap = Bitmap.createScaledBitmap(this.photoBitmap,
					Math.round(this.photoBitmap.getWidth() * ratio),
					Math.round(this.photoBitmap.getHeight() * ratio), false);
			this.photoView.setImageBitmap(this.photoBitmap);
		} else {
			this.photoView.setImageBitmap(this.photoBitmap);
		}
		// The drawable size is taken from the photo that photoView now shows.
		this.sourceBitmap = this.photoBitmap;

		BitmapDrawable drawable = new BitmapDrawable(getResources(), sourceBitmap);
		this.drawableHeight = drawable.getIntrinsicHeight();
		this.drawableWidth = drawable.getIntrinsicWidth();

		float width = this.drawableWidth * this.baseScale;
		float height = this.drawableHeight * this.baseScale;

		this.transformMatrix.postScale(this.baseScale, this.baseScale);

		// Offsets by half the scaled size, as onTouch does, so the photo's centre sits on the
		// pivot. For example, a 1000×800 drawable at 0.4 becomes 400×320 and is moved by
		// (pivotX − 200, pivotY − 160).
		this.transformMatrix.postTranslate(this.pivotX - width / 2, this.pivotY
				- height / 2);
		this.photoView.setImageMatrix(this.transformMatrix);

		// Each gesture listener is given this activity; the move detector reports to
		// TapGestureListener.
		this.scaleDetector = new ScaleGestureDetector(getApplicationContext(),
				new ScaleListener(this));
		this.rotateDetector = new RotateDetector(getApplicationContext(),
				new RotateGestureListener(this));
		this.multiTouchDetector = new MultiTouchDetector(getApplicationContext(),
				new PanGestureListener(this));
		this.moveDetector = new MoveDetector(getApplicationContext(),
				new TapGestureListener(this));

		this.backgroundView = ((ImageView) findViewById(R.id.backgroundView));
		this.frameButton = ((ImageView) findViewById(R.id.framChangeBtn));
		this.saveButton = ((ImageView) findViewById(R.id.saveBtn));
		this.textView = ((TextView) findViewById(R.id.textView));
		this.shareButton = ((ImageView) findViewById(R.id.shareBtn));
		this.fontButton = ((ImageView) findViewById(R.id.fontBtn));
		this.frameLayout = ((FrameLayout) findViewById(R.id.framePreviewHolder));

		this.photoView.setOnTouchListener(this);
		// The caption has its own touch listener, so onTouch receives only touches on the photo.
		this.textView.setOnTouchListener(new ImageTouchListener(this));

		SharedPreferences sharedPreferences = getSharedPreferences("font", MODE_PRIVATE);

		this.frameLayout.setOnDragListener(new DragListener(this));

		// CENTER_CROP fills the frame view and trims whatever part of the frame image overflows,
		// keeping its aspect ratio.
		this.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		this.frameLayout = ((FrameLayout) findViewById(R.id.framePreviewHolder));

		this.frameResource = BitmapFactory.decodeResource(getResources(),
				frameResources[this.selectedIndex]);

		this.backgroundView.setImageBitmap(this.frameResource);

		this.frameButton.setOnClickListener(new FrameChooserClickListener(
				this));
		this.shareButton.setOnClickListener(new ShareClickListener(this));
		this.saveButton.setOnClickListener(new SaveClickListener(this));

		// The text options listener is given the private "font" preferences.
		this.fontButton.setOnClickListener(new TextOptionsClickListener(
				this, sharedPreferences));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.photoView:
			// Every event goes to all four detectors in turn, and none of them stops the others
			// from seeing it.
			this.scaleDetector.onTouchEvent(event);
			this.rotateDetector.onTouchEvent(event);
			this.multiTouchDetector.onTouchEvent(event);
			this.moveDetector.onTouchEvent(event);

			// Half the scaled drawable size; these locals shadow the offsetX and offsetY fields.
			float offsetX = this.drawableWidth * this.baseScale / 2;
			float offsetY = this.drawableHeight * this.baseScale / 2;
			// The matrix is rebuilt from scratch: scale about the origin, rotate about the centre
			// of the scaled photo, then move that centre onto the pivot. For example, a 600×400
			// drawable at scale 0.5 becomes 300×200 and turns about (150, 100). A pivot of (540,
			// 960) then shifts it by (390, 860), so its centre lands on the pivot at any angle.
			this.transformMatrix.reset();
			this.transformMatrix.postScale(this.baseScale, this.baseScale);
			this.transformMatrix.postRotate(this.rotationAngle, offsetX,
					offsetY);
			this.transformMatrix.postTranslate(this.pivotX - offsetX,
					this.pivotY - offsetY);

			ImageView view = (ImageView) v;
			view.setImageMatrix(this.transformMatrix);
			// ImageView.setAlpha(int) takes values from 0 to 255.
			view.setAlpha(this.alpha);
			break;
		}

		// Returning true consumes the event, so the rest of the gesture keeps arriving here.
		return true;
	}
}
