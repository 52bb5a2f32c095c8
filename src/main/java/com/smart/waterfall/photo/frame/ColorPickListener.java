/*
 * Receives the AmbilWarna picker result. OK stores the color under the "color" preference and
 * recolors the preview text; cancel changes nothing.
 */
package com.smart.waterfall.photo.frame;

import android.content.SharedPreferences;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final ColorClickListener parent;
    private final SharedPreferences preferences;
    private final TextView textView;

    ColorPickListener(ColorClickListener parent, SharedPreferences preferences, TextView textView) {
        this.parent = parent;
        this.preferences = preferences;
        this.textView = textView;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("color", color);
        // commit writes the value before returning. TextApplyClickListener later reads "color" to
        // tint the text on the photo.
        editor.commit();
        textView.setTextColor(color);
    }
}
