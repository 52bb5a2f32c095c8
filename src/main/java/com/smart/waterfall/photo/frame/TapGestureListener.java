package com.smart.waterfall.photo.frame;

class TapGestureListener extends com.a.a.a.j {
     final EditActivity activity;

    TapGestureListener(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true without changing any state, so the event is consumed and nothing else happens.
     */
    @Override
    public boolean a(com.a.a.a.h detector) {

        return true;
    }
}
