/*
 * Opens a style dialog whose list is filled by TypefaceListAdapter from fourteen identical sample
 * labels. FontSelectListener handles a pick and receives the preferences, the preview text and
 * this dialog.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

class StyleClickListener implements View.OnClickListener {
    final TextOptionsClickListener parent;
    private final SharedPreferences preferences;
    private final TextView textView;

    StyleClickListener(TextOptionsClickListener parent, SharedPreferences preferences, TextView textView) {
        this.parent = parent;
        this.preferences = preferences;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(parent.activity);
        dialog.setContentView(R.layout.style_dialog);
        dialog.setTitle("Select Syle...");
        ListView styleList = (ListView) dialog.findViewById(R.id.list_style);
        // Every entry is the same text.
        String[] typefacesText = {"Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image", "Waterfall Image"};
        TypefaceListAdapter adapter = new TypefaceListAdapter(parent.activity, typefacesText);
        styleList.setAdapter(adapter);
        // The item listener is set before show(). Taps can only arrive once the dialog is visible,
        // so this order is enough.
        styleList.setOnItemClickListener(new FontSelectListener(this, preferences, textView, dialog));
        dialog.show();
    }
}
