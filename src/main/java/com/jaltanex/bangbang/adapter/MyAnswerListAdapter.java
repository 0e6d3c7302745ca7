/*
 * Pages the current user's answers into an XListView, showing each answer's title, trade count,
 * date and a state badge. refresh clears the rows, resets page to 1, shows loadingView over a
 * hidden listView and starts a MyAnswerLoadTask. loadNextPage advances page and starts the same
 * kind of task. Each task is handed only this adapter, so the answers list passed to the
 * constructor is the one the rows read from.
 */
package com.jaltanex.bangbang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.bangbang.ui.personalcenter.Refreshable;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAnswerListAdapter extends BaseAdapter implements Refreshable {
	Context context;
	List<MyAnswer> answers;
	XListView listView;
	int page;
	ViewGroup loadingView;

	public MyAnswerListAdapter(Context context, List<MyAnswer> answers, int page,
			XListView listView, ViewGroup loadingView) {
		super();
		this.context = context;
		this.answers = answers;
		this.listView = listView;
		this.page = page;
		this.loadingView = loadingView;
	}

	public MyAnswer getAnswer(int position) {
		return answers.get(position);
	}

	public void loadNextPage() {
		// page advances before the load starts. Nothing here moves it back if the load brings
		// nothing.
		page += 1;
		loadAnswers();
	}

	@Override
	public void refresh() {
		// Rows are cleared and the view is told at once, so old rows vanish before the first page
		// arrives.
		answers.clear();
		notifyDataSetChanged();
		page = 1;
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		loadAnswers();
	}

	public void loadAnswers() {
		MyAnswerLoadTask task = new MyAnswerLoadTask(this);
		task.execute();
	}

	@Override
	public int getCount() {
		return answers.size();
	}

	@Override
	public Object getItem(int position) {
		return getAnswer(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAnswer answer = getAnswer(position);
		// A holder is created on every call but dropped when a recycled row already carries one on
		// its tag.
		MyAnswerViewHolder holder = new MyAnswerViewHolder(this);

		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(
					R.layout.item_bang_percon_center_myanswer, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_myanswer_title);
			holder.answerCountView = (TextView) convertView.findViewById(R.id.tv_answer_trade_number);
			holder.stateIconView = (ImageView) convertView.findViewById(R.id.iv_answer_states);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_myanswer_time);
			holder.stateTextView = (TextView) convertView.findViewById(R.id.tv_answer_states_txt);
			holder.redCountView = (TextView) convertView.findViewById(R.id.tv_myanswer_red_number);
			holder.stateContainer = convertView.findViewById(R.id.ll_answer_states);

			convertView.setTag(holder);
		} else {
			holder = (MyAnswerViewHolder) convertView.getTag();
		}

		// The first three characters of biaoti are dropped. A title shorter than three characters
		// makes substring throw.
		holder.titleView.setText(answer.biaoti.substring(3));
		holder.answerCountView.setText("交易 " + String.valueOf(answer.xinxicount));

		// addtime comes as "/Date(millis)/". For example, "/Date(86400000)/" becomes 86400000 ms,
		// which is 1970-01-02 in UTC. Any non-digit left inside makes parseLong throw. A null
		// addtime clears the date text.
		if (answer.addtime != null) {
			Date date = new Date(Long.parseLong(answer.addtime.replace("/Date(", "")
					.replace(")/", "").trim()));
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			holder.timeView.setText(format.format(date));
		} else {
			holder.timeView.setText("");
		}

		// The red count is hidden first so a recycled row does not keep an old one. Only the
		// follow-up state shows it again.
		holder.redCountView.setVisibility(View.GONE);
		// Badge precedence: a report or complaint first, then huiyingZhuangTai 2, then 1, then a
		// positive zhuiwen, then huiyingZhuangTai 0; anything else hides the badge. For example,
		// huiyingZhuangTai 1 with zhuiwen 3 shows the state for 1 and no red count.
		if (answer.isjubao > 0 || answer.istousu > 0) {
			holder.stateContainer.setVisibility(View.VISIBLE);
			holder.stateIconView.setImageResource(R.drawable.ico_center_wait);
			holder.stateTextView.setText("审核中");
			// Text colors are passed as signed ARGB ints.
			holder.stateTextView.setTextColor(-11760180);
		} else {

			if (answer.huiyingZhuangTai == 2) {
				holder.stateContainer.setVisibility(View.VISIBLE);
				holder.stateIconView.setImageResource(R.drawable.ico_center_yes);
				holder.stateTextView.setText("满意答案");
				holder.stateTextView.setTextColor(-13312);
			} else if (answer.huiyingZhuangTai == 1) {
				holder.stateContainer.setVisibility(View.VISIBLE);
				holder.stateIconView.setImageResource(R.drawable.ico_center_sysyes);
				holder.stateTextView.setText("推荐答案");
				holder.stateTextView.setTextColor(-4736325);
			} else if (answer.zhuiwen > 0) {
				holder.stateContainer.setVisibility(View.VISIBLE);
				holder.stateIconView.setImageResource(R.drawable.ico_center_newquestion);
				holder.stateTextView.setText("新追问");
				holder.stateTextView.setTextColor(-8704);
				holder.redCountView.setVisibility(View.VISIBLE);
				holder.redCountView.setText(String.valueOf(answer.zhuiwen));
			} else if (answer.huiyingZhuangTai == 0) {
				holder.stateContainer.setVisibility(View.VISIBLE);
				holder.stateIconView.setImageResource(R.drawable.ico_center_wait);
				holder.stateTextView.setText("等悬赏者采纳");
				holder.stateTextView.setTextColor(-11760180);
			} else {
				holder.stateContainer.setVisibility(View.GONE);
			}

		}
		return convertView;
	}
}
