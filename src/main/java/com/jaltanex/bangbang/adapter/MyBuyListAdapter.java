/*
 * Pages the user's purchases into an XListView using the draft row layout, with that layout's
 * delete image hidden and its state icon showing the purchase type. refresh clears the rows,
 * resets page to 1, shows loadingView over a hidden listView and starts a BuyListLoadTask with
 * this adapter. loadNextPage advances page first and then starts the same task.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.bangbang.ui.personalcenter.Refreshable;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.List;

public class MyBuyListAdapter extends BaseAdapter implements Refreshable {
	Context context;
	List<MyPhurchase> purchases;
	XListView listView;
	int page;
	ViewGroup loadingView;

	public MyBuyListAdapter(Context context, List<MyPhurchase> purchases, int page,
			XListView listView, ViewGroup loadingView) {
		super();
		this.context = context;
		this.purchases = purchases;
		this.listView = listView;
		this.page = page;
		this.loadingView = loadingView;
	}

	public MyPhurchase getPurchase(int position) {
		return purchases.get(position);
	}

	public void loadNextPage() {
		// page is advanced before the task starts.
		page += 1;
		loadPurchases();
	}

	@Override
	public void refresh() {
		// Clearing and notifying first empties the view while the first page loads.
		purchases.clear();
		notifyDataSetChanged();
		page = 1;
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		loadPurchases();
	}

	public void loadPurchases() {
		BuyListLoadTask task = new BuyListLoadTask(this);
		task.execute();
	}

	@Override
	public int getCount() {
		return purchases.size();
	}

	@Override
	public Object getItem(int position) {
		return getPurchase(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyPhurchase phurchase = getPurchase(position);
		// A holder is created on every call but dropped when a recycled row already carries one on
		// its tag.
		BuyListViewHolder holder = new BuyListViewHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(
					R.layout.item_bang_personal_center_mydrafts, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_pc_mydrafts_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_pc_mydrafts_time);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_pc_mydrafts_states);
			holder.flagView = (ImageView) convertView.findViewById(R.id.iv_pc_delete_bg);
			convertView.setTag(holder);
		} else {
			holder = (BuyListViewHolder) convertView.getTag();
		}
		// The layout's delete image is hidden on every bind, and nothing in this adapter shows it.
		holder.flagView.setVisibility(View.GONE);
		holder.titleView.setText(phurchase.biaoti);
		// addtime is shown as the raw string, with no date parsing.
		holder.timeView.setText(phurchase.addtime);

		// Only the exact string "20" picks the sale icon, and every other type gets the reply
		// icon. A null type makes equals throw.
		if (phurchase.type.equals("20")) {
			holder.avatarView.setImageResource(R.drawable.ico_sale);
		} else {
			holder.avatarView.setImageResource(R.drawable.ico_bang_draft_reply);
		}

		return convertView;
	}
}
