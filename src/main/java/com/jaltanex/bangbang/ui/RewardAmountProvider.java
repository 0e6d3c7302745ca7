/*
 * Supplies text built from rewardFragment.getRole() by string concatenation, so a value of 50
 * yields "50".
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.fragment.ValueProvider;

class RewardAmountProvider implements ValueProvider {
    final Activity_reward_information activity;

    RewardAmountProvider(Activity_reward_information activity){
        this.activity = activity;
    }
    @Override
    public String getText() {
      return "" + activity.rewardFragment.getRole();
    }
}
