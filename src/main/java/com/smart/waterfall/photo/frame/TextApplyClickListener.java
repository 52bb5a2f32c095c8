/*
 * Apply button of the text options dialog. It reads the stored size, color and style, copies the
 * preview's text into the activity's overlay TextView, styles the overlay to match, and closes the
 * options dialog. Without stored values it uses size "22", black and style "none".
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class TextApplyClickListener implements View.OnClickListener {

    final TextOptionsClickListener parent;
    private final SharedPreferences preferences;
    private final TextView textView;
    private final Dialog dialog;

    TextApplyClickListener(TextOptionsClickListener parent, SharedPreferences preferences, TextView textView, Dialog dialog) {
        this.parent = parent;
        this.preferences = preferences;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String fontSize = preferences.getString("font", "22");
        int color = preferences.getInt("color", Color.BLACK);
        String style = preferences.getString("style", "none");
        // 1 is masked by the view's visibility flags and leaves the text visible
        parent.activity.textView.setVisibility(1);
        // The text comes from the preview, not from the "text" preference, so the overlay shows
        // whatever TextSaveClickListener last placed in the preview.
        parent.activity.textView.setText(textView.getText().toString());
        // The size is stored as text, so "22" parses to 22f and is applied in sp.
        parent.activity.textView.setTextSize(Float.parseFloat(fontSize));
        parent.activity.textView.setTextColor(color);

        // Style "none", in any letter case, leaves the overlay's typeface as it is. Any other
        // value is used as an asset path, and createFromAsset throws if no such asset exists.
        if (style.equalsIgnoreCase("none")) {
            Log.i("style", "none");
        } else {
            Log.i("style", "none");
            Typeface typeFace = Typeface.createFromAsset(parent.activity.getApplicationContext().getAssets(), style);
            parent.activity.textView.setTypeface(typeFace, Typeface.NORMAL);
        }
        dialog.cancel();

    }
}
