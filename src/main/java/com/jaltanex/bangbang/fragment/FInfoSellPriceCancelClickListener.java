/*
 * Dismisses the dialog held by the parent FInfoSellPriceDialogClickListener and leaves the
 * parent's target field unchanged.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class FInfoSellPriceCancelClickListener implements OnClickListener {
	final FInfoSellPriceDialogClickListener parent;
	
	FInfoSellPriceCancelClickListener(FInfoSellPriceDialogClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View arg0) {
		parent.dialog.dismiss();
	}
}
