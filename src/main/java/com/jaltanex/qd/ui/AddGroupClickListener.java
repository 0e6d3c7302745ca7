/*
 * Opens the note-writing activity for the group shown on the fragment's current pager page,
 * passing mode 4, the group object and the group's id as extras.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.adapter.GroupTabAdapter;

public final class AddGroupClickListener implements android.view.View.OnClickListener {

	final BusinessNoteAllGroupsListFragment fragment;
	
	public AddGroupClickListener(BusinessNoteAllGroupsListFragment businessNoteAllGroupsListFragment)
    {
        super();
        fragment = businessNoteAllGroupsListFragment;
    }

	@Override
	public void onClick(View view) {
		// The pager position indexes GroupTabAdapter.groups directly, so the pages must stay in
		// that shared list's order. The "groupname" extra carries the group object itself, not a
		// string.
		Intent intent = new Intent(fragment.interceptor,
				BusinessWriteNewNoteActivity.class).putExtra("mode", 4)
				.putExtra("groupname", GroupTabAdapter.groups.get(fragment.pager.getCurrentItem()))
				.putExtra("groupid", GroupTabAdapter.groups.get(fragment.pager.getCurrentItem()).getId());
		fragment.startActivity(intent);
	}
}
