/*
 * Toggles a label filter row on each click, keeping the row's InnerLabelFilter item, its CheckBox
 * and the fragment's selected groups in step.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.jaltanex.bangbang.widget.ItemClickCallback;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.InnerLabelFilter;

class LabelFilterItemClickListener implements ItemClickCallback {
	final SightSeeingFragment fragment;

	LabelFilterItemClickListener(SightSeeingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListView tempListView = (ListView) parent;
		String labelName = ((InnerLabelFilter) tempListView.getItemAtPosition(position)).getLabelName();
		CheckBox checkbox = (CheckBox) view.findViewById(R.id.check_item);
		// The CheckBox's current state sets the direction: if it is checked, the label is removed
		// from the groups, and if unchecked, it is added.
		if (checkbox.isChecked()) {
			((InnerLabelFilter) tempListView.getItemAtPosition(position)).setChecked(false);
			checkbox.setChecked(false);
			fragment.removeGroup(labelName);
		} else {
			((InnerLabelFilter) tempListView.getItemAtPosition(position)).setChecked(true);
			checkbox.setChecked(true);
			fragment.addGroup(labelName);

		}

	}

}
