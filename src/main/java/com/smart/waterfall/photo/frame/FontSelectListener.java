/*
 * Applies the font picked from a list. Each position from 0 to 13 maps to one font file in the
 * app's assets. The file name is saved under the "style" key of the given preferences, the font is
 * loaded into the given text view, and then the dialog is cancelled. Any other position changes
 * nothing and leaves the dialog open. The host listener is only used to reach the activity, whose
 * application context supplies the assets.
 */
package com.smart.waterfall.photo.frame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontSelectListener implements AdapterView.OnItemClickListener {

     /**
      * Read only through host.parent.activity, to get at the application's asset manager.
      */
     final StyleClickListener host;
     /**
      * Receives the chosen file name under "style" on each handled selection, overwriting the
      * previous value.
      */
     private final SharedPreferences preferences;
     private final TextView textView;
     private final Dialog dialog;

    FontSelectListener(StyleClickListener host, SharedPreferences preferences, TextView textView, Dialog dialog) {
        this.host = host;
        this.preferences = preferences;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is the row index in the list, so the order of rows there must match this
        // chain. Row 0 selects AlexBrush-Regular.ttf.
        if (position == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "AlexBrush-Regular.ttf");
            // commit() writes synchronously and runs before the asset is loaded, so the name is
            // already stored if loading the font then fails.
            editor.commit();
            // createFromAsset looks the file up by its exact name, including case and spaces. The
            // string must therefore match both the saved value and the asset's file name.
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "AlexBrush-Regular.ttf");
            // The font is shown as it is, with no synthetic bold or italic.
            textView.setTypeface(font, Typeface.NORMAL);

            // The dialog closes only after the font has been applied, so the change is visible as
            // soon as it disappears.
            dialog.cancel();
        } else if (position == 1) {
            SharedPreferences.Editor editor = preferences.edit();
            // Each branch repeats the same four steps with its own file name: save the name, load
            // the font, apply it, close the dialog.
            editor.putString("style", "Breakable.otf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "Breakable.otf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 2) {
            SharedPreferences.Editor editor = preferences.edit();
            // Names with spaces, such as "Head Case.ttf", are used unchanged both as the stored
            // value and as the asset path.
            editor.putString("style", "Head Case.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "Head Case.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 3) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "Kingthings Inkydinky.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "Kingthings Inkydinky.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 4) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "Lastu2.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "Lastu2.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 5) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "LEGOLF.ttf");
            editor.commit();
            // Upper-case names like "LEGOLF.ttf" must keep their case, since asset lookup does not
            // ignore it.
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "LEGOLF.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 6) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "Looong time no see Sam Demo.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "Looong time no see Sam Demo.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 7) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "myarose.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "myarose.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 8) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "Old Bookshop HK.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "Old Bookshop HK.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 9) {
            SharedPreferences.Editor editor = preferences.edit();
            // .otf files load through createFromAsset exactly as the .ttf files do.
            editor.putString("style", "POLYA.otf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "POLYA.otf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 10) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "REMPONK ITALIC.otf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "REMPONK ITALIC.otf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 11) {
            SharedPreferences.Editor editor = preferences.edit();
            // The dots inside "Simplesnails ver 4.0.ttf" are part of the file name; only the final
            // ".ttf" is the extension.
            editor.putString("style", "Simplesnails ver 4.0.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "Simplesnails ver 4.0.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 12) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("style", "strassburg fraktur.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "strassburg fraktur.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }else if (position == 13) {
            SharedPreferences.Editor editor = preferences.edit();
            // Position 13 is the last one handled. A row beyond it falls through every branch, so
            // nothing is saved and the dialog stays open.
            editor.putString("style", "Windsong.ttf");
            editor.commit();
            Typeface font = Typeface.createFromAsset(host.parent.activity.getApplicationContext().getAssets(), "Windsong.ttf");
            textView.setTypeface(font, Typeface.NORMAL);
            dialog.cancel();
        }


    }
     }
