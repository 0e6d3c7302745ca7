/*
 * Callback type of SearchRecordPopup.listener; it only redeclares onItemClick.
 */
package com.jaltanex.bangbang.widget;

import android.view.View;
import android.widget.AdapterView;

public interface ItemClickCallback extends AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
