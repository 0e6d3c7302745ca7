/*
 * Answer-screen callbacks that reconfigure Activity_answer_reward. Two of them swap the overflow
 * listener on the right action-bar button, one opens the reward detail screen, and one records
 * publish time and praise state.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;

import com.jaltanex.bangbang.fragment.AnswerInteractionListener;

class RewardNavigationCallback implements AnswerInteractionListener {
    final Activity_answer_reward activity;

    RewardNavigationCallback(Activity_answer_reward activity){
        this.activity = activity;
    }
    @Override
    public void onPraiseEnabled() {
        activity.actionBarHelper.setRightAsOverflow(new OwnerMoreMenuListener(this));
    }

    @Override
    public void onRejected(String goodsId) {
        // The goods id travels as infoid, alongside this activity's category, location, reward id
        // and role.
        activity.startActivity(
                new Intent(activity.activity, Activity_reward_information.class)
                        .putExtra("infoid", goodsId).putExtra("sortAndType", activity.category)
                        .putExtra("location", activity.location).putExtra("rewarderId", activity.rewardId)
                        .putExtra("role", activity.role));
    }

    @Override
    public void updateTimeAndPraise(String time, boolean isPraised) {
        activity.sellerFragment.setPublishTime(time);
        // assigned mirrors the praise flag passed in.
        activity.assigned = isPraised;
    }

    @Override
    public void onReported() {
        activity.actionBarHelper.setRightAsOverflow(new OverflowMenuOpenListener(this));
    }
}
