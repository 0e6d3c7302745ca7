/*
 * Backs both the sale list and the collect list, told apart by listType. Each MySaleSimple row
 * shows a title, a trade count, its addtime string and at most one status tag. A recycled row is
 * first blanked (texts nulled, image cleared, counter and tag area hidden) and then filled, so
 * values from the previous row never survive. reload() and loadMore() drive paging with page reset
 * to 1 or raised before SaleListLoader runs with this adapter.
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
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.List;

public class MySaleListAdapter extends BaseAdapter implements Reloadable{

	Context context;
	List<MySaleSimple> items;
	/**
	 * listType is fixed at construction. The activity passes 10 for its sale list and 20 for its
	 * collect list, and only 20 changes how rows are drawn.
	 */
	int page, listType;
	XListView listView;
	

	public MySaleListAdapter(Context context, List<MySaleSimple> items,
			int page, XListView listView,int type) {
		this.context = context;
		this.items = items;
		this.page = page;
		this.listView = listView;
		this.listType=type;
	}

	public MySaleSimple getSale(int position) {
		return items.get(position);
	}

	@Override
	public void reload() {
		
		items.clear();
		notifyDataSetChanged();
		page = 1;
		PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		this.loadData();
	}

	public void loadMore() {
		page++;
		this.loadData();
	}

	public void loadData() {
		new SaleListLoader(this).execute();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getSale(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MySaleSimple sale = getSale(position);
		SaleListViewHolder viewsHolder=new SaleListViewHolder(this);

		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext())
					.inflate(R.layout.item_bang_personal_center_mysell, null);
			viewsHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_mysell_title);
			viewsHolder.dateView = (TextView) convertView
					.findViewById(R.id.tv_trade_number);
			viewsHolder.thumbView = (ImageView) convertView
					.findViewById(R.id.iv_states);
			viewsHolder.amountView = (TextView) convertView
					.findViewById(R.id.tv_mysell_time);
			viewsHolder.statusView = (TextView) convertView
					.findViewById(R.id.tv_states_txt);
			viewsHolder.extraView = (TextView) convertView
					.findViewById(R.id.tv_mysell_red_number);
			viewsHolder.rowLayout=(RelativeLayout) convertView.findViewById(R.id.ll_states);
			convertView.setTag(viewsHolder);
			}
		else{
			viewsHolder= (SaleListViewHolder) convertView.getTag();
			// Because the row is blanked here, a sale that matches no branch below shows a hidden
			// tag area rather than the previous row's tag.
			viewsHolder.nameView.setText(null);
			viewsHolder.dateView.setText(null);
			viewsHolder.thumbView.setImageBitmap(null);

			viewsHolder.amountView.setText(null);
			viewsHolder.statusView.setText(null);
			viewsHolder.extraView.setText(null);
			viewsHolder.extraView.setVisibility(View.GONE);
			viewsHolder.rowLayout.setVisibility(View.GONE);
		}
		
		viewsHolder.nameView.setText(sale.biaoti);
		viewsHolder.dateView.setText("交易 "+String.valueOf(sale.chengjiaoliang));
		viewsHolder.amountView.setText(sale.addtime);
 
		// Branch order decides the tag: a report or complaint first, then xiajiazhuangtai above
		// zero, then weidu with its count. When none match, a freshly inflated row keeps the
		// layout's default visibility for the tag area, while a recycled one stays hidden.
		if(sale.isjubao>0||sale.istousu>0){
			viewsHolder.rowLayout.setVisibility(View.VISIBLE);
			viewsHolder.thumbView.setImageResource(R.drawable.ico_center_wait);
			viewsHolder.statusView.setText("审核中");
			viewsHolder.statusView.setTextColor(0xFF4C8DCC);
		} 
		else if(sale.xiajiazhuangtai>0){
			viewsHolder.rowLayout.setVisibility(View.VISIBLE);
			viewsHolder.thumbView.setImageResource(R.drawable.ico_center_off);
			viewsHolder.statusView.setText("已下架");
			viewsHolder.statusView.setTextColor(0xFF919191);
		}
		else if(sale.weidu>0){
			viewsHolder.rowLayout.setVisibility(View.VISIBLE);
			viewsHolder.thumbView.setImageResource(R.drawable.ico_center_newbuyer);
			viewsHolder.statusView.setText("新买家");
			viewsHolder.statusView.setTextColor(0xFFFFA304);
			viewsHolder.extraView.setVisibility(View.VISIBLE);
			viewsHolder.extraView.setText(String.valueOf(sale.weidu));
		}
		
		// collect list (type 20): hide the status tags of items that are still listed
		if (listType == 20 && sale.xiajiazhuangtai == 0) {
			Logger.debug("negailist", "hide tags:  "+position+"  saleorcollect:   "+listType);
			viewsHolder.extraView.setVisibility(View.GONE);
			viewsHolder.rowLayout.setVisibility(View.GONE);
		}
		return convertView;
	}

}
