/*
 * Caches a grid cell's image and overlay views together with the owning adapter.
 */
package com.jaltanex.bangbang.imagechooser;

import android.view.View;
import android.widget.ImageView;

class ViewHolder {
	final ImageChooserAdapter adapter;
	ImageView image;
	View overlay;

	ViewHolder(ImageChooserAdapter adapter) {
		this.adapter = adapter;
	}
}
