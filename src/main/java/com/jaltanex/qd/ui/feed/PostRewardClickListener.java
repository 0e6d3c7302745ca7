/*
 * Opens the reward-posting screen only when the activity's userAmount is at least MIN_WEALTH.
 * Equal counts as enough. Otherwise it shows the amount dialog naming that minimum.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.uihelper.AmountDialogHelper;

class PostRewardClickListener implements View.OnClickListener {
    final PersonalBangEntryListActivity activity;
    PostRewardClickListener(PersonalBangEntryListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (this.activity.userAmount >= PersonalBangEntryListActivity.MIN_WEALTH) {
            this.activity.startActivity(new Intent(this.activity.activity,
                    PostrewardActivity.class));
        } else {
            AmountDialogHelper.showAmountDialog(this.activity.activity,
                    "您的财富值余额不足 "+PersonalBangEntryListActivity.MIN_WEALTH+" 财富值");

        }
    }
}
