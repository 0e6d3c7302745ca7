/*
 * Backs the XListView of rewards the user posted, with a separate loading view. refresh clears the
 * items, resets page to 1, shows the loading view and hides the list before loading. loadNextPage
 * increments page first, and each load starts a new RewardListLoadTask bound to this adapter.
 * getView binds each MySaleSimple row and picks at most one status badge.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.MySaleSimple;
import com.jaltanex.bangbang.ui.personalcenter.Refreshable;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.List;

public class MyRewardListAdapter extends BaseAdapter implements Refreshable {

	Context context;
	List<MySaleSimple> items;
	XListView listView;
	/**
	 * Number of the page last requested; refresh sets it to 1 and loadNextPage raises it before
	 * loading.
	 */
	int page;
	ViewGroup loadingView;

	public MyRewardListAdapter(Context context, List<MySaleSimple> items,
			int page, XListView lstComment2, ViewGroup loadingView) {
		super();
		this.context = context;
		this.items = items;
		this.listView = lstComment2;
		this.page = page;
		this.loadingView = loadingView;
	}

	public MySaleSimple getSaleAt(int position) {
		return items.get(position);
	}

	public void loadNextPage() {
		page++;
		loadData();
	}

	@Override
	public void refresh() {
		items.clear();
		// Notifying right after clearing keeps the list from drawing rows that are no longer in
		// items while the load runs.
		notifyDataSetChanged();
		page = 1;
		loadingView.setVisibility(View.VISIBLE);
		// INVISIBLE, not GONE, keeps the list's space in the layout while the loading view shows.
		listView.setVisibility(View.INVISIBLE);
		loadData();
	}

	public void loadData() {
		// 异步加载我发布的悬赏，
		RewardListLoadTask task = new RewardListLoadTask(this);
		task.execute();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getSaleAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when items are inserted or removed above a
		// row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MySaleSimple my = getSaleAt(position);
		final Context context = this.context.getApplicationContext();
		// A new holder is built on every call but is used only when a row is inflated; a recycled
		// view brings its own holder through its tag.
		RewardListViewHolder holder = new RewardListViewHolder(this);

		View view = null;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_bang_personal_center_mysell, null);
			holder.titleView = (TextView) view
					.findViewById(R.id.tv_mysell_title);
			holder.timeView = (TextView) view
					.findViewById(R.id.tv_trade_number);
			holder.imageView = (ImageView) view.findViewById(R.id.iv_states);
			holder.priceView = (TextView) view
					.findViewById(R.id.tv_mysell_time);
			holder.statusView = (TextView) view
					.findViewById(R.id.tv_states_txt);
			holder.countView = (TextView) view
					.findViewById(R.id.tv_mysell_red_number);
			holder.rowLayout = (RelativeLayout) view
					.findViewById(R.id.ll_states);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (RewardListViewHolder) view.getTag();
		}

		holder.titleView.setText(my.biaoti);
		holder.timeView.setText("回答 " + String.valueOf(my.huidashu));
		holder.priceView.setText(my.addtime);
		// 设置图标和加载的状态
		holder.rowLayout.setVisibility(View.GONE);
		holder.countView.setVisibility(View.GONE);

		// Priority runs from isjubao or istousu, to xiajiazhuangtai, to weidu; for example,
		// isjubao 1 with weidu 5 shows only 审核中 and no count.
		if (my.isjubao > 0 || my.istousu > 0) {
			holder.rowLayout.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(R.drawable.ico_center_wait);
			holder.statusView.setText("审核中");
			holder.statusView.setTextColor(0xFF4C8DCC);
		} else {
			if (my.xiajiazhuangtai > 0) {
				holder.rowLayout.setVisibility(View.VISIBLE);
				holder.imageView.setImageResource(R.drawable.ico_center_off);
				holder.statusView.setText("已下架");
				holder.statusView.setTextColor(0xFF919191);
			} else {
				// Only this case shows the count; for example, weidu 3 shows 新回答 with 3 beside it.
				if (my.weidu > 0) {
					holder.rowLayout.setVisibility(View.VISIBLE);
					holder.imageView
							.setImageResource(R.drawable.ico_center_newreply);
					holder.statusView.setText("新回答");
					holder.statusView.setTextColor(0xFF7DD684);
					holder.countView.setVisibility(View.VISIBLE);
					holder.countView.setText((String.valueOf(my.weidu)));
				}
			}
		}
		return view;
	}

}
