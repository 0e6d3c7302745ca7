/*
 * Pages the user's followed posts into an XListView, showing each post's title, answer count, date
 * and a status badge with a red counter. refresh clears the rows, resets page to 1, shows
 * loadingView over a hidden listView and starts a MyAttentionLoadTask. loadNextPage advances page
 * and starts the same kind of task. Each task is given only this adapter, so the follows list
 * passed to the constructor is the one the rows read from.
 */
package com.jaltanex.bangbang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.ui.personalcenter.Refreshable;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.tencent.mm.sdk.platformtools.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAttentionListAdapter extends BaseAdapter implements Refreshable {
	Context context;
	List<MyFollow> follows;
	XListView listView;
	int page;
	ViewGroup loadingView;

	public MyAttentionListAdapter(Context context, List<MyFollow> follows, int page,
			XListView listView, ViewGroup loadingView) {
		super();
		this.context = context;
		this.follows = follows;
		this.listView = listView;
		this.page = page;
		this.loadingView = loadingView;
	}

	public MyFollow getFollow(int position) {
		return follows.get(position);
	}

	public void loadNextPage() {
		page += 1;
		// page is incremented before the task starts, and nothing here moves it back.
		loadFollows();
	}

	@Override
	public void refresh() {
		follows.clear();
		// Rows are cleared and the view is notified right away, so old rows disappear while the
		// first page loads.
		notifyDataSetChanged();
		page = 1;
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		loadFollows();
	}

	public void loadFollows() {
		MyAttentionLoadTask task = new MyAttentionLoadTask(this);
		task.execute();
	}

	@Override
	public int getCount() {
		return follows.size();
	}

	@Override
	public Object getItem(int position) {
		return getFollow(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyFollow attention = getFollow(position);
		// A holder is created on every call but dropped when a recycled row already carries one on
		// its tag.
		MyAttentionViewHolder holder = new MyAttentionViewHolder(this);

		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(
					R.layout.item_bang_personal_center_mysell, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_mysell_title);
			holder.answerCountView = (TextView) convertView.findViewById(R.id.tv_trade_number);
			holder.stateIconView = (ImageView) convertView.findViewById(R.id.iv_states);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_mysell_time);
			holder.stateTextView = (TextView) convertView.findViewById(R.id.tv_states_txt);
			holder.redCountView = (TextView) convertView.findViewById(R.id.tv_mysell_red_number);
			holder.stateContainer = (RelativeLayout) convertView.findViewById(R.id.ll_states);
			convertView.setTag(holder);
		} else {
			holder = (MyAttentionViewHolder) convertView.getTag();
		}

		holder.titleView.setText(attention.BiaoTi);
		holder.answerCountView.setText("回答 " + String.valueOf(attention.infocount));

		// addtime must reduce to digits once "/Date(" and ")/" are removed. For example,
		// "/Date(0)/" gives 0 ms, which is 1970-01-01 in UTC. Any other character left inside
		// makes parseLong throw.
		Date date = new Date(
				Long.parseLong(attention.addtime.replace("/Date(", "").replace(")/", "").trim()));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		holder.timeView.setText(format.format(date));

		// Logs each row's position joined to its flag as text, so position 3 with isjubao 1 logs
		// as "31".
		Log.e("attention.isjubao+", String.valueOf(position) + String.valueOf(attention.isjubao));
		Log.e("attention.istousu+", String.valueOf(position) + String.valueOf(attention.istousu));

		// The red count is hidden first so recycled rows drop old values. Only the three counter
		// states show it again.
		holder.redCountView.setVisibility(View.GONE);
		// Badge precedence: a report or complaint first, then XiaJiaZhuangTai, then newcount, then
		// huifucount, then zhuiwencount; a row with none of these gets no badge.
		if (attention.isjubao > 0 || attention.istousu > 0) {
			Log.e("attention.isjubao", String.valueOf(attention.isjubao));
			Log.e("attention.istousu", String.valueOf(attention.istousu));
			holder.stateContainer.setVisibility(View.VISIBLE);
			holder.stateIconView.setImageResource(R.drawable.ico_center_wait);
			holder.stateTextView.setText("审核中");
			holder.stateTextView.setTextColor(-11760180);
		} else {
			if (attention.XiaJiaZhuangTai > 0) {
				holder.stateContainer.setVisibility(View.VISIBLE);
				holder.stateIconView.setImageResource(R.drawable.ico_center_off);
				holder.stateTextView.setText("已下架");
				holder.stateTextView.setTextColor(-7237231);
			} else if (attention.newcount > 0) {
				holder.stateContainer.setVisibility(View.VISIBLE);
				holder.stateIconView.setImageResource(R.drawable.ico_center_newreply);
				holder.stateTextView.setText("新回答");
				holder.stateTextView.setTextColor(-8530300);
				holder.redCountView.setVisibility(View.VISIBLE);
				// All three counters are summed whichever state is chosen. For example, newcount
				// 2, huifucount 1 and zhuiwencount 0 show 3.
				holder.redCountView.setText(String.valueOf(
						attention.newcount + attention.huifucount + attention.zhuiwencount));
			} else if (attention.huifucount > 0) {
				holder.stateContainer.setVisibility(View.VISIBLE);
				holder.stateIconView.setImageResource(R.drawable.ico_center_newreply);
				holder.stateTextView.setText("新回复");
				holder.stateTextView.setTextColor(-8530300);
				holder.redCountView.setVisibility(View.VISIBLE);
				holder.redCountView.setText(String.valueOf(
						attention.newcount + attention.huifucount + attention.zhuiwencount));
			} else if (attention.zhuiwencount > 0) {
				holder.stateContainer.setVisibility(View.VISIBLE);
				holder.stateIconView.setImageResource(R.drawable.ico_center_newquestion);
				holder.stateTextView.setText("新追问");
				holder.stateTextView.setTextColor(-8704);
				holder.redCountView.setVisibility(View.VISIBLE);
				holder.redCountView.setText(String.valueOf(
						attention.newcount + attention.huifucount + attention.zhuiwencount));
			} else {
				holder.stateContainer.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
