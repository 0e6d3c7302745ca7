/*
 * Final link of the publish chain: once the paid images are handled, it starts PublishSaleTask,
 * reaching SellInfoActivity through owner.owner. The result flag is not checked.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.fragment.FInfoUnfreeScaleCallback;

class SellSaveCallbackImpl implements FInfoUnfreeScaleCallback {
	final SellUploadCallbackImpl owner;

	SellSaveCallbackImpl(SellUploadCallbackImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onScaleHandled(boolean result) {
		new PublishSaleTask(owner.owner.activity).execute(new String[0]);
	}
}
