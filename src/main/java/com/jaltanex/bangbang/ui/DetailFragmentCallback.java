/*
 * Lets the detail fragments drive the hosting activity: two callbacks hide or show the answer
 * fragment, one reloads the reward info, and one hides the progress view.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.fragment.RewardAnswerListener;

class DetailFragmentCallback implements RewardAnswerListener {
    final Activity_reward_information activity;

    DetailFragmentCallback(Activity_reward_information activity){
        this.activity = activity;
    }
    @Override
    public String getSummary() {
        try {
            // commitAllowingStateLoss lets the hide run even after the activity has saved its
            // state, though the change may then be lost on restore; failures are only printed.
            activity.getSupportFragmentManager().beginTransaction()
                    .hide(activity.answerFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns null, so callers get no summary text.
        return null;
    }

    @Override
    public void loadMore() {
        try {
            activity.getSupportFragmentManager().beginTransaction()
                    .show(activity.answerFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void refresh() {
        try {
            activity.rewardFragment.loadInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgress() {
        activity.progressView.setVisibility(View.GONE);
    }
}
