package com.jaltanex.bangbang.ui;

import android.view.View;

/**
 * Starts DiscardSaleInfoTask and opens the picker without waiting for its reply.
 */
class CancelCollectListener implements View.OnClickListener {
    final Activity_sell_details activity;

    CancelCollectListener(Activity_sell_details activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DiscardSaleInfoTask(activity, activity.actionBarHelper.right_button).execute();
        // DiscardSaleInfoTask calls showPickerDialog again if the server returns "1".
        activity.showPickerDialog(activity.actionBarHelper.right_button);
    }
}
