/*
 * Runs the gesture detectors under Robolectric on finger events built by Touch, with one Recorder
 * acting as listener for all three detector types. The tests check when a rotation or move begins,
 * that a move along a steep finger line or below a small distance reports nothing, and how the
 * listener's answer and fingers going down or up set the baseline from which the next update is
 * measured.
 */
package com.renrolin.gesture.detector;

import static com.renrolin.gesture.detector.Touch.event;
import static com.renrolin.gesture.detector.Touch.pointer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Counts begins and records each update's value; answer is what an update returns. */
    static class Recorder implements RotateListener, MoveListener, MultiTouchListener {
        /**
         * Defaults to true, so by default each update makes the current event the next baseline,
         * as the rotate and multi-touch listeners describe.
         */
        boolean answer = true;
        int begins;
        /**
         * One list serves whichever detector the Recorder is attached to: rotation, move distance
         * or the focus's x shift, in call order.
         */
        final List<Float> values = new ArrayList<Float>();

        public boolean onRotate(RotateDetector detector) {
            values.add(detector.getRotation());
            return answer;
        }

        public boolean onRotateBegin(RotateDetector detector) {
            begins++;
            return true;
        }

        public void onRotateEnd(RotateDetector detector) {
        }

        public boolean onMove(MoveDetector detector) {
            values.add(detector.getMoveDistance());
            return answer;
        }

        public boolean onMoveBegin(MoveDetector detector) {
            begins++;
            return true;
        }

        public void onMoveEnd(MoveDetector detector) {
        }

        /**
         * Only the x shift is recorded because the multi-touch tests move fingers along x alone.
         */
        public boolean onMove(MultiTouchDetector detector) {
            values.add(detector.getFocusDelta().x);
            return answer;
        }

        /**
         * Accepting sets the detector's handled flag, so later events take the onTouchEnd path,
         * where ACTION_MOVE calls onMove.
         */
        public boolean onMoveBegin(MultiTouchDetector detector) {
            begins++;
            return true;
        }

        public void onMoveEnd(MultiTouchDetector detector) {
        }
    }

    @Test
    public void rotationWaitsForTheSecondFingerToLeaveTheEdge() {
        Recorder recorder = new Recorder();
        RotateDetector detector = new RotateDetector(context, recorder);
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
        // While the second finger sits at x 5 and then 6, a few pixels from the left edge, the
        // test expects no begin.
        detector.onTouchEvent(event(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 100, 200, 5, 300));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 200, 6, 320));
        assertEquals(0, recorder.begins);

        // Once that finger is at x 200 the rotation begins, and the next move yields exactly one
        // update.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 200, 200, 300));
        assertEquals(1, recorder.begins);
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 200, 200, 200));
        assertEquals(1, recorder.values.size());

        // In a view 100 px below the screen's top, the second finger is 205 px down the screen.
        recorder = new Recorder();
        detector = new RotateDetector(context, recorder);
        // No ACTION_DOWN is sent to this detector; the pointer-down alone, with its coordinates
        // shifted by offsetLocation, is expected to begin the rotation.
        MotionEvent down = event(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 100, 200, 200, 205);
        down.offsetLocation(0, -100);
        detector.onTouchEvent(down);
        assertEquals(1, recorder.begins);
    }

    @Test
    public void moveIgnoresSteepFingerLinesAndTinyMoves() {
        Recorder steep = new Recorder();
        MoveDetector detector = new MoveDetector(context, steep);
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        detector.onTouchEvent(event(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 100, 100, 110, 300));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 150, 110, 350));
        assertEquals(0, steep.begins);
        assertTrue(steep.values.isEmpty());

        Recorder level = new Recorder();
        detector = new MoveDetector(context, level);
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
        detector.onTouchEvent(event(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 100, 200, 200, 210));
        // A 0.4 px shift reports nothing, so no update was consumed and the baseline stays at y
        // 200; the next event is then measured as 0.8 from it, not 0.4 from the last one.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 200.4F, 200, 210.4F));
        assertTrue(level.values.isEmpty());
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 200.8F, 200, 210.8F));
        assertEquals(0.8F, level.values.get(0), 0.001);
    }

    @Test
    public void falseAnswerKeepsTheBaseline() {
        for (boolean answer : new boolean[] { true, false }) {
            Recorder recorder = new Recorder();
            recorder.answer = answer;
            MultiTouchDetector detector = new MultiTouchDetector(context, recorder);
            detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
            detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 110, 100));
            detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 100));
            // The first move gives 10 from the down at x 100. With answer true the baseline moves
            // to 110, so the move to 120 gives 10; with false it stays at 100 and gives 20.
            assertEquals(answer ? 10F : 20F, recorder.values.get(1), 0.001);
        }
    }

    @Test
    public void fingersGoingDownOrUpDoNotMoveTheFocus() {
        Recorder recorder = new Recorder();
        MultiTouchDetector detector = new MultiTouchDetector(context, recorder);
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // Pointer-down makes this event the baseline, with focus 150, so the move to 110 and 210
        // (focus 160) reports 10.
        detector.onTouchEvent(event(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 100, 100, 200, 100));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 110, 100, 210, 100));
        // Pointer-up becomes the baseline, and getFocus skips the lifting pointer, so its focus is
        // 110, not 160; the one-finger move to 120 then reports 10 instead of -40.
        detector.onTouchEvent(event(pointer(MotionEvent.ACTION_POINTER_UP, 1), 110, 100, 210, 100));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 100));
        assertEquals(2, recorder.values.size());
        assertEquals(10F, recorder.values.get(0), 0.001);
        assertEquals(10F, recorder.values.get(1), 0.001);
    }
}
