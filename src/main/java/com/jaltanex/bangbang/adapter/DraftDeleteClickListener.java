/*
 * Handles the delete button of one draft row: it looks up the draft at the position captured when
 * the listener was built and asks the adapter to delete it.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;

import com.jaltanex.bangbang.entity.Draft;

class DraftDeleteClickListener implements View.OnClickListener{
	
	final int position;
	final DraftAdapter adapter;
	
	DraftDeleteClickListener(DraftAdapter adapter, int position) {
		super();
		this.adapter =adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Draft draft = adapter.getDraft(position);
		adapter.deleteDraft(draft);		
	}
}
