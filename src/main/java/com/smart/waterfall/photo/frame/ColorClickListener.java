/*
 * Click handler for the color icon in the text options dialog. It opens an AmbilWarna color
 * picker, and the chosen color reaches the preview through ColorPickListener.
 */
package com.smart.waterfall.photo.frame;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorClickListener implements View.OnClickListener {

    final TextOptionsClickListener parent;
    private final SharedPreferences preferences;
    private final TextView textView;

    ColorClickListener(TextOptionsClickListener parent, SharedPreferences preferences, TextView textView) {
        this.parent = parent;
        this.preferences = preferences;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The dialog uses the TextOptionsClickListener parent's activity as its context. The
        // picker always starts at blue, not at the stored color.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(parent.activity, Color.BLUE, new ColorPickListener(this, preferences, textView));
        dialog.show();
    }
}
