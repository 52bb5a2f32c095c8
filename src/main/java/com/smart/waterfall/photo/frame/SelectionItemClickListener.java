/*
 * Opens EditActivity for the tapped item, passing its list position and the selection's image path
 * as the "position" and "imgpath" extras.
 */
package com.smart.waterfall.photo.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectionItemClickListener implements AdapterView.OnItemClickListener {

	final Selection selection;

	SelectionItemClickListener(Selection selection) {
		this.selection = selection;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		Intent intent = new Intent(selection, EditActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("imgpath", selection.imagePath);
		selection.startActivity(intent);
		// finish removes Selection from the back stack, so pressing back in EditActivity does not
		// return to it.
		selection.finish();

	}
}
