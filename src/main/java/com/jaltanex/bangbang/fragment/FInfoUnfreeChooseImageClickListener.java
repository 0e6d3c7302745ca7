/*
 * Opens ImageChooserActivity from the fragment while fewer than three images are held, and shows a
 * toast when three already exist.
 */
package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.bangbang.imagechooser.ImageChooserActivity;
import com.jaltanex.qd.util.CommonToast;

class FInfoUnfreeChooseImageClickListener implements
		OnClickListener {
	final FInfoUnfreeFragment fragment;
	FInfoUnfreeChooseImageClickListener (FInfoUnfreeFragment f) {
		this.fragment = f;
	}
	@Override
	public void onClick(View arg0) {
		// Unlike the static counter in the free variant, the count is stored in the fragment's own
		// unusedCount field and sent as FINISH_MOUNT. The result returns to the fragment with
		// UNFREE_REQUEST_CODE.
		fragment.unusedCount = fragment.imageHelper.getImages().entrySet().size();
		if (fragment.imageHelper.getImages().entrySet().size() < 3) {
			fragment.startActivityForResult(new Intent(
					fragment.getActivity(),
					ImageChooserActivity.class).putExtra(
							"FINISH_MOUNT",
							fragment.unusedCount), FInfoUnfreeFragment.UNFREE_REQUEST_CODE);
		} else {
			CommonToast.createToast(fragment.getActivity(), "最多添加3张")
					.show();
		}
	}
	
}
