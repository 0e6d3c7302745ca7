/*
 * Backs the system-warning list with a list of SimpleNotice and a page number. nextPage adds one
 * to the page and reload runs. reset empties the list, goes back to page 1 and then reloads.
 * reload hands this adapter to a new SystemWarningLoadTask. getView shows each notice's title,
 * content, formatted time, and an unread icon when IsRead is 0.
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
public class WarningFragment$MySystemWarningListAdapter extends BaseAdapter {
	Context context;
	public WarningFragment$MySystemWarningListAdapter(Context context,
			List<SimpleNotice> noticeList, int pageNo) {
		this.context = context;
		// Only the reference is stored, so the fragment's noticeList and this adapter work on the
		// same list object.
		this.notices = noticeList;
		this.pageNum = pageNo;
	}


	List<SimpleNotice> notices;
	int pageNum;

	public SimpleNotice getNotice(int position) {
		return notices.get(position);
	}
	/**
	 * 页码加一，进入下一页
	 */
	public void nextPage() {
		this.pageNum++;
		reload();
	}

	public void reset() {
		notices.clear();
		pageNum = 1;
		reload();
	}
	public void reload(){
		new SystemWarningLoadTask(this).execute();
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getNotice(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		SimpleNotice notice = getNotice(position);
		// A new holder is made on every call. For a recycled row it is replaced by the holder
		// already tagged on that row.
		SystemWarningViewHolder holder = new SystemWarningViewHolder(this);
		if (contentView == null) {
			contentView = LayoutInflater.from(context.getApplicationContext())
					.inflate(R.layout.item_bang_pc_system_info_list, null);
			holder.title = (TextView) contentView
					.findViewById(R.id.tv_pc_system_info_title);
			holder.content = (TextView) contentView
					.findViewById(R.id.tv_pc_system_info_content);
			holder.time = (TextView) contentView
					.findViewById(R.id.tv_pc_system_info_time);
			holder.unreadIcon = (ImageView) contentView
					.findViewById(R.id.iv_not_read);
			contentView.setTag(holder);
		} else {
			holder = (SystemWarningViewHolder) contentView.getTag();
		}
		if (notice.IsRead == 0) {
			holder.unreadIcon.setVisibility(View.VISIBLE);
		} else {
			holder.unreadIcon.setVisibility(View.GONE);

		}
		String rawAddTime = notice.Addtime;
		// Addtime must be "/Date(millis)/" with only digits inside. Removing the wrapper leaves
		// the millisecond count, so "/Date(1000)/" becomes 1000. Anything else left inside makes
		// Long.parseLong throw NumberFormatException.
		Date d = new Date(Long.parseLong(rawAddTime
				.replace("/Date(", "").replace(")/", "").trim()));
		SimpleDateFormat timeformatter = new SimpleDateFormat(
				"yyyy.MM.dd  HH:mm");
		holder.time.setText(timeformatter.format(d));
		holder.title.setText(notice.Title);
		holder.content.setText(notice.Contents);
		return contentView;
	}

	

}
