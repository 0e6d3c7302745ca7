/*
 * Base for answer lists that render each AppendQuestionsReply as a row and give every row its own
 * click handler. Subclasses supply the refresh and load-finished hooks, the search word and key,
 * and markOwnAnswer, which getView calls for rows posted by the current account. search records a
 * title and starts a FriendsAnswersLoadTask with this adapter and the word. updateListHeight sizes
 * the container to contentHeight, so contentHeight must be set before it is called.
 */
package com.jaltanex.bangbang.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.AppendQuestionsReply;
import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class FriendsAnswersAdapter extends BaseAdapter {
	public List<AppendQuestionsReply> answers = new ArrayList<AppendQuestionsReply>();
	Activity activity;
	public int contentHeight;
	protected LinearLayout container;
	// sent as the answer screen's category and location, as the other callers of that screen do
	String query = LocationHelper.currentCity;
	private ViewGroup.LayoutParams layoutParams;
	/**
	 * Cleared when a row with jiaobiao 2 is bound. Nothing here sets it back, so it stays false
	 * once such a row has been shown.
	 */
	boolean showSeparator = true;
	String keyword = "全部";
	String searchTitle;
	String answerTitle;

	public FriendsAnswersAdapter(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = (LinearLayout) container;

	}

	public AppendQuestionsReply getAnswer(int position) {
		return answers.get(position);
	}

	public abstract void onRefresh();

	public abstract void onLoadFinished();

	/**
	 * Reuses the container's existing layout params, so the container must already have them. The
	 * height is set in pixels to contentHeight.
	 */
	public void updateListHeight() {
		layoutParams = container.getLayoutParams();
		layoutParams.height = contentHeight;
		container.setLayoutParams(layoutParams);
	}

	public abstract String getSearchWord();

	public abstract String getSearchKey();

	public abstract void markOwnAnswer();

	public void search(final String searchWord, String keyword) {
		// The keyword argument is stored in searchTitle, not in the keyword field.
		this.searchTitle = keyword;
		FriendsAnswersLoadTask task = new FriendsAnswersLoadTask(this, searchWord);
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AppendQuestionsReply answer = getAnswer(position);
		// Inflates a new row on every call and ignores convertView.
		convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(
				R.layout.item_bang_reward_answer_list, null);
		TextView titleView = (TextView) convertView.findViewById(R.id.accept_answer_title);
		TextView contentView = (TextView) convertView.findViewById(R.id.accept_answer_content);
		TextView answerView = (TextView) convertView.findViewById(R.id.accept_answer_name);
		ImageView stateView = (ImageView) convertView.findViewById(R.id.accept_satisfaction_state);
		TextView scanView = (TextView) convertView.findViewById(R.id.accept_scan_number);
		TextView tradeView = (TextView) convertView.findViewById(R.id.accept_trade_number);
		TextView zanView = (TextView) convertView.findViewById(R.id.accept_zan_number);

		contentView.setText(answer.MianFeiXinXi);
		answerView.setText(answer.uname);
		titleView.setText("回答：" + answer.BiaoTi);
		// answerTitle ends up holding the title of whichever row was bound last, which follows
		// scroll order rather than any fixed position.
		answerTitle = answer.BiaoTi;
		scanView.setText(String.valueOf(answer.LiuLanShu));
		tradeView.setText(String.valueOf(answer.ChengJiaoLiang));
		zanView.setText(String.valueOf(answer.zan));

		// USER_ID is compared as text with ConstantsPool.accountName. A match tints the row light
		// green and calls markOwnAnswer, which runs again each time that row is rebound.
		if (String.valueOf(answer.USER_ID).equals(ConstantsPool.accountName)) {
			convertView.setBackgroundColor(Color.rgb(241, 255, 242));
			markOwnAnswer();
		}

		int resource_id = 0;

		// Values 1 to 6 each pick a corner badge. Value 7 and any unlisted value hide the badge.
		switch (answer.jiaobiao) {
		case 1:
			resource_id = R.drawable.subscript_1;
			break;
		case 2:
			showSeparator = false;
			resource_id = R.drawable.subscript_2;
			break;
		case 3:
			resource_id = R.drawable.subscript_3;
			break;
		case 4:
			resource_id = R.drawable.subscript_4;
			break;
		case 5:
			resource_id = R.drawable.subscript_5;
			break;
		case 6:
			resource_id = R.drawable.subscript_6;
			break;
		case 7:
			resource_id = 0;
			break;
		}

		if (resource_id != 0) {
			stateView.setImageResource(resource_id);
		} else {
			stateView.setVisibility(View.GONE);
		}

		// The listener receives the position, the row, its parent and the answer itself.
		convertView.setOnClickListener(new AnswerRewardClickListener(this,position,convertView,parent,getAnswer(position)));

		return convertView;
	}

}
