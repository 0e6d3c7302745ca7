/*
 * Handles the add-photo click. While the fragment's imageHelper holds fewer than three images, it
 * logs the count and asks the helper to prepare and then take a photo. Otherwise it shows a short
 * toast saying at most three may be added.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;

class FInfoFreeAddPhotoClickListener implements OnClickListener {
	final FInfoFreeFragment fragment;
	
	FInfoFreeAddPhotoClickListener (FInfoFreeFragment f) {
		this.fragment = f;
	}
	
	@Override
	public void onClick(View arg0) {
		if(fragment.imageHelper.getImages().entrySet().size()<3) {
			Logger.debug("entry", "Entry size:"+fragment.imageHelper.getImages().entrySet().size());
			fragment.imageHelper.preparePhoto();
			fragment.imageHelper.takePhoto();
		}
		else{
			CommonToast.createToast(fragment.getActivity(), "最多添加3张").showShort();
		}
	}
}
