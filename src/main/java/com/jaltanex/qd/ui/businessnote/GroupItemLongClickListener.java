/*
 * Long-press handler for the note list: it opens a titled menu whose single entry, 删除, goes to
 * DeleteClickListener with the pressed position.
 */
package com.jaltanex.qd.ui.businessnote;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class GroupItemLongClickListener implements AdapterView.OnItemLongClickListener{
	final EachGroupListFragment fragment;
	GroupItemLongClickListener(EachGroupListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		new AlertDialog.Builder(fragment.getActivity()).setTitle("操作")
		.setItems(new String[]{"删除"}, new DeleteClickListener(this,position))
		.show();
		// Returns false, so the long press is not reported as consumed.
		return false;
	}

}
