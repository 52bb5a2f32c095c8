/*
 * Handles drag events on a FrameLayout drop target. On a drop, it moves the dragged view into this
 * container, stores the drop point in the activity's offsets and places the activity's text view
 * from that point. Every other drag action is ignored.
 */
package com.smart.waterfall.photo.frame;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class DragListener implements View.OnDragListener {
     final EditActivity activity;

    DragListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:
                 break;
            case DragEvent.ACTION_DRAG_ENTERED:
                 break;
            case DragEvent.ACTION_DRAG_EXITED:
                 break;
            case DragEvent.ACTION_DROP:
                // The local state is the view that ImageTouchListener passed to startDrag. It is
                // removed from its current parent first, because a view that still has a parent
                // cannot be added to another.
                View viewLocked = (View) event.getLocalState();
                ViewGroup owner = (ViewGroup) viewLocked.getParent();
                owner.removeView(viewLocked);

                FrameLayout container = (FrameLayout) v;
                container.addView(viewLocked);

                // The drag source hid this view when the drag began, so it is shown again here in
                // its new container.
                viewLocked.setVisibility(View.VISIBLE);

                activity.offsetX = event.getX();
                activity.offsetY = event.getY();



                // Example: a drop at (400, 300) places the text view at (205, 155).
                activity.textView.setX(activity.offsetX - 195.0f);
                activity.textView.setY(activity.offsetY - 145.0f);

                Log.i("befor_x_text", "" + activity.textView.getX());
                Log.i("before_y_text", "" + activity.textView.getY());

                break;
            case DragEvent.ACTION_DRAG_ENDED:

            default:
                break;

        }
        // The listener returns true for every action, including ACTION_DRAG_STARTED, which keeps
        // this view receiving the later events of the drag, including the drop.
        return true;
    }
}
