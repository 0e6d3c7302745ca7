/*
 * Backs the list of the user's answers: each MyAnswer row gets a title, a trade count, a formatted
 * date and at most one status tag, picked by a fixed priority. The adapter wraps the caller's
 * list, which reload() clears and which is filled by a LoadMyAnswersTask built with this adapter.
 * page starts at the constructor value, reload() resets it to 1, and loadMore() raises it before
 * each load. reload() shows the activity's static progress container, so
 * PersonCenterInfoListActivity.listProgressContainer must already be assigned.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MyAnswerListAdapter extends BaseAdapter implements Reloadable {

	Context context;
	/**
	 * The caller's List object is stored as is, so clearing it in reload() also empties the list
	 * the caller holds.
	 */
	List<MyAnswer> items;
	int page;
	XListView listView;

	public MyAnswerListAdapter(Context context, List<MyAnswer> items, int page,
			XListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		this.page = page;
	}

	public MyAnswer getAnswer(int position) {
		return items.get(position);
	}

	@Override
	public void reload() {
		// Clearing before notifyDataSetChanged makes getCount report 0, so the rows disappear
		// before the first page arrives.
		items.clear();
		notifyDataSetChanged();
		// Reset before loadData, so the load started below sees page 1 rather than the page after
		// the last one loaded.
		page=1;
		PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		this.loadData();
	}
	/**
	 * The page is incremented before loading, so the first loadMore after reload() requests page
	 * 2, or page 1 again if the reload failed.
	 */
	public void loadMore() {
		page++;
		this.loadData();
	}

	public void loadData() {
		new LoadMyAnswersTask(this).execute();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getAnswer(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyAnswer banginfo = getAnswer(position);
		// This holder is kept only when a new row is inflated; for a recycled view it is replaced
		// by the holder already stored in the view's tag.
		MyAnswerViewHolder vHolder = new MyAnswerViewHolder(this);

		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext())
					.inflate(R.layout.item_bang_percon_center_myanswer, null);
			vHolder.titleText = (TextView) convertView
					.findViewById(R.id.tv_myanswer_title);
			vHolder.dateText = (TextView) convertView
					.findViewById(R.id.tv_answer_trade_number);
			vHolder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_answer_states);
			vHolder.statusText = (TextView) convertView
					.findViewById(R.id.tv_myanswer_time);
			vHolder.priceText = (TextView) convertView
					.findViewById(R.id.tv_answer_states_txt);
			vHolder.countText = (TextView) convertView
					.findViewById(R.id.tv_myanswer_red_number);
			vHolder.contentLayout=convertView.findViewById(R.id.ll_answer_states);
			convertView.setTag(vHolder);
		}
		else{
			vHolder=(MyAnswerViewHolder)convertView.getTag();
		}
		// substring(3) drops the first three characters of biaoti, so biaoti needs at least three
		// characters or StringIndexOutOfBoundsException is thrown.
		vHolder.titleText.setText(banginfo.biaoti.substring(3));
		vHolder.dateText.setText("交易 "+String.valueOf(banginfo.xinxicount));
		// The "/Date(" and ")/" wrapper is stripped and the rest is parsed as epoch milliseconds,
		// e.g. "/Date(123)/" gives 123. The remainder must be a plain long, or Long.parseLong
		// throws NumberFormatException. A null addtime clears the text, so a recycled row never
		// shows an old date.
		if(banginfo.addtime!=null){
			Date d = new Date(Long.parseLong(banginfo.addtime.replace("/Date(", "").
							 replace(")/", "").trim())); 
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			String dateTime=sdf.format(d);
			vHolder.statusText.setText(dateTime);
		}else{
			vHolder.statusText.setText("");
		}
		
		// Hidden first; only the zhuiwen branch shows it again, so a recycled row never keeps an
		// old count.
		vHolder.countText.setVisibility(View.GONE);
		// The first matching branch wins. For example, huiyingZhuangTai 0 with zhuiwen 3 shows the
		// 新追问 tag with a count of 3, not the waiting tag.
		if(banginfo.isjubao>0||banginfo.istousu>0){
			vHolder.contentLayout.setVisibility(View.VISIBLE);
			vHolder.imageView.setImageResource(R.drawable.ico_center_wait);
			vHolder.priceText.setText("审核中");
			vHolder.priceText.setTextColor(0xFF4C8DCC);
		}
		else if(banginfo.huiyingZhuangTai==2){
			vHolder.contentLayout.setVisibility(View.VISIBLE);
			vHolder.imageView.setImageResource(R.drawable.ico_center_yes);
			vHolder.priceText.setText("满意答案");
			 vHolder.priceText.setTextColor(0xFFFFCC00);
		}else if(banginfo.huiyingZhuangTai==1){
			vHolder.contentLayout.setVisibility(View.VISIBLE);
			vHolder.imageView
					.setImageResource(R.drawable.ico_center_sysyes);
			vHolder.priceText.setText("推荐答案");
			vHolder.priceText.setTextColor(0xFFB7BABB);
		}else if(banginfo.zhuiwen>0){
			vHolder.contentLayout.setVisibility(View.VISIBLE);
			vHolder.imageView
					.setImageResource(R.drawable.ico_center_newquestion);
			vHolder.priceText.setText("新追问");
			vHolder.priceText.setTextColor(0xFFFFDE00);
			vHolder.countText.setVisibility(View.VISIBLE);
			vHolder.countText.setText(String.valueOf(banginfo.zhuiwen));
			
		}else if(banginfo.huiyingZhuangTai==0){
			vHolder.contentLayout.setVisibility(View.VISIBLE);
			vHolder.imageView.setImageResource(R.drawable.ico_center_wait);
			vHolder.priceText.setText("等悬赏者采纳");
			vHolder.priceText.setTextColor(0xFF4C8DCC);

		}
		else {
			// Reached when no flag or follow-up is set and huiyingZhuangTai is none of 0, 1 or 2;
			// the whole tag area is hidden.
			vHolder.contentLayout.setVisibility(View.GONE);
 
		}
		return convertView;
	}

}
