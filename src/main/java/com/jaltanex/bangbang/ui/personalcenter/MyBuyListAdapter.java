/*
 * Backs the purchase list using the drafts row layout: each MyPhurchase row shows its title, its
 * addtime string unchanged, and one of two icons chosen by type. reload() clears the caller's
 * list, resets page to 1, shows the activity's static progress container, hides the list and
 * starts LoadMyBuysTask with this adapter. loadMore() raises page before loading.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.List;

public class MyBuyListAdapter extends BaseAdapter implements Reloadable {

	Context context;
	List<MyPhurchase> items;
	int page;  
	XListView listView;

	public MyBuyListAdapter(Context context, List<MyPhurchase> items, int page,
			XListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		this.page = page;
	}

	public MyPhurchase getPurchase(int position) {
		return items.get(position);
	}

	@Override
	public void reload() {
		items.clear();
		notifyDataSetChanged();
		page=1;
		PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		this.loadData();
	}
	public void loadMore() {
		page++;
		this.loadData();
	}

	public void loadData() {
		new LoadMyBuysTask(this).execute();
	}

	@Override
	public int getCount() {
		return items.size();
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

		MyPhurchase banginfo = getPurchase(position);
		// Kept only for a freshly inflated row; a recycled view supplies its own holder from the
		// tag.
		MyBuyViewHolder vHolder = new MyBuyViewHolder(this);

		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext())
					.inflate(R.layout.item_bang_personal_center_mydrafts, null);
			vHolder.titleText = (TextView) convertView
					.findViewById(R.id.tv_pc_mydrafts_title);
			vHolder.dateText = (TextView) convertView
					.findViewById(R.id.tv_pc_mydrafts_time);
			vHolder.leftImage = (ImageView) convertView
					.findViewById(R.id.iv_pc_mydrafts_states);
			vHolder.rightImage = (ImageView) convertView
					.findViewById(R.id.iv_pc_delete_bg);

			convertView.setTag(vHolder);
		}
		else{
			vHolder=(MyBuyViewHolder)convertView.getTag();

		}
		// The layout's delete image is hidden on every bind, so no row in this list ever shows it.
		vHolder.rightImage.setVisibility(View.GONE);
		vHolder.titleText.setText(banginfo.biaoti);
		// addtime is shown exactly as received, with no date parsing.
		vHolder.dateText.setText(banginfo.addtime);
		// type is compared as a string and must be non-null. Any value other than "20", including
		// an empty string, gets the draft reply icon.
		if(banginfo.type.equals("20"))
		{
			vHolder.leftImage.setImageResource(R.drawable.ico_sale);
		}
			else
		{	
			vHolder.leftImage.setImageResource(R.drawable.ico_bang_draft_reply);
		}

		return convertView;
	}

}
