/*
 * Keeps references to one complaint row's three text views and unread icon, together with the
 * adapter that created the row.
 */
package com.jaltanex.bangbang.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表对象的容器ViewHolder,以便优化列表性能
 * 
 */
class ComplainItemHolder {
	final MySystemReportListAdapter adapter;
	TextView titleText, contentText, timeText;
	ImageView unreadIcon;

	ComplainItemHolder(MySystemReportListAdapter mySystemReportListAdapter) {
		this.adapter = mySystemReportListAdapter;
	}
}
