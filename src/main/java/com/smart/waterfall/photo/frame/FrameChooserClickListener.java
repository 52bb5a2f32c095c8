/*
 * Opens a dialog with a Gallery of frame thumbnails supplied by ImageGalleryAdapter.
 * FrameItemClickListener handles a pick and receives this dialog so it can close it.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.view.View;
import android.widget.Gallery;

class FrameChooserClickListener implements View.OnClickListener {

    final EditActivity activity;

    FrameChooserClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.img_gallery);
        dialog.setTitle("Choose frame here...");
        Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery);
        // Neighbouring thumbnails are set 1 pixel apart.
        gallery.setSpacing(1);
        gallery.setAdapter(new ImageGalleryAdapter(activity, activity.getApplicationContext()));
        dialog.show();
        gallery.setOnItemClickListener(new FrameItemClickListener(this, dialog));

    }
}
