/*
 * Closes the dialog held by the owning SellPriceClickListener whenever the clicked view fires.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final SellPriceClickListener owner;
	
	DismissClickListener(SellPriceClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
