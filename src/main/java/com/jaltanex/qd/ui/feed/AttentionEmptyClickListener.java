/*
 * Attached by AttentionMessageHolder.bindGive to the title view, so clicks on that title do
 * nothing.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;

class AttentionEmptyClickListener implements View.OnClickListener {
    final AttentionMessageHolder holder;

    AttentionEmptyClickListener(AttentionMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
