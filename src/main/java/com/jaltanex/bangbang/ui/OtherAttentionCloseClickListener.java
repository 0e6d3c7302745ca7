/*
 * Click handler that finishes the other-user attention screen, returning to whatever screen lies
 * beneath it.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class OtherAttentionCloseClickListener implements View.OnClickListener {
    final OtherAttentionActivity activity;

    OtherAttentionCloseClickListener(OtherAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
