/*
 * Lets the user pick a frame for the image whose path arrives in the "img" extra. Frames appear in
 * a horizontal Gallery filled by FrameAdapter. A tap is handled by SelectionItemClickListener,
 * which is given this activity.
 */
package com.smart.waterfall.photo.frame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;

public class Selection extends Activity {
	String imagePath;
	/**
	 * Same order and length as EditActivity.frameResources, which that activity indexes with its
	 * position extra.
	 */
	int[] frameResources = { R.drawable.frame1, R.drawable.frame2,
			R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
			R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
			R.drawable.frame9, R.drawable.frame10, R.drawable.ic_1,
			R.drawable.ic_15 };

	/**
	 * 选择框架
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_selection);
		// May be null if the starting intent carries no "img" extra.
		this.imagePath = getIntent().getStringExtra("img");
		Gallery gallery = (Gallery) findViewById(R.id.galleryFrameList);
		// Items are 1 px apart.
		gallery.setSpacing(1);
		gallery.setAdapter(new FrameAdapter(this));
		gallery.setOnItemClickListener(new SelectionItemClickListener(this));
	}
}
