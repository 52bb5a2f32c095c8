/*
 * Checks how touches on EditActivity's photo view change its image matrix and the activity's
 * pivot, rotation and scale, using a 400 by 300 photo on frame 0. A one-finger drag translates
 * matrix and pivot together, a two-finger twist rotates about the pivot, and pinches scale by the
 * ratio of spans, with repeated pinches showing the scale held between 0.1 and 10.
 */
package com.smart.waterfall.photo.frame;

import static com.renrolin.gesture.detector.Touch.event;
import static com.renrolin.gesture.detector.Touch.pointer;
import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {

	/**
	 * Copies the nine matrix values so MTRANS_X and MTRANS_Y can be compared before and after a
	 * drag.
	 */
	private static float[] matrix(EditActivity activity) {
		float[] values = new float[9];
		activity.photoView.getImageMatrix().getValues(values);
		return values;
	}

	/** The 400x300 photo's centre sits on the pivot. */
	private static void assertCentred(EditActivity activity) {
		float[] centre = { 200, 150 };
		// Maps the photo's centre through the image matrix into view coordinates.
		activity.photoView.getImageMatrix().mapPoints(centre);
		assertEquals(activity.pivotX, centre[0], 0.01);
		assertEquals(activity.pivotY, centre[1], 0.01);
	}

	@Test
	public void oneFingerDragMovesThePhoto() throws Exception {
		EditActivity activity = Editor.open(0);
		activity.photoView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
		assertCentred(activity);
		float pivotX = activity.pivotX;
		float pivotY = activity.pivotY;
		float[] before = matrix(activity);
		// Moving from 100, 200 to 130, 240 should shift both pivot and translation by 30 in x and
		// 40 in y once the finger is up.
		activity.photoView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 240));
		activity.photoView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 130, 240));
		float[] after = matrix(activity);

		assertEquals(pivotX + 30, activity.pivotX, 0.01);
		assertEquals(pivotY + 40, activity.pivotY, 0.01);
		assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
		assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 0.01);
	}

	@Test
	public void twoFingerTwistRotatesThePhoto() throws Exception {
		EditActivity activity = Editor.open(0);
		activity.photoView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 110, 235));
		activity.photoView.dispatchTouchEvent(event(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 110, 235, 210, 235));
		// The finger line turns from (100, 0) to (86.6, 50): getRotation gives -30.
		activity.photoView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 116.7F, 210, 203.3F, 260));

		// The test expects 30, the opposite sign of the detector's -30, with the photo still
		// centred on the pivot and baseScale at 0.4.
		assertEquals(30, activity.rotationAngle, 0.1);
		assertCentred(activity);
		assertEquals(0.4F, activity.baseScale, 0.01);
	}

	/** Two fingers about the centre through these spans: the second begins the scale, the third scales by their ratio. */
	private static void pinch(EditActivity activity, float... spans) {
		// Fingers sit at 0.3 and 0.4 of the span either side of 160, 235, so by the 3-4-5 triangle
		// their distance equals the span: 400 puts them 240 apart in x and 320 in y, 400 apart.
		float cx = 160;
		float cy = 235;
		activity.photoView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, cx - spans[0] * 0.3F, cy - spans[0] * 0.4F));
		MotionEvent down = event(pointer(MotionEvent.ACTION_POINTER_DOWN, 1),
				cx - spans[0] * 0.3F, cy - spans[0] * 0.4F, cx + spans[0] * 0.3F, cy + spans[0] * 0.4F);
		activity.photoView.dispatchTouchEvent(down);
		for (float span : spans)
			activity.photoView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE,
					cx - span * 0.3F, cy - span * 0.4F, cx + span * 0.3F, cy + span * 0.4F));
		// Lifting both fingers ends the gesture, so each pinch call starts a fresh one.
		activity.photoView.dispatchTouchEvent(event(pointer(MotionEvent.ACTION_POINTER_UP, 1),
				cx - spans[spans.length - 1] * 0.3F, cy - spans[spans.length - 1] * 0.4F,
				cx + spans[spans.length - 1] * 0.3F, cy + spans[spans.length - 1] * 0.4F));
		activity.photoView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, cx, cy));
	}

	@Test
	public void pinchScalesThePhotoWithinLimits() throws Exception {
		EditActivity activity = Editor.open(0);
		// Spans 400 then 200 halve the scale: 0.4 times 200 / 400 gives 0.2.
		pinch(activity, 440, 400, 200);
		assertEquals(0.2F, activity.baseScale, 0.01);
		pinch(activity, 440, 400, 200);
		pinch(activity, 440, 400, 200);
		// Two more halvings would give 0.05, so the scale is held at 0.1.
		assertEquals(0.1F, activity.baseScale, 0.0001);
		for (int i = 0; i < 8; i++)
			pinch(activity, 210, 250, 450);
		// Each pinch multiplies by 450 / 250 = 1.8; from 0.1 seven give about 6.12 and the eighth
		// about 11.02, held at 10.
		assertEquals(10F, activity.baseScale, 0.0001);
	}
}
