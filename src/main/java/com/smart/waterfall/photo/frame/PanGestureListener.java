package com.smart.waterfall.photo.frame;

import android.graphics.PointF;

class PanGestureListener extends com.a.a.a.d {
    final EditActivity activity;

    PanGestureListener(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds the detector's PointF to the activity pivot on each callback.
     */
    @Override
    public boolean a(com.a.a.a.b detector) {
        PointF v = detector.b();
        activity.pivotX += v.x;
        activity.pivotY += v.y;
        return true;
    }
}
