/*
 * Backs the reward list: each MySaleSimple row shows a title, an answer count, its addtime string
 * unchanged and at most one status tag. It uses the same row layout as the sale and attention
 * lists. reload() empties the caller's list, resets page to 1, shows the activity's static
 * progress container, hides the list and hands this adapter to LoadMyRewardsTask. loadMore()
 * raises page first. Recycled rows reuse the MyRewardViewHolder kept in the view's tag.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.MySaleSimple;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.List;

public class MyRewardListAdapter extends BaseAdapter implements Reloadable{

	Context context;
	List<MySaleSimple> items;
	int page;
	XListView listView;
	

	public MyRewardListAdapter(Context context, List<MySaleSimple> items, int page,XListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		this.page=page;
	}

	public MySaleSimple getReward(int position) {
		return items.get(position);
	}

	@Override
	public void reload() {
		// items is the list the caller passed in. In the activity this is the shared saleList, so
		// clearing it here empties that list.
		items.clear();
		notifyDataSetChanged();
		// Reset before loadData, so the load started below begins from the first page.
		page=1;
		PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		this.loadData();
	}
	public void loadMore() {
		// The page is incremented before loading, so each call requests the page after the last one
		// asked for; a page that failed is asked for again.
		page++;
		this.loadData();
	}

	public void loadData() {
		new LoadMyRewardsTask(this).execute();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getReward(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		MySaleSimple sale = getReward(position);
		// Kept only when a row is inflated; for a recycled view the holder stored in its tag takes
		// over.
		MyRewardViewHolder vHolder = new MyRewardViewHolder(this);
		 
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext())
					.inflate(R.layout.item_bang_personal_center_mysell, null);
			vHolder.titleText = (TextView) convertView
					.findViewById(R.id.tv_mysell_title);
			vHolder.dateText = (TextView) convertView
					.findViewById(R.id.tv_trade_number);
			vHolder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_states);
			vHolder.statusText = (TextView) convertView
					.findViewById(R.id.tv_mysell_time);
			vHolder.priceText = (TextView) convertView
					.findViewById(R.id.tv_states_txt);
			vHolder.countText = (TextView) convertView
					.findViewById(R.id.tv_mysell_red_number);
			vHolder.itemLayout=(RelativeLayout) convertView.findViewById(R.id.ll_states);
			convertView.setTag(vHolder);
			}
		else{
			vHolder=(MyRewardViewHolder)convertView.getTag();
		}
		vHolder.titleText.setText(sale.biaoti);
		vHolder.dateText.setText("回答 "+String.valueOf(sale.huidashu));
		// Shown as received, without the "/Date(...)/" parsing the answer and attention lists
		// apply.
		vHolder.statusText.setText(sale.addtime);
		 
		// Hidden before the branches, so a recycled row shows the counter only when weidu is
		// positive.
		vHolder.countText.setVisibility(View.GONE);
		// The first match wins. A report or complaint flag suppresses the weidu badge even when
		// weidu is positive: istousu 1 with weidu 5 shows 审核中 and no counter.
		if(sale.isjubao>0||sale.istousu>0){
			vHolder.itemLayout.setVisibility(View.VISIBLE);
			vHolder.imageView.setImageResource(R.drawable.ico_center_wait);
			vHolder.priceText.setText("审核中");
			vHolder.priceText.setTextColor(0xFF4C8DCC);
		} 
		else if(sale.xiajiazhuangtai>0){
			vHolder.itemLayout.setVisibility(View.VISIBLE);
			vHolder.imageView.setImageResource(R.drawable.ico_center_off);
			vHolder.priceText.setText("已下架");
			vHolder.priceText.setTextColor(0xFF919191);
		}
		else if(sale.weidu>0){
			vHolder.itemLayout.setVisibility(View.VISIBLE);
			vHolder.imageView.setImageResource(R.drawable.ico_center_newreply);
			vHolder.priceText.setText("新回答");
			vHolder.priceText.setTextColor(0xFF7DD684);
			vHolder.countText.setVisibility(View.VISIBLE);
			vHolder.countText.setText(String.valueOf(sale.weidu));
		}
		else{
			// With no flag set and weidu at or below zero, the whole tag area is hidden.
			vHolder.itemLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

}
