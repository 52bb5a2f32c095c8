/*
 * Tracks the font-size seek bar. Each progress change is written as digits into the dialog label,
 * and releasing the thumb saves that label text under the "font" preference.
 */
package com.smart.waterfall.photo.frame;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final FontSizeClickListener parent;
    private final SharedPreferences preferences;
    private final TextView textView;
    int progress;

    FontSizeSeekListener(FontSizeClickListener parent, SharedPreferences preferences, TextView textView) {
        this.parent = parent;
        this.preferences = preferences;
        this.textView = textView;
        progress = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        SharedPreferences.Editor editor = preferences.edit();
        // This saves the label rather than seekBar.getProgress(). Both hold the same number once
        // onProgressChanged has run.
        editor.putString("font", textView.getText().toString());
        editor.commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

        progress = progresValue;
        // Concatenating with "" turns the int into its decimal text, so 30 becomes "30".
        textView.setText("" + progress);
    }
}
