/*
 * Follows the main flow from MainActivity's camera and gallery buttons through Selection to
 * EditActivity, with a test media provider registered under the media authority and its photos
 * written before each test. Results are fed back through the shadow activity, and the tests check
 * the intents started with their request codes and extras, the Cancelled toast, that nothing
 * starts when no image is found, and the photo and frame the editor opens with.
 */
package com.smart.waterfall.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
	/** The media store's images, oldest first: row i answers content://media/.../media/i. */
	static String[] paths;

	/**
	 * Answers every query with _data and date_added columns: a uri ending in media lists all rows,
	 * one ending in a row number lists that row alone, and date_added equals the index, so the
	 * last row is newest.
	 */
	public static class Media extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data", "date_added" });
			for (int i = 0; i < paths.length; i++)
				if (uri.getLastPathSegment().equals("media") || uri.getLastPathSegment().equals("" + i))
					cursor.addRow(new Object[] { paths[i], i });
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private MainActivity main;
	private ShadowActivity shadow;

	@Before
	public void setUp() throws Exception {
		// photo always writes photo.jpg, so the 4000 by 1000 file is renamed before the second
		// call would overwrite it; row 0 is that wide photo and row 1 the 400 by 300 one.
		File photo = Editor.photo(4000, 1000);
		File older = new File(photo.getParentFile(), "older.jpg");
		photo.renameTo(older);
		paths = new String[] { older.getPath(), Editor.photo(400, 300).getPath() };
		Robolectric.setupContentProvider(Media.class, "media");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadow = shadowOf(main);
	}

	/**
	 * Clicks the gallery button, checks the pick intent, answers it with the uri of the given row
	 * and returns the activity MainActivity started in response.
	 */
	private Intent pickFromGallery(int row) {
		main.galleryButton.performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		// Any request code but 0, which the camera test expects for its shot.
		assertNotEquals(0, pick.requestCode);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + row)));
		return shadow.getNextStartedActivity();
	}

	@Test
	public void galleryPickStartsSelection() {
		Intent selection = pickFromGallery(0);
		assertEquals(Selection.class.getName(), selection.getComponent().getClassName());
		assertEquals(paths[0], selection.getStringExtra("img"));

		shadow.clearNextStartedActivities();
		main.galleryButton.performClick();
		// A cancelled pick is expected to toast Cancelled and start nothing.
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void cameraShotStartsSelectionWithTheNewestImage() {
		main.cameraButton.performClick();
		ShadowActivity.IntentForResult shot = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		assertEquals(0, shot.requestCode);
		// The result carries only an 8 by 6 thumbnail, yet Selection is expected to get paths[1],
		// the media row with the highest date_added.
		shadow.receiveResult(shot.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
		Intent selection = shadow.getNextStartedActivity();
		assertEquals(Selection.class.getName(), selection.getComponent().getClassName());
		assertEquals(paths[1], selection.getStringExtra("img"));

		shadow.clearNextStartedActivities();
		main.cameraButton.performClick();
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
		// Nothing is asserted for an OK result without data beyond it completing without an
		// exception.
		main.cameraButton.performClick();
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
		// With the store emptied, an OK shot finds no image and is expected to start nothing.
		paths = new String[0];
		main.cameraButton.performClick();
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
		assertNull(shadow.getNextStartedActivity());
	}

	/**
	 * Picks row 0 from the gallery, builds Selection on the resulting intent, clicks one of its 12
	 * frames and returns what Selection started, checking that it finishes itself.
	 */
	private Intent chooseFrame(int position) {
		Selection selection = Robolectric.buildActivity(Selection.class, pickFromGallery(0)).setup().get();
		Gallery gallery = (Gallery) selection.findViewById(R.id.galleryFrameList);
		assertEquals(12, gallery.getAdapter().getCount());
		gallery.performItemClick(gallery.getAdapter().getView(position, null, gallery), position, position);
		assertTrue(selection.isFinishing());
		return shadowOf(selection).getNextStartedActivity();
	}

	@Test
	public void frameChoiceStartsTheEditor() {
		Intent editor = chooseFrame(5);
		assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(5, editor.getIntExtra("position", -1));
		assertEquals(paths[0], editor.getStringExtra("imgpath"));
	}

	@Test
	public void editorOpensOnThePhotoAndFrame() {
		EditActivity editor = Robolectric.buildActivity(EditActivity.class, chooseFrame(11)).setup().get();
		Bitmap photo = ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
		// The 4000 by 1000 photo arrives as 3264 by 816, both sides scaled by 0.816, and the
		// shadow chain shows it was made from a bitmap decoded from paths[0].
		assertEquals(3264, photo.getWidth());
		assertEquals(816, photo.getHeight());
		assertEquals(paths[0], shadowOf(shadowOf(photo).getCreatedFromBitmap()).getCreatedFromPath());
		Bitmap frame = ((BitmapDrawable) editor.backgroundView.getDrawable()).getBitmap();
		// Position 11, the last of the 12 frames, is expected to load ic_15 as the background.
		assertEquals(R.drawable.ic_15, shadowOf(frame).getCreatedFromResId());
		assertTrue(LaunchTest.logs("Ads").contains("interstitial interstitial-unit shown in EditActivity"));
		assertTrue(LaunchTest.logs("AppTracker").contains("session app-tracker"));
		assertTrue(LaunchTest.logs("AppTracker").contains("load app-tracker-module"));

		// Back is expected to log the tracker module being cached.
		editor.onBackPressed();
		assertTrue(LaunchTest.logs("AppTracker").contains("cache app-tracker-module"));
	}
}
