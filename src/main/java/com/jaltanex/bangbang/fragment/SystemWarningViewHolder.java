/*
 * Fields for one reminder row's title, content and time text views and its unread icon, tied to
 * the adapter that created the holder.
 */
package com.jaltanex.bangbang.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one reminder row.
 */
class SystemWarningViewHolder {
	final WarningFragment$MySystemWarningListAdapter adapter;
	TextView title, content, time;
	ImageView unreadIcon;

	SystemWarningViewHolder(WarningFragment$MySystemWarningListAdapter adapter) {
		this.adapter = adapter;
	}
}
