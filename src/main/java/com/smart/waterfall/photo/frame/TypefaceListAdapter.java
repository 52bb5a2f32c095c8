/*
 * List adapter that shows each font name set in its own font. Row i takes its label from
 * fontFiles[i] and loads a font file from assets through a fixed mapping for positions 0 to 13.
 * Any later position gets a row with no label or typeface set here. A new row is inflated and a
 * new Typeface is loaded from assets on every getView call.
 */
package com.smart.waterfall.photo.frame;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TypefaceListAdapter extends ArrayAdapter<String> {

	private final Activity activity;
	/**
	 * Labels by position; the same array is given to ArrayAdapter, so its length sets the row
	 * count.
	 */
	private final String[] fontFiles;

	public TypefaceListAdapter(Activity activity, String[] fontFiles) {
		super(activity, R.layout.fonts_grid, fontFiles);
		this.activity = activity;
		this.fontFiles = fontFiles;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With a null parent the attach flag has no effect, and the root of the inflated layout is
		// returned.
		View view = activity.getLayoutInflater().inflate(
				R.layout.fonts_grid, null, true);
		TextView btn = (TextView) view.findViewById(R.id.picture);

		// Each branch pairs a position with an asset file, so fontFiles must list the names in the
		// same order as these branches, or labels and fonts will not match. createFromAsset throws
		// when the named asset is absent.
		if (position == 0) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"AlexBrush-Regular.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 1) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"Breakable.otf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 2) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"Head Case.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 3) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"Kingthings Inkydinky.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 4) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"Lastu2.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 5) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"LEGOLF.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 6) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"Looong time no see Sam Demo.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 7) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"myarose.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 8) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"Old Bookshop HK.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 9) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"POLYA.otf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 10) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"REMPONK ITALIC.otf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 11) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"Simplesnails ver 4.0.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 12) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"strassburg fraktur.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		} else if (position == 13) {
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"Windsong.ttf");
			btn.setTypeface(font, Typeface.NORMAL);
			btn.setText(fontFiles[position]);
		}

		// Rows past position 13 keep whatever text and typeface the layout gives them.
		return view;
	}

}
