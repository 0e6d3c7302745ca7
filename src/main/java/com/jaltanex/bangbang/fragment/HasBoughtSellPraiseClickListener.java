/*
 * On click, creates and executes a new HasBoughtSellPraiseTask bound to the same fragment.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class HasBoughtSellPraiseClickListener implements OnClickListener {
	final HasBoughtSellFragment fragment;
	
	HasBoughtSellPraiseClickListener(HasBoughtSellFragment f) {
		this.fragment = f;
	}
	
	@Override
	public void onClick(View arg0) {
		new HasBoughtSellPraiseTask(fragment).execute();
	}
}
