/*
 * Shows the sight-seeing fragment's dropdown menu anchored at a given view, from within the
 * onLoggedIn callback that this class overrides from LoginChecker.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Context;
import android.view.View;

import com.jaltanex.bangbang.uihelper.LoginChecker;

class AnchoredPopupTask extends LoginChecker {
	final ShowPopupClickListener owner;
	final View anchor;

	AnchoredPopupTask(ShowPopupClickListener owner, Context context, View anchor) {
		super(context);
		this.owner = owner;
		this.anchor = anchor;
	}

	@Override
	public void onLoggedIn() {
		// The anchor is the view passed at construction, so the menu opens beside whichever
		// control created this task.
		owner.fragment.showDropdownMenu(anchor);
	}
}
