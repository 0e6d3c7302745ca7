/*
 * Image grid adapter that reports reaching the selection limit with a short toast naming the
 * maximum.
 */
package com.jaltanex.bangbang.imagechooser;

import android.app.Activity;
import android.widget.GridView;
import android.widget.Toast;

class MaxSelectionAdapter extends ImageChooserAdapter {
	final ImageChooserActivity$PlaceholderFragment fragment;

	MaxSelectionAdapter(
			ImageChooserActivity$PlaceholderFragment fragment,
			Activity activity, GridView gridView) {
		super(activity, gridView);
		this.fragment = fragment;
	}

	@Override
	public void onMaxSelected(int maxNum) {
		Toast.makeText(this.getActivity(), "最多选取" + maxNum + "张图片",
				Toast.LENGTH_SHORT).show();
	}

}
