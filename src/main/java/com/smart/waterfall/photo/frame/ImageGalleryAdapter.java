/*
 * Supplies frame thumbnails to a Gallery. The item count and each image come from the activity's
 * frameResources array, and both an item and its id are simply its position.
 */
package com.smart.waterfall.photo.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageGalleryAdapter extends BaseAdapter {

    final EditActivity activity;
    private  Context context;

    public ImageGalleryAdapter(EditActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public int getCount() {
        return activity.frameResources.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Builds a new 200 by 200 pixel ImageView on every call. FIT_XY stretches the frame
        // drawable to fill that square whatever its aspect ratio.
        ImageView iv = new ImageView(context);
        Gallery.LayoutParams p = new Gallery.LayoutParams(
                200, 200);
        iv.setLayoutParams(p);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        iv.setImageResource(activity.frameResources[position]);

        return iv;
    }
}
