/*
 * Fills a Gallery with one 200 by 200 ImageView per resource id in the Selection activity's
 * frameResources, each image stretched to fill its box, and uses the position itself as both item
 * and id.
 */
package com.smart.waterfall.photo.frame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Shows one thumbnail per entry in Selection's frameResources.
 */
public class FrameAdapter extends BaseAdapter {

    final Selection selection;

    public FrameAdapter(Selection selection) {
        this.selection = selection;
    }

    public int getCount() {
        return selection.frameResources.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is built on every call and convertView is ignored, so nothing is reused;
        // selection doubles as the view's Context.
        ImageView iv = new ImageView(selection);
        iv.setLayoutParams(new Gallery.LayoutParams(200, 200));
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        iv.setImageResource(selection.frameResources[position]);

        return iv;
    }
}
