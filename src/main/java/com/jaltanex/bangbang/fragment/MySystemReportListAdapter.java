/*
 * Adapts a list of notices to list rows and drives paged loading over a list shared with the
 * caller. loadData starts a ComplainListLoadTask with this adapter, and loadNextPage advances
 * pageNo before loading. refresh empties the list, redraws and restarts from page 1.
 */
package com.jaltanex.bangbang.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.SimpleNotice;
import com.jaltanex.resources.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MySystemReportListAdapter extends BaseAdapter {
	Context context;
	List<SimpleNotice> notices;
	int pageNo;
	
	public MySystemReportListAdapter(Context context,
			List<SimpleNotice> systemReportEntities, int pageNo) {
		this.context = context;
		this.notices = systemReportEntities;
		this.pageNo = pageNo;
	}

	public SimpleNotice getNotice(int position){
		return notices.get(position);
	}

	public void loadNextPage() {
		pageNo ++;
		loadData();
	}
	
	/**
	 * Clears and notifies before loading, so the old rows vanish at once instead of mixing with
	 * the page 1 results.
	 */
	public void refresh() {
		notices.clear();
		notifyDataSetChanged();
		pageNo = 1;		
		loadData();
	}
	
	public void loadData() {
		new ComplainListLoadTask(this).execute();
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return getNotice(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		SimpleNotice notice = getNotice(position);
		// A fresh holder is made on every call, but it is replaced by the stored one when a row is
		// recycled.
		ComplainItemHolder holder = new ComplainItemHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(
					R.layout.item_bang_pc_system_info_list, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_pc_system_info_title);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_pc_system_info_content);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_pc_system_info_time);
			holder.unreadIcon = (ImageView) convertView.findViewById(R.id.iv_not_read);
			convertView.setTag(holder);
		} else {
			holder = (ComplainItemHolder) convertView.getTag();
		}

		// IsRead 0 shows the unread marker, and any other value hides it, which also resets
		// recycled rows.
		if (notice.IsRead == 0){
			holder.unreadIcon.setVisibility(View.VISIBLE);
		}
		else {
			holder.unreadIcon.setVisibility(View.GONE);
		}
		// Strips the /Date( and )/ wrapper and reads the rest as epoch milliseconds, so
		// /Date(1000)/ becomes one second after the epoch. Anything other than a plain number left
		// over makes Long.parseLong throw.
		Date date = new Date(Long.parseLong(notice.Addtime.replace("/Date(", "").replace(")/","").trim()));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
		holder.timeText.setText(dateFormat.format(date));
		holder.titleText.setText(notice.Title);
		holder.contentText.setText(notice.Contents);

		return convertView;
	}
}
