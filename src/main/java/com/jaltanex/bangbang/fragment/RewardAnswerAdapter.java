package com.jaltanex.bangbang.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.jaltanex.bangbang.adapter.FriendsAnswersAdapter;
import com.jaltanex.resources.R;

/**
 * The answers of a reward question, one row per answer in the fragment's layout. The host hears
 * through the fragment's listeners whether there are answers to show.
 */
class RewardAnswerAdapter extends FriendsAnswersAdapter {
	final RewardAnswerFragment fragment;

	RewardAnswerAdapter(RewardAnswerFragment fragment, Activity activity, ViewGroup container) {
		super(activity, container);
		this.fragment = fragment;
	}

	/**
	 * Runs before a load adds its rows, so a reload does not repeat the earlier ones.
	 */
	@Override
	public void onRefresh() {
		container.removeAllViews();
	}

	@Override
	public void onLoadFinished() {
		if (fragment.mListener2 != null) {
			fragment.mListener2.loadMore();
			fragment.mListener2.dismissProgress();
		}
	}

	/**
	 * The reward amount, which the answer screen receives as "price".
	 */
	@Override
	public String getSearchWord() {
		return fragment.mListener1 != null ? fragment.mListener1.getText() : null;
	}

	/**
	 * Called when there are no answers: the host hides the answer list.
	 */
	@Override
	public String getSearchKey() {
		if (fragment.mListener2 == null) {
			return null;
		}
		fragment.mListener2.dismissProgress();
		return fragment.mListener2.getSummary();
	}

	/**
	 * The user has answered already, so the reward page offers no second answer.
	 */
	@Override
	public void markOwnAnswer() {
		Fragment rewardFragment = fragment.getFragmentManager().findFragmentById(
				R.id.fm_reward_information);
		if (rewardFragment instanceof RewardInformationFragment) {
			((RewardInformationFragment) rewardFragment).hideAnswerButton();
		}
	}
}
