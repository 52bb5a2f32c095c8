package com.smart.waterfall.photo.frame;

class RotateGestureListener extends com.a.a.a.g {
    final EditActivity activity;

    RotateGestureListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(com.a.a.a.e detector) {
        // Subtracts the detector's b() value from the activity's rotation angle.
        activity.rotationAngle -= detector.b();
        return true;
    }
}
