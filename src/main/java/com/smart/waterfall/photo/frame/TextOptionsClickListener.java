/*
 * Opens the text options dialog and styles its preview TextView from the "text", "font", "color"
 * and "style" preferences. Four icons and an Apply button each get a listener that shares these
 * preferences and the preview. The edit, size, color and style listeners open their own dialogs
 * and update the preview or the stored values. Apply then copies the preview text and the stored
 * settings onto the activity's overlay, so the preferences carry the choices from one dialog to
 * the next.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

// Sets the options for showing the edits on the image, i.e. applying text
class TextOptionsClickListener implements View.OnClickListener {

    final EditActivity activity;
    private final SharedPreferences preferences;

    TextOptionsClickListener(EditActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.text_opt);
        TextView textView = (TextView) dialog.findViewById(R.id.sample_text);
        ImageView editIcon = (ImageView) dialog.findViewById(R.id.gal_edit);
        ImageView sizeIcon = (ImageView) dialog.findViewById(R.id.gal_size);
        ImageView colorIcon = (ImageView) dialog.findViewById(R.id.gal_color);
        ImageView styleIcon = (ImageView) dialog.findViewById(R.id.gal_style);
        Button applyButton = (Button) dialog.findViewById(R.id.apply_text);
        dialog.show();
        // The font size is stored as a string, so the default "22" becomes 22f sp at setTextSize.
        String fontSize = preferences.getString("font", "22");
        String style = preferences.getString("style", "none");
        int color = preferences.getInt("color", Color.BLACK);
        textView.setText(preferences.getString("text", "Nature Image"));
        textView.setTextSize(Float.parseFloat(fontSize));
        textView.setTextColor(color);

        // Style "none" keeps the default typeface. Any other value is an asset path, and
        // createFromAsset throws if that asset is missing.
        if (style.equalsIgnoreCase("none")) {
            Log.i("style", "none");
        } else {
            Log.i("style", "none");
            Typeface typeFace = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), style);
            textView.setTypeface(typeFace, Typeface.NORMAL);
        }


        //Action listener for all the buttons for editing the image, applying the text and also all the options to be set for changing some text properties
        editIcon.setOnClickListener(new TextEditClickListener(this, preferences, textView));
        // Apply is the only listener given the dialog, because it is the only action here that
        // closes it.
        applyButton.setOnClickListener(new TextApplyClickListener(this, preferences, textView, dialog));
        sizeIcon.setOnClickListener(new FontSizeClickListener(this, preferences, textView));
        colorIcon.setOnClickListener(new ColorClickListener(this, preferences, textView));
        styleIcon.setOnClickListener(new StyleClickListener(this, preferences, textView));
    }
}
