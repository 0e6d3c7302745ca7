/*
 * Posted to the UI thread after a successful follow, it swaps the row's follow-button background,
 * reached through the toggle's holder chain.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.resources.R;

class MyAttentionUnattentionRunnable implements Runnable {
    final MyAttentionToggleRunnable toggle;

    MyAttentionUnattentionRunnable(MyAttentionToggleRunnable toggle) {
        this.toggle = toggle;
    }

    @Override
    public void run() {
        toggle.holder.holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_unattention);
    }
}
