/*
 * Switches the draft list between normal and edit mode by flipping the adapter's editMode flag,
 * swapping the right action-bar button's background to match, and redrawing all rows.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;

import com.jaltanex.resources.R;

class DraftToggleClickListener implements View.OnClickListener{

	final DraftAdapter adapter;
	
	DraftToggleClickListener(DraftAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.editMode = !adapter.editMode;
		if (adapter.editMode) adapter.actionBarHelper.right_button.setBackgroundResource(R.drawable.bt_commit_info);
		else adapter.actionBarHelper.right_button.setBackgroundResource(R.drawable.bt_del_draft);
		adapter.notifyDataSetChanged();			
	}
}
