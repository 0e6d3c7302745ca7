/*
 * Backs the followed-items list: each MyFollow row gets a title, an answer count, a formatted date
 * and at most one status tag. reload() empties the caller's list, resets page to 1, shows the
 * activity's static progress container, hides the list and starts LoadMyAttentionsTask with this
 * adapter. loadMore() raises page before loading. Rows are recycled through the
 * MyAttentionViewHolder stored in each view's tag; a new holder is built on every call but kept
 * only for a freshly inflated row.
 */
package com.jaltanex.bangbang.ui.personalcenter;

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
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.tencent.mm.sdk.platformtools.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAttentionListAdapter extends BaseAdapter implements Reloadable {
	Context context;
	List<MyFollow> items;
	int page;
	XListView listView;

	public MyAttentionListAdapter(Context context, List<MyFollow> items,
			int page, XListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		this.page = page;
	}

	public MyFollow getFollow(int position) {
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
		new LoadMyAttentionsTask(this).execute();
	}

	@Override
	public int getCount() {
		return items.size();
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
		MyAttentionViewHolder vHolder = new MyAttentionViewHolder(this);

		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext())
					.inflate(R.layout.item_bang_personal_center_mysell, null);
			vHolder.titleText = (TextView) convertView
					.findViewById(R.id.tv_mysell_title);
			vHolder.dateText = (TextView) convertView
					.findViewById(R.id.tv_trade_number);
			vHolder.avatarImage = (ImageView) convertView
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
			vHolder=(MyAttentionViewHolder)convertView.getTag();

		}
		vHolder.titleText.setText(attention.BiaoTi);
		vHolder.dateText.setText("回答 " + String.valueOf(attention.infocount));
		// No null check precedes this, so addtime must be non-null. The "/Date(" and ")/" wrapper
		// is stripped and the remainder parsed as epoch milliseconds, e.g. "/Date(123)/" gives
		// 123. Anything other than a plain long throws NumberFormatException.
		Date d = new Date(Long.parseLong(attention.addtime.replace("/Date(", "")
				.replace(")/", "").trim()));
		// SimpleDateFormat uses the device's default time zone, so one timestamp can show a
		// different day on devices in other zones.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String timer = sdf.format(d);
		vHolder.statusText.setText(timer);
		// These error-level logs run for every row bound. Position and flag are concatenated
		// without a separator, so position 4 with isjubao 0 prints "40".
		Log.e("attention.isjubao+",String.valueOf(position)+String.valueOf(attention.isjubao));
		Log.e("attention.istousu+",String.valueOf(position)+String.valueOf(attention.istousu));
		// Hidden before the branches; only the three counter branches show it again, so a recycled
		// row never keeps an old badge.
		vHolder.countText.setVisibility(View.GONE);
		// The first match wins: the report and complaint flags outrank XiaJiaZhuangTai, and
		// XiaJiaZhuangTai outranks the three counters.
		if (attention.isjubao > 0 || attention.istousu > 0) {
			Log.e("attention.isjubao",String.valueOf(attention.isjubao));
			Log.e("attention.istousu",String.valueOf(attention.istousu));

			vHolder.itemLayout.setVisibility(View.VISIBLE);

			vHolder.avatarImage
					.setImageResource(R.drawable.ico_center_wait);
			vHolder.priceText.setText("审核中");
			vHolder.priceText.setTextColor(0xFF4C8DCC);
		}
		else if(attention.XiaJiaZhuangTai>0){
			vHolder.itemLayout.setVisibility(View.VISIBLE);

			vHolder.avatarImage.setImageResource(R.drawable.ico_center_off);
			vHolder.priceText.setText("已下架");
			vHolder.priceText.setTextColor(0xFF919191);
		}
		
		else if(attention.newcount>0){
			// In each counter branch the badge shows the sum of all three counters, while the
			// label comes from the first one above zero. For example, newcount 0, huifucount 2 and
			// zhuiwencount 1 show 新回复 with a badge of 3.
			vHolder.itemLayout.setVisibility(View.VISIBLE);

			vHolder.avatarImage.setImageResource(R.drawable.ico_center_newreply);
			vHolder.priceText.setText("新回答");
			vHolder.priceText.setTextColor(0xFF7DD684);
			vHolder.countText.setVisibility(View.VISIBLE);
			vHolder.countText.setText(String.valueOf(attention.newcount+attention.huifucount+attention.zhuiwencount));
		}else if(attention.huifucount>0){
			vHolder.itemLayout.setVisibility(View.VISIBLE);

			vHolder.avatarImage.setImageResource(R.drawable.ico_center_newreply);
			vHolder.priceText.setText("新回复");
			vHolder.priceText.setTextColor(0xFF7DD684);
			vHolder.countText.setVisibility(View.VISIBLE);
			vHolder.countText.setText(String.valueOf(attention.newcount+attention.huifucount+attention.zhuiwencount));
		}
		else if(attention.zhuiwencount>0){
			vHolder.itemLayout.setVisibility(View.VISIBLE);

			vHolder.avatarImage.setImageResource(R.drawable.ico_center_newquestion);
			vHolder.priceText.setText("新追问");
			vHolder.priceText.setTextColor(0xFFFFDE00);
			vHolder.countText.setVisibility(View.VISIBLE);
			vHolder.countText.setText(String.valueOf(attention.newcount+attention.huifucount+attention.zhuiwencount));

		}
		else
			vHolder.itemLayout.setVisibility(View.GONE);

		return convertView;

	}
}
