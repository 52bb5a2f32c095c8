/*
 * Pans by adding each step's change in the multi-touch focus point to the activity's pivot
 * coordinates, so the pivot accumulates the total movement of the gesture. The begin hook only
 * returns true and the end hook does nothing.
 */
package com.smart.waterfall.photo.frame;

import android.graphics.PointF;

import com.renrolin.gesture.detector.MultiTouchDetector;
import com.renrolin.gesture.detector.MultiTouchListener;

class PanGestureListener implements MultiTouchListener {
    final EditActivity activity;

    PanGestureListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMove(MultiTouchDetector detector) {
        // The delta is relative to the previous event, not to the start of the gesture. That is
        // why it is added rather than assigned.
        PointF v = detector.getFocusDelta();
        activity.pivotX += v.x;
        activity.pivotY += v.y;
        return true;
    }

    @Override
    public boolean onMoveBegin(MultiTouchDetector detector) {
        return true;
    }

    @Override
    public void onMoveEnd(MultiTouchDetector detector) {
    }
}
