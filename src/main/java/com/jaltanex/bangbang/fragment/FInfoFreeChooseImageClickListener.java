/*
 * Opens ImageChooserActivity from the fragment while fewer than three images are held, and shows a
 * toast once three are already chosen.
 */
package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.bangbang.imagechooser.ImageChooserActivity;
import com.jaltanex.qd.util.CommonToast;

class FInfoFreeChooseImageClickListener implements
		OnClickListener {
	final FInfoFreeFragment fragment;
	FInfoFreeChooseImageClickListener (FInfoFreeFragment f) {
		this.fragment = f;
	}
	@Override
	public void onClick(View arg0) {
		// The count goes into the static sequence field, which all instances share, and is also
		// sent as FINISH_MOUNT. For example, two held images send 2. The fragment starts the
		// chooser itself, so the result comes back to the fragment with PICK_REQUEST_CODE.
		FInfoFreeFragment.sequence = fragment.imageHelper.getImages().entrySet().size();
		if (fragment.imageHelper.getImages().entrySet().size() < 3) {
			fragment.startActivityForResult(new Intent(
					fragment.getActivity(),
					ImageChooserActivity.class).putExtra(
							"FINISH_MOUNT",
							FInfoFreeFragment.sequence), FInfoFreeFragment.PICK_REQUEST_CODE);
		} else {
			CommonToast.createToast(fragment.getActivity(), "您已选择了三张!")
					.show();
		}
	}
	
}
