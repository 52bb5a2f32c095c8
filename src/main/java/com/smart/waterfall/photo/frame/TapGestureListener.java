/*
 * Returns true for each move event without reading the detector or changing the activity or any
 * other state.
 */
package com.smart.waterfall.photo.frame;

import com.renrolin.gesture.detector.MoveDetector;
import com.renrolin.gesture.detector.SimpleMoveListener;

class TapGestureListener extends SimpleMoveListener {
     final EditActivity activity;

    TapGestureListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMove(MoveDetector detector) {

        return true;
    }
}
