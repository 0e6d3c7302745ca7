/*
 * Middle link of the publish chain: after the free images are handled, it registers
 * SellSaveCallbackImpl on unfreeFragment and submits payFiles. It does so whatever the result flag
 * says.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.fragment.FInfoFreeScaleCallback;

class SellUploadCallbackImpl implements FInfoFreeScaleCallback {
	final SellPublishClickListener owner;

	SellUploadCallbackImpl(SellPublishClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onScaleHandled(boolean result) {
		owner.activity.unfreeFragment
				.setCallback(new SellSaveCallbackImpl(this));
		owner.activity.unfreeFragment.submitImages(owner.activity.payFiles);
	}
}
