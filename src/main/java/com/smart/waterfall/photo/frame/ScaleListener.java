/*
 * Multiplies the activity's baseScale by each pinch step's scale factor and keeps the product
 * between 0.1 and 10.
 */
package com.smart.waterfall.photo.frame;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final EditActivity activity;

    ScaleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        activity.baseScale *= detector.getScaleFactor();

        // Apply constraints to baseScale, e.g., min and max limits
        activity.baseScale = Math.max(0.1f, Math.min(activity.baseScale, 10.0f));

        // Example: a baseScale of 8 scaled by 1.5 gives 12, which is clamped to 10. A baseScale of
        // 0.2 scaled by 0.4 gives 0.08, which is raised to 0.1.
        return true;
    }
}
