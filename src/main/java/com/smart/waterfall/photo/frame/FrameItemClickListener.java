/*
 * Applies the frame chosen in the gallery. The frame resource at the clicked position is decoded
 * into mergedBitmap and shown center-cropped in backgroundView, and then the dialog closes. When
 * selectedIndex is 1, which SaveClickListener sets after it builds a fresh combined image, all
 * derived bitmaps are cleared first. The photo is then shown again, downscaled if either side
 * exceeds 3500 px.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class FrameItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FrameChooserClickListener chooser;
    private final Dialog dialog;

    FrameItemClickListener(FrameChooserClickListener chooser, Dialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // In this branch the views hold a flattened result. Setting combinedBitmap to null makes
        // the next save or share call saveEditedImage again instead of reusing the old image.
        if (chooser.activity.selectedIndex == 1) {
            chooser.activity.drawnBitmap = null;
            chooser.activity.backgroundBitmap = null;
            chooser.activity.textBitmap = null;
            chooser.activity.combinedBitmap = null;
            chooser.activity.mergedBitmap = null;

            // Either side over 3500 px scales the longer side to 3264 and keeps the aspect ratio. A
            // 4000x3000 photo becomes 3264x2448, and a 3000x4000 one 2448x3264.
            if (chooser.activity.photoBitmap.getWidth() > 3500 || chooser.activity.photoBitmap.getHeight() > 3500) {
                float ratio = 3264F / Math.max(chooser.activity.photoBitmap.getWidth(), chooser.activity.photoBitmap.getHeight());
                chooser.activity.photoBitmap = Bitmap.createScaledBitmap(chooser.activity.photoBitmap,
                        Math.round(chooser.activity.photoBitmap.getWidth() * ratio), Math.round(chooser.activity.photoBitmap.getHeight() * ratio), false);
                // The scaled bitmap replaces photoBitmap, so later edits and saves work from the
                // smaller copy.
                chooser.activity.photoView.setImageBitmap(chooser.activity.photoBitmap);
            } else
                chooser.activity.photoView.setImageBitmap(chooser.activity.photoBitmap);

            chooser.activity.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The clicked position is used directly as an index into frameResources, so a position
            // past the array's end throws.
            chooser.activity.mergedBitmap = BitmapFactory.decodeResource(chooser.activity.getResources(), chooser.activity.frameResources[position]);
            chooser.activity.backgroundView.setImageBitmap(chooser.activity.mergedBitmap);
            dialog.cancel();
        } else {
            // Otherwise the photo and the earlier bitmaps are left untouched, and only the frame
            // image is replaced.
            chooser.activity.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            chooser.activity.mergedBitmap = BitmapFactory.decodeResource(chooser.activity.getResources(),
                    chooser.activity.frameResources[position]);
            chooser.activity.backgroundView.setImageBitmap(chooser.activity.mergedBitmap);
            dialog.cancel();
        }
    }
}
