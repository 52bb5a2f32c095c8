/*
 * Drives EditActivity's frame and caption tools through their dialogs, with the editor opened on
 * frame 0 and a 400 by 300 photo before each test. It checks that choices land in the font
 * preferences and on the sample text, that cancel keeps the stored values, that apply copies them
 * to the activity's caption, and where touches and drops place the caption.
 */
package com.smart.waterfall.photo.frame;

import static com.renrolin.gesture.detector.Touch.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
	private EditActivity editor;
	private SharedPreferences preferences;

	@Before
	public void setUp() throws Exception {
		editor = Editor.open(0);
		// Tests read this store to see what a dialog saved and seed it before opening the options
		// to see what is shown.
		preferences = editor.getSharedPreferences("font", 0);
	}

	/**
	 * The family name comes from Robolectric's shadow of the typeface; the tests expect a font
	 * file name such as Head Case.ttf.
	 */
	private static String family(TextView view) {
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	/**
	 * Clicks the view with this id in the activity when in is null, otherwise in that dialog, and
	 * returns the dialog shown most recently, which is the one the click opened if it opened any.
	 */
	private Dialog click(int id, Dialog in) {
		(in == null ? editor.findViewById(id) : in.findViewById(id)).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * The cast fails unless the view holds a BitmapDrawable.
	 */
	private static Bitmap bitmap(android.widget.ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void changingTheFrame() {
		// Save is clicked before the frame change; afterwards the test expects combinedBitmap to
		// be null and the photo view to show photoBitmap itself.
		click(R.id.saveBtn, null);
		Dialog dialog = click(R.id.framChangeBtn, null);
		assertEquals("Choose frame here...", shadowOf(dialog).getTitle());
		Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery);
		assertEquals(12, gallery.getAdapter().getCount());
		// Position 3 is the fourth entry, so the background is expected to come from frame4 and
		// the dialog to close.
		gallery.performItemClick(gallery.getAdapter().getView(3, null, gallery), 3, 3);

		assertEquals(R.drawable.frame4, shadowOf(bitmap(editor.backgroundView)).getCreatedFromResId());
		assertFalse(dialog.isShowing());
		assertNull(editor.combinedBitmap);
		assertEquals(editor.photoBitmap, bitmap(editor.photoView));
	}

	@Test
	public void editingTheCaption() {
		Dialog options = click(R.id.fontBtn, null);
		TextView sample = (TextView) options.findViewById(R.id.sample_text);
		// With empty preferences the sample shows Nature Image at 22 px in black.
		assertEquals("Nature Image", sample.getText().toString());
		assertEquals(22F, sample.getTextSize(), 0.01);
		assertEquals(Color.BLACK, sample.getCurrentTextColor());

		// OK stores the typed text under text and shows it on the sample; reopening shows the
		// stored text, and cancel after a new edit keeps Sunset in both places.
		Dialog edit = click(R.id.gal_edit, options);
		((EditText) edit.findViewById(R.id.text_dialog)).setText("Sunset");
		edit.findViewById(R.id.dialog_ok).performClick();
		assertEquals("Sunset", preferences.getString("text", null));
		assertEquals("Sunset", sample.getText().toString());

		edit = click(R.id.gal_edit, options);
		assertEquals("Sunset", ((EditText) edit.findViewById(R.id.text_dialog)).getText().toString());
		((EditText) edit.findViewById(R.id.text_dialog)).setText("Dusk");
		edit.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(edit.isShowing());
		assertEquals("Sunset", preferences.getString("text", null));
		assertEquals("Sunset", sample.getText().toString());
	}

	@Test
	public void sizingTheCaption() {
		Dialog options = click(R.id.fontBtn, null);
		TextView sample = (TextView) options.findViewById(R.id.sample_text);
		Dialog size = click(R.id.gal_size, options);
		SeekBar bar = (SeekBar) size.findViewById(R.id.seekbar_view);
		bar.setProgress(40);
		// setProgress does not fire onStopTrackingTouch, so the test calls it; the size is then
		// stored as the string 40 under font and shown in seek_text.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals("40", ((TextView) size.findViewById(R.id.seek_text)).getText().toString());
		assertEquals("40", preferences.getString("font", null));
		// OK applies the stored size to the sample as 40 px.
		size.findViewById(R.id.dialog_ok).performClick();
		assertEquals(40F, sample.getTextSize(), 0.01);
		assertFalse(size.isShowing());

		size = click(R.id.gal_size, options);
		((SeekBar) size.findViewById(R.id.seekbar_view)).setProgress(10);
		size.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(size.isShowing());
		assertEquals(40F, sample.getTextSize(), 0.01);
	}

	@Test
	public void colouringTheCaption() {
		// Red is seeded first so that reading blue back proves the picker's OK overwrote it.
		preferences.edit().putInt("color", Color.RED).commit();
		Dialog options = click(R.id.fontBtn, null);
		TextView sample = (TextView) options.findViewById(R.id.sample_text);
		options.findViewById(R.id.gal_color).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs any work queued on the main looper, such as tasks posted by the OK click, before
		// the checks.
		shadowOf(Looper.getMainLooper()).idle();
		// The picker starts at blue.
		assertEquals(Color.BLUE, preferences.getInt("color", Color.RED));
		assertEquals(Color.BLUE, sample.getCurrentTextColor());
	}

	@Test
	public void stylingAndApplyingTheCaption() {
		Dialog options = click(R.id.fontBtn, null);
		TextView sample = (TextView) options.findViewById(R.id.sample_text);
		Dialog style = click(R.id.gal_style, options);
		ListView list = (ListView) style.findViewById(R.id.list_style);
		// Fourteen styles, with index 13 Windsong.ttf and index 2 Head Case.ttf; picking one
		// stores it under style, sets the sample's typeface and closes the list.
		assertEquals(14, list.getAdapter().getCount());
		assertEquals("Windsong.ttf", family((TextView) list.getAdapter().getView(13, null, list)));
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertEquals("Head Case.ttf", preferences.getString("style", null));
		assertEquals("Head Case.ttf", family(sample));
		assertFalse(style.isShowing());

		// Apply copies the sample's settings, here the default text, 22 px, black and the chosen
		// style, to the activity's caption, makes it visible and closes the options.
		options.findViewById(R.id.apply_text).performClick();
		assertEquals(View.VISIBLE, editor.textView.getVisibility());
		assertEquals("Nature Image", editor.textView.getText().toString());
		assertEquals(22F, editor.textView.getTextSize(), 0.01);
		assertEquals(Color.BLACK, editor.textView.getCurrentTextColor());
		assertEquals("Head Case.ttf", family(editor.textView));
		assertFalse(options.isShowing());
	}

	@Test
	public void storedSettingsAreShownOnOpening() {
		// Size is stored as a string and colour as an int; opening the options is expected to show
		// all three on the sample.
		preferences.edit().putString("style", "POLYA.otf").putString("font", "30").putInt("color", Color.RED).commit();
		Dialog options = click(R.id.fontBtn, null);
		TextView sample = (TextView) options.findViewById(R.id.sample_text);
		assertEquals("POLYA.otf", family(sample));
		assertEquals(30F, sample.getTextSize(), 0.01);
		assertEquals(Color.RED, sample.getCurrentTextColor());
	}

	@Test
	public void placingTheCaption() {
		// Both placements put the caption 195 left of and 145 above the point: an up at 300 and
		// 200 gives 105 and 55, and a drop at 250 and 180 gives 55 and 35.
		editor.textView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 300, 200));
		assertEquals(105F, editor.textView.getX(), 0.01);
		assertEquals(55F, editor.textView.getY(), 0.01);

		// A move starts a drag that hides the caption; the drop on the frame layout shows it again
		// at the new place.
		editor.textView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 300, 200));
		assertEquals(View.INVISIBLE, editor.textView.getVisibility());
		editor.frameLayout.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, 0, 0, 0, 0, 0,
				editor.textView, null, null, null, null, false));
		editor.frameLayout.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 250, 180, 0, 0, 0,
				editor.textView, null, null, null, null, false));
		assertEquals(View.VISIBLE, editor.textView.getVisibility());
		assertEquals(55F, editor.textView.getX(), 0.01);
		assertEquals(35F, editor.textView.getY(), 0.01);
	}
}
