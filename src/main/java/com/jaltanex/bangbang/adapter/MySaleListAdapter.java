/*
 * Backs the XListView of sale items with a separate loading view. Its paging matches
 * MyRewardListAdapter: refresh clears items and restarts at page 1, loadNextPage increments page,
 * and each load starts a new SaleListLoadTask bound to this adapter. getView binds each
 * MySaleSimple row with a trade count and one status badge, and the mode given at construction can
 * hide that badge.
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
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.List;

public class MySaleListAdapter extends BaseAdapter implements Refreshable {

	Context context;
	List<MySaleSimple> items;
	int page;
	XListView listView;
	/**
	 * Taken from the constructor's saleorcollect argument; only the value 20 changes rendering, in
	 * getView.
	 */
	int mode;
	ViewGroup loadingView;

	public MySaleListAdapter(Context context, List<MySaleSimple> items,
			int page, XListView listView, int saleorcollect,
			ViewGroup loadingView) {
		super();
		this.context = context;
		this.items = items;
		this.page = page;
		this.listView = listView;
		this.mode = saleorcollect;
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
		notifyDataSetChanged();
		// Items are cleared and notified before the page resets, so the empty list shows while the
		// first page loads.
		page = 1;
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		loadData();
	}

	public void loadData() {
		// 异步加载列表
		SaleListLoadTask task = new SaleListLoadTask(this);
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
		// The id is the position itself, not a value taken from the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MySaleSimple my = getSaleAt(position);
		final Context context = this.context.getApplicationContext();
		// Built fresh on every call but replaced by the tag's holder when a view is recycled.
		SaleListViewHolder holder = new SaleListViewHolder(this);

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
			// 复用时先清空内容，避免图标和状态残留
			holder = (SaleListViewHolder) view.getTag();
			holder.titleView.setText(null);
			holder.timeView.setText(null);
			holder.imageView.setImageBitmap(null);
			holder.priceView.setText(null);
			holder.statusView.setText(null);
			holder.countView.setText(null);
			holder.countView.setVisibility(View.GONE);
			holder.rowLayout.setVisibility(View.GONE);
		}

		holder.titleView.setText(my.biaoti);
		// This row shows chengjiaoliang where MyRewardListAdapter shows huidashu, in the same
		// layout slot.
		holder.timeView.setText("交易 " + String.valueOf(my.chengjiaoliang));
		holder.priceView.setText(my.addtime);

		// 设置图标和加载的状态
		if (my.isjubao > 0 || my.istousu > 0) {
			holder.rowLayout.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(R.drawable.ico_center_wait);
			holder.statusView.setText("审核中");
			holder.statusView.setTextColor(0xFF4C8DCC);
		}

		else {
			if (my.xiajiazhuangtai > 0) {
				holder.rowLayout.setVisibility(View.VISIBLE);
				holder.imageView.setImageResource(R.drawable.ico_center_off);
				holder.statusView.setText("已下架");
				holder.statusView.setTextColor(0xFF919191);
			} else if (my.weidu > 0) {
				holder.rowLayout.setVisibility(View.VISIBLE);
				holder.imageView
						.setImageResource(R.drawable.ico_center_newbuyer);
				holder.statusView.setText("新买家");
				holder.statusView.setTextColor(0xFFFFA304);
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText((String.valueOf(my.weidu)));

			}
		}
		// 模式为20且未下架时，隐藏状态标记
		if ((mode == 20) && (my.xiajiazhuangtai == 0)) {
			Logger.debug("negailist", "hide tags:  " + position
					+ "  saleorcollect:   " + mode);
			holder.countView.setVisibility(View.GONE);
			holder.rowLayout.setVisibility(View.GONE);
		}
		return view;
	}

}
