/*
 * Supplies the feed rows for BeamUserCentreActivity. items holds the loaded DynamicItem entries.
 * reload and nextPage set pageNo, show the activity's progress bar and start a DynamicLoadTask for
 * this adapter. getView picks one of four holder classes from the item's type, creates a fresh
 * view with it, then calls the bind method that matches that type.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltanex.qd.entity.DynamicItem;

import java.util.ArrayList;
import java.util.List;

class DynamicItemAdapter extends BaseAdapter {

	DynamicItemAdapter(BeamUserCentreActivity activity) {
		this.activity = activity;
	}

	final BeamUserCentreActivity activity;

	/**
	 * 列表内容源
	 */
	public List<DynamicItem> items = new ArrayList<DynamicItem>();
	/** 下一页第几页 */
	public int pageNo;

	/**
	 * Shared by reload and nextPage; pageNo must already hold the page to fetch.
	 */
	private void loadPage() {
		activity.progressBar.setVisibility(View.VISIBLE);
		new DynamicLoadTask(this).execute();
	}

	public DynamicItem itemAt(int position) {
		// Returns null only when the list is empty; any other out-of-range position throws from
		// List.get.
		return items.isEmpty() ? null : items.get(position);
	}

	/**
	 * pageNo starts at 0, so nextPage before any reload fetches page 1.
	 */
	public void nextPage() {
		pageNo++;
		loadPage();
	}

	public void reload() {
		pageNo = 1;
		loadPage();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return itemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Every type returned here must lie in 0..25 because getViewTypeCount reports 26.
		return items.isEmpty() ? 0 : itemAt(position).type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		SaleRewardMessageHolder saleRewardHolder = null;
		AttentionMessageHolder attentionMessageHolder = null;
		DynamicItemHolder dynamicHolder = null;
		TradeShowCloudHolder tradeShowHolder = null;

		DynamicItem item = itemAt(position);
		// 按条目类型创建视图
		switch (getItemViewType(position)) {
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				tradeShowHolder = new TradeShowCloudHolder(this, item);
				v = tradeShowHolder.createView();
				v.setTag(tradeShowHolder);
				break;
			case 10:
			case 11:
			case 12:
			case 23:
				dynamicHolder = new DynamicItemHolder(this, item);
				v = dynamicHolder.createView();
				v.setTag(dynamicHolder);
				break;
			case 13:
			case 15:
			case 17:
			case 20:
			case 22:
			case 24:
				attentionMessageHolder = new AttentionMessageHolder(this, item);
				v = attentionMessageHolder.createView();
				v.setTag(attentionMessageHolder);
				break;
			case 14:
			case 16:
			case 18:
			case 19:
			case 21:
			case 25:
				saleRewardHolder = new SaleRewardMessageHolder(this, item);
				v = saleRewardHolder.createView();
				v.setTag(saleRewardHolder);
				break;
			// Types 0, 1 and any value outside the groups above create nothing, so convertView is
			// returned as is and may be null.
			default:
				break;
		}
		// 按条目类型绑定数据
		switch (getItemViewType(position)) {
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				tradeShowHolder.bind();
				break;
			case 10:
			case 11:
			case 12:
				dynamicHolder.bindAll();
				break;
			case 13:
				attentionMessageHolder.bindFollow();
				break;
			case 14:
				saleRewardHolder.bindFollow();
				break;
			case 15:
				attentionMessageHolder.bindFavorite();
				break;
			case 16:
				saleRewardHolder.bindFavorite();
				break;
			case 17:
				attentionMessageHolder.bindGive();
				break;
			case 18:
				saleRewardHolder.bindGive();
				break;
			case 19:
				saleRewardHolder.bindVisit();
				break;
			case 20:
				attentionMessageHolder.bindReward();
				break;
			case 21:
				saleRewardHolder.bindFollowed();
				break;
			case 22:
				attentionMessageHolder.bindVisit();
				break;
			case 23:
				dynamicHolder.bindAll();
				break;
			case 24:
				attentionMessageHolder.bindPurchase();
				break;
			case 25:
				saleRewardHolder.bindPurchase();
				break;
			default:
				break;
		}
		return v;
	}

	@Override
	public int getViewTypeCount() {
		// The largest type used, 25, plus one.
		return 26;
	}
}
