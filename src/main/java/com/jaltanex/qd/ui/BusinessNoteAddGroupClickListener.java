/*
 * Click handler that starts BusinessNoteEditGroupActivity from the all-groups fragment, using the
 * fragment's interceptor as the Intent's context; no result is requested.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

class BusinessNoteAddGroupClickListener implements View.OnClickListener {
	final BusinessNoteAllGroupsListFragment fragment;
	BusinessNoteAddGroupClickListener(final BusinessNoteAllGroupsListFragment fragment){this.fragment = fragment;}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.interceptor, BusinessNoteEditGroupActivity.class);
		fragment.startActivity(intent);
	}
}
