/*
 * Cancel button of the text-entry dialog. It closes the dialog and leaves the preview and the
 * "text" preference unchanged.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.view.View;

class TextDialogCancelListener implements View.OnClickListener {
    final TextEditClickListener parent;
    private final Dialog dialog;

    TextDialogCancelListener(TextEditClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
