/*
 * Drives the editor's save and share buttons under Robolectric and checks what they produce: the
 * JPEG written to external storage, the on-screen message, the media-scan broadcast and the share
 * chooser, plus how the views are reset after a save. Each test starts from the editor opened in
 * setUp, and assertComposed checks any written file against the current view sizes.
 */
package com.smart.waterfall.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
	private EditActivity editor;

	@Before
	public void setUp() throws Exception {
		editor = Editor.open(2);
		// The photo view must already be laid out, since assertComposed compares the written width
		// against it and a zero width would prove nothing.
		assertTrue(editor.photoView.getWidth() > 0);
	}

	/**
	 * A composed picture takes its width from the photo view and its height from the background
	 * view.
	 */
	private void assertComposed(File file) {
		Bitmap written = BitmapFactory.decodeFile(file.getPath());
		assertEquals(editor.photoView.getWidth(), written.getWidth());
		assertEquals(editor.backgroundView.getHeight(), written.getHeight());
	}

	@Test
	public void saveWritesTheComposedPicture() {
		editor.findViewById(R.id.saveBtn).performClick();
		// Runs the work queued on the main looper so the save has finished before its results are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		File file = editor.savedFile;
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Waterfall Photo Frame"), file.getParentFile());
		assertTrue(file.getName().matches("IMG_\\d+\\.jpg"));
		// The name must hold the current year, so the digits are expected to be a date stamp.
		assertTrue(file.getName().contains("" + Calendar.getInstance().get(Calendar.YEAR)));
		assertComposed(file);
		ArrayList<View> messages = new ArrayList<View>();
		editor.getWindow().getDecorView().findViewsWithText(messages, "Image Save To:" + file.getPath(),
				View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, messages.size());
		Intent rescan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, rescan.getAction());
		assertEquals(Uri.fromFile(file), rescan.getData());

		// After a save the composed bitmap becomes the background, while the photo and text are
		// cleared and the text view is hidden.
		Bitmap composed = editor.combinedBitmap;
		assertSame(composed, ((BitmapDrawable) editor.backgroundView.getDrawable()).getBitmap());
		assertNull(editor.photoView.getDrawable());
		assertEquals("", editor.textView.getText().toString());
		assertEquals(View.GONE, editor.textView.getVisibility());

		// A second save runs without idling the looper and must reuse the same composed bitmap,
		// still writing a file of the same size.
		editor.findViewById(R.id.saveBtn).performClick();
		assertSame(composed, editor.combinedBitmap);
		assertComposed(editor.savedFile);
	}

	@Test
	public void shareOffersTheComposedPicture() {
		editor.findViewById(R.id.shareBtn).performClick();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share image using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/JPEG", send.getType());
		// Sharing writes to a fixed file in a hidden folder rather than to the save folder.
		File file = new File(Environment.getExternalStorageDirectory(), ".Waterfall Photo Frame/picture.jpg");
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertComposed(file);
	}

	@Test
	public void shareThatCannotWriteOffersNothing() throws Exception {
		// A plain file is created where the share folder belongs, so writing the shared picture
		// cannot succeed.
		assertTrue(new File(Environment.getExternalStorageDirectory(), ".Waterfall Photo Frame").createNewFile());
		editor.findViewById(R.id.shareBtn).performClick();
		editor.findViewById(R.id.saveBtn).performClick();
		editor.findViewById(R.id.shareBtn).performClick();
		assertEquals("Image Share Failed", ShadowToast.getTextOfLatestToast());
		// Exactly two toasts are expected across the three clicks, the latest reporting the failed
		// share, and no chooser is started.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}
}
