/*
 * Shows the details of a reward question. newInstance stores the info id and a role value as
 * arguments, and onCreate reads them back. onCreateView injects the annotated views, and
 * onActivityCreated starts the first load through loadInfo. loadInfo empties the images block and
 * runs a RewardInfoLoadTask for the current info id, passing this fragment. The three listener
 * fields, extraText and loaded are assigned or declared here but not read within this class.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.tencent.mm.sdk.platformtools.Log;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 悬赏问题详情页中的信息页面
 * 
 */
public class RewardInformationFragment extends BaseFragment {
	AnswerDataListener mListener;
	IntValueCallback mListener1;
	IntArgListener mListener2;

	@ViewInject(id = R.id.tv_answer_title)
	TextView answer_title;

	@ViewInject(id = R.id.tv_answer_content)
	TextView answer_content;

	@ViewInject(id = R.id.tv_answer_wealth_value)
	TextView answer_wealth_value;

	@ViewInject(id = R.id.tv_answer_browse_num)
	TextView answer_browse_num;

	@ViewInject(id = R.id.tv_transaction_num)
	TextView transaction_num;

	@ViewInject(id = R.id.tv_answer_valid)
	TextView answer_valid;

	@ViewInject(id = R.id.tv_answer_classification)
	TextView answer_classification;

	@ViewInject(id = R.id.tv_answer_area)
	TextView answerArea;

	@ViewInject(id = R.id.bt_answer_this_question)
	Button bt_answer_this_question;

	@ViewInject(id = R.id.ll_images_block)
	ViewGroup imagesBlock;

	@ViewInject(id = R.id.tv_tip)
	TextView tv_tip;

	@ViewInject(id = R.id.main_content_block)
	ViewGroup loadingBlock;

	String infoId;

	private int role;

	String extraText;
	int count;

	public boolean loaded = false;



	/**
	 * Reads the title back from the shown view rather than from stored data, trimming surrounding
	 * whitespace.
	 */
	public String getTitle() {
		return answer_title.getText().toString().trim();
	}

	public static RewardInformationFragment newInstance(String param1,
			int param2) {
		RewardInformationFragment fragment = new RewardInformationFragment();
		Bundle args = new Bundle();
		args.putString("INFOID", param1);
		args.putInt("role", param2);
		fragment.setArguments(args);
		return fragment;
	}


	public void setListenerC(IntArgListener listener) {
		mListener2 = listener;
	}

	public void setListenerB(IntValueCallback listener) {
		mListener1 = listener;
	}

	public void setListenerA(AnswerDataListener listener) {
		mListener = listener;
	}

	


	public void loadInfo() {
		// The images block is emptied before the task starts, so each load begins from an empty
		// images block.
		imagesBlock.removeAllViews();
		new RewardInfoLoadTask(this, infoId).execute();
	}

	public int getRole() {
		return count;
	}


	public void hideAnswerButton(){
		bt_answer_this_question.setVisibility(View.GONE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadInfo();
		// tv_tip is hidden right after the task is started, before its onPostExecute can run on
		// the UI thread.
		tv_tip.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			infoId = getArguments().getString("INFOID");
			role = getArguments().getInt("role");
			Log.e("role", String.valueOf(role));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_bang_reward_information,
				container, false);
		FinalActivity.initInjectedView(this, view);
		Log.e("role", String.valueOf(61681));
		// role is already set here because onCreate runs before onCreateView. When it equals this
		// constant, the answer button is hidden as soon as the view exists. hideAnswerButton does
		// the same for callers at any later time.
		if (role == 61681) {
			bt_answer_this_question.setVisibility(View.GONE);

		}
		return view;
	}

}
