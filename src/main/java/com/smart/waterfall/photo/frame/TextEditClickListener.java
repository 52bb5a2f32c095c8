/*
 * Handles the edit icon in the text options dialog. It opens a text-entry dialog whose EditText is
 * prefilled with the stored "text" (default "Nature Image"); TextSaveClickListener handles OK and
 * TextDialogCancelListener handles cancel.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class TextEditClickListener implements View.OnClickListener {

    final TextOptionsClickListener parent;
    private final SharedPreferences preferences;
    private final TextView textView;

    TextEditClickListener(TextOptionsClickListener parent, SharedPreferences preferences, TextView textView) {
        this.parent = parent;
        this.preferences = preferences;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(parent.activity);
        dialog.setContentView(R.layout.text_dialog);
        EditText text = (EditText) dialog.findViewById(R.id.text_dialog);
        Button okButton = (Button) dialog.findViewById(R.id.dialog_ok);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel);
        text.setText(preferences.getString("text", "Nature Image"));
        dialog.show();
        // OK gets both the EditText and the preview TextView, so saving updates the preview in the
        // options dialog underneath as well.
        okButton.setOnClickListener(new TextSaveClickListener(this, text, textView, preferences, dialog));
        cancelButton.setOnClickListener(new TextDialogCancelListener(this, dialog));
    }
}
