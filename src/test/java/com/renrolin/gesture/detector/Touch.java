package com.renrolin.gesture.detector;

import android.view.MotionEvent;

/** Builds finger events: pointer i at (xy[2i], xy[2i+1]), with the pointer going up or down at index. */
public final class Touch {
    private static long time = 1000L;

    public static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1.0F;
            coords[i].size = 1.0F;
        }
        time += 20L;
        return MotionEvent.obtain(0L, time, action, count, properties, coords, 0, 0, 1.0F, 1.0F, 0, 0, 0, 0);
    }

    /** ACTION_POINTER_DOWN or ACTION_POINTER_UP for the pointer at index. */
    public static int pointer(int action, int index) {
        return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }
}
