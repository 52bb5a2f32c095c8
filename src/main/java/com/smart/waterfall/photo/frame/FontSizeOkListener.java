/*
 * OK button of the font-size dialog. It parses the number shown in the seek label, sets it as the
 * preview's text size in sp, and then closes the dialog.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class FontSizeOkListener implements View.OnClickListener {
    final FontSizeClickListener parent;
    private final TextView textView;
    private final TextView textView2;
    private final Dialog dialog;

    FontSizeOkListener(FontSizeClickListener parent, TextView textView, TextView textView2, Dialog dialog) {
        this.parent = parent;
        this.textView = textView;
        this.textView2 = textView2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The label holds digits written by the seek listener or the stored size, so a label of
        // "30" becomes 30f.
        textView.setTextSize(Float.parseFloat(textView2.getText().toString()));
        dialog.cancel();
    }
}
