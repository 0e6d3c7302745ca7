/*
 * Passes a click on the attached view to the fragment's firstRoleView by calling its handleClick,
 * and does nothing while that view is still null.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class AnswerInformationClickListener implements OnClickListener {

	final AnswerInformationFragment fragment;
	AnswerInformationClickListener ( AnswerInformationFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View arg0) {
		if(fragment.firstRoleView!=null)
			fragment.firstRoleView.handleClick();
	}
	
}
