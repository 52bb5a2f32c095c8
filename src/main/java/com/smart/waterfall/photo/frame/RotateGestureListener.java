/*
 * Accumulates a rotation gesture into the activity's rotationAngle, one detector step per onRotate
 * call, while the begin and end hooks keep no state. Example: an angle of 30 with a step of 5
 * becomes 25.
 */
package com.smart.waterfall.photo.frame;

import com.renrolin.gesture.detector.RotateDetector;
import com.renrolin.gesture.detector.RotateListener;

class RotateGestureListener implements RotateListener {
    final EditActivity activity;

    RotateGestureListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRotate(RotateDetector detector) {
        // Subtracts the detector's getRotation() value from the activity's rotation angle.
        activity.rotationAngle -= detector.getRotation();
        return true;
    }

    @Override
    public boolean onRotateBegin(RotateDetector detector) {
        return true;
    }

    @Override
    public void onRotateEnd(RotateDetector detector) {
    }
}
