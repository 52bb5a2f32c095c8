/*
 * Cancel button of the font-size dialog. It closes the dialog without resizing the preview,
 * although releasing the seek bar may already have stored a new size.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.view.View;

class FontSizeCancelListener implements View.OnClickListener {
    final FontSizeClickListener parent;
    private final Dialog dialog;

    FontSizeCancelListener(FontSizeClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
