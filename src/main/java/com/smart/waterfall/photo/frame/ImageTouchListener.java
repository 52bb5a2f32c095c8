/*
 * Turns touches on a view into a platform drag and positions the activity's text view. Each event
 * first stores its coordinates in the activity's offsets. A move starts a drag that carries the
 * touched view and hides it, while lift and other actions place the text view from the stored
 * offsets.
 */
package com.smart.waterfall.photo.frame;

import android.view.MotionEvent;
import android.view.View;

final class ImageTouchListener implements View.OnTouchListener {
     final EditActivity activity;

    ImageTouchListener(EditActivity activity) {
         this.activity = activity;
     }

     @Override
     public boolean onTouch(View v, MotionEvent motionEvent) {
         activity.offsetX = motionEvent.getX();
         activity.offsetY = motionEvent.getY();
         switch (motionEvent.getAction()) {
             case MotionEvent.ACTION_DOWN:
                 break;

             case MotionEvent.ACTION_MOVE:



                 View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

                 // The touched view is passed as local state; DragListener reads it back with
                 // getLocalState() on drop and makes it visible again.
                 v.startDrag(null, shadowBuilder, v, 0);

                 v.setVisibility(View.INVISIBLE);

                 break;
             case MotionEvent.ACTION_UP:


                 activity.textView.setX(activity.offsetX - 195.0f);
                 activity.textView.setY(activity.offsetY - 145.0f);


                 break;

             default:
                 activity.offsetX = motionEvent.getX();
                 activity.offsetY = motionEvent.getY();
                 // Other actions use a smaller shift: a touch at (100, 80) places the text view at
                 // (75, 55).
                 activity.textView.setX(activity.offsetX - 25.0f);
                 activity.textView.setY(activity.offsetY - 25.0f);
                 break;
         }
         return true;
     }
 }
