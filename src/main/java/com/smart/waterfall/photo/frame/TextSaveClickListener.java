/*
 * OK button of the text-entry dialog. It sends the typed string to the activity, the preview and
 * the preferences, so later dialogs and Apply all see the same caption.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Saves the typed caption to activity.caption and the preview, and stores it under "text".
 */
class TextSaveClickListener implements View.OnClickListener {

    final TextEditClickListener parent;
    private final EditText text;
    private final TextView textView;
    private final SharedPreferences preferences;
    private final Dialog dialog;

    TextSaveClickListener(TextEditClickListener parent, EditText text, TextView textView, SharedPreferences preferences, Dialog dialog) {
        this.parent = parent;
        this.text = text;
        this.textView = textView;
        this.preferences = preferences;
        this.dialog = dialog;
    }



    @Override
    public void onClick(View v) {
        // The activity is reached through this listener's TextEditClickListener parent and that
        // listener's TextOptionsClickListener parent.
        parent.parent.activity.caption = text.getText().toString();
        textView.setText(parent.parent.activity.caption);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("text", parent.parent.activity.caption);
        // commit stores "text" before the dialog closes, so reopening the options or text dialog
        // prefills the new caption.
        editor.commit();
        dialog.cancel();
    }
}
