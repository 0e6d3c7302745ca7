/*
 * Backs the buyers grid. loadBuyers starts a BuyerGridLoadTask, which fills buyers on the main
 * thread, calls notifyDataSetChanged and switches between the grid and the fragment's empty
 * notice. getView then binds one buyer per cell: it draws the fragment's default avatar first and
 * lets the image cache replace it with the avatar for the buyer's uid.
 */
package com.jaltanex.bangbang.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.MyBuyer;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the users who bought an answer: avatar and name.
 */
class BuyerGridAdapter extends BaseAdapter {
	final RecommandBuyerInfomationFragment fragment;
	final GridView gridView;
	/**
	 * BuyerGridLoadTask reads and replaces this list; it starts empty, so the grid shows no cells
	 * until a load succeeds.
	 */
	List<MyBuyer> buyers = new ArrayList<MyBuyer>();

	BuyerGridAdapter(RecommandBuyerInfomationFragment fragment, GridView gridView) {
		this.fragment = fragment;
		this.gridView = gridView;
	}

	/**
	 * Loads the buyers of the answer infoId.
	 */
	public void loadBuyers(String infoId) {
		new BuyerGridLoadTask(this).execute(infoId);
	}

	@Override
	public int getCount() {
		return buyers.size();
	}

	@Override
	public Object getItem(int position) {
		return buyers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_bang_buyer_grid, parent, false);
		}
		MyBuyer buyer = buyers.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_buyer_avatar);
		// Resetting to the default before display keeps a recycled cell from showing the previous
		// buyer's avatar while the new one loads.
		avatar.setImageBitmap(fragment.male_default);
		ImageCacheProvider.getImageCache(fragment.getActivity()).display(avatar,
				AvatarUrls.urlFor(buyer.uid));
		((TextView) convertView.findViewById(R.id.tv_buyer_name)).setText(buyer.user_zhenming);
		return convertView;
	}
}
