/*
 * Finishes MyAttentionActivity when the bound view is clicked, closing the followed-users screen.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class MyAttentionCloseListener implements View.OnClickListener {
    final MyAttentionActivity activity;

    MyAttentionCloseListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
