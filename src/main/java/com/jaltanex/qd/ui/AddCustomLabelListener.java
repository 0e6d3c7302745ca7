/*
 * Handles a tap on the search header's right button. It saves the current search term as a custom,
 * pre-checked label filter, unless a label with that name already exists, in which case it only
 * shows an info message.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.InnerLabelFilter;

class AddCustomLabelListener implements View.OnClickListener {

	final SearchResultActivity activity;

	final String labelName;

	AddCustomLabelListener(SearchResultActivity searchResultActivity, String labelName) {
		activity = searchResultActivity;
		this.labelName = labelName;
	}

	@Override
	public void onClick(View view) {
		// The button switches to its pressed look and is disabled before the duplicate check, so
		// it stays disabled in both outcomes.
		activity.header.right_button.setBackgroundResource(R.drawable.bt_add_to_label_pressed);
		activity.header.right_button.setClickable(false);
		activity.header.right_button.setEnabled(false);

		Boolean check = activity.hasLabel(labelName);
		if (check) {
			AppMsg.makeText(activity.activity, "已存在该标签", AppMsg.STYLE_INFO).show();
		} else {
			InnerLabelFilter ii = new InnerLabelFilter();
			ii.setLabelName(labelName);
			ii.setType("自定义");
			ii.setChecked(true);
			activity.checkedFilters.add(ii);
			// The whole checkedFilters list is stored again under the checkedFilter key, so the
			// newly added label is kept with the others.
			activity.store.put("checkedFilter", activity.checkedFilters);
			AppMsg.makeText(activity.activity, "已加入自定义标签", AppMsg.STYLE_INFO).show();
		}
	}

}
