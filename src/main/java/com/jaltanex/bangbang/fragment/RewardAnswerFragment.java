/*
 * Shows the answers to a reward question. The info id and rewarder id are read from the
 * newInstance arguments in onCreate. onActivityCreated builds a RewardAnswerAdapter over the
 * injected container and searches with those ids straight away. loadAnswers can be called again
 * later with new ids and reuses the same adapter, so it needs onActivityCreated to have run first.
 * The two listener fields are set through their setters and are not read within this class.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.bangbang.adapter.FriendsAnswersAdapter;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.Logger;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 悬赏问题详情页中的答案页面
 * 
 */
public class RewardAnswerFragment extends BaseFragment {
	private String infoId, rewarderId;

	@ViewInject(id = R.id.lv_reward_answer_list)
	ViewGroup mLayout;

	private FriendsAnswersAdapter friendsAnswersAdapter;
	ValueProvider mListener1;
	RewardAnswerListener mListener2;

	public static RewardAnswerFragment newInstance(String param1, String param2) {
		RewardAnswerFragment fragment = new RewardAnswerFragment();
		Bundle args = new Bundle();
		args.putString("infoid", param1);
		args.putString("rewarderId", param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Asks the adapter to recompute the answer list's height. It does nothing if called before
	 * onActivityCreated has created the adapter.
	 */
	public void refreshAnswers() {
		if(friendsAnswersAdapter!=null){
			friendsAnswersAdapter.updateListHeight();
		}
	}
	public void setAnswerListener(ValueProvider listener) {
		mListener1 = listener;
	}

	public void setAnswerCallback(RewardAnswerListener listener) {
		mListener2 = listener;
	}

	public RewardAnswerFragment() {
		// Required empty public constructor
	}

	public void loadAnswers(String infoId, String rewarder_id) {
		this.infoId = infoId;
		this.rewarderId = rewarder_id;
		Logger.debug("infoid", "infoid:  " + infoId + "     rewarderId:  "
				+ rewarder_id + "   friendsAnswersAdapter=null?   "
				+ (friendsAnswersAdapter == null));
		friendsAnswersAdapter.search(infoId, rewarder_id);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is given the injected mLayout, so this depends on onCreateView having
		// already run injection. The field is typed as FriendsAnswersAdapter but holds a
		// RewardAnswerAdapter.
		friendsAnswersAdapter = new RewardAnswerAdapter(this,getInterceptor(), mLayout);
		Logger.debug("role"," --- RewardAnswerFragment,onActivityCreated:  " + rewarderId);
		loadAnswers(infoId, rewarderId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			infoId = getArguments().getString("infoid");
			rewarderId = getArguments().getString("rewarderId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_bang_reward_answer,
				container, false);
		FinalActivity.initInjectedView(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// getView() returns the view built in onCreateView. Its measured height may still be 0 if
		// no measure pass has happened yet.
		Logger.warn("View height", "当前片段的高度是："+ getView().getMeasuredHeight());
	}
}
