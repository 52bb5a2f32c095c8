/*
 * Opens the font-size dialog. A seek bar and its label start at the stored "font" size (default
 * "22"), and three listeners handle dragging, OK and cancel. Dragging updates the label and, when
 * the thumb is released, the stored size; OK applies the label's number to the preview text.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

class FontSizeClickListener implements android.view.View.OnClickListener {

    final TextOptionsClickListener parent;
    private final SharedPreferences preferences;
    private final TextView textView;

    FontSizeClickListener(TextOptionsClickListener parent, SharedPreferences preferences, TextView textView) {
        this.parent = parent;
        this.preferences = preferences;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        String fontSize = preferences.getString("font", "22");
        final Dialog dialog = new Dialog(parent.activity);
        dialog.setContentView(R.layout.seekbar);
        SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seekbar_view);
        TextView seekText = (TextView) dialog.findViewById(R.id.seek_text);
        seekText.setText(fontSize);
        // Sizes are stored as strings, so the default "22" is parsed back to progress 22.
        seekBar.setProgress(Integer.parseInt(fontSize));
        Button okButton = (Button) dialog.findViewById(R.id.dialog_ok);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel);
        dialog.show();
        // Listeners are attached only after setProgress has run, so that initial setProgress call
        // never reaches FontSizeSeekListener and does not rewrite the stored size.
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this, preferences, seekText));
        okButton.setOnClickListener(new FontSizeOkListener(this, textView, seekText, dialog));
        cancelButton.setOnClickListener(new FontSizeCancelListener(this, dialog));
    }
}
