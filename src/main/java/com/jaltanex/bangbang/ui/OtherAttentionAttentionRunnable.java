/*
 * Posted to the UI thread after a successful unfollow, it sets the clicked row's button to the
 * attention background.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.resources.R;

class OtherAttentionAttentionRunnable implements Runnable {
    final OtherAttentionToggleRunnable toggle;

    OtherAttentionAttentionRunnable(OtherAttentionToggleRunnable toggle) {
        this.toggle = toggle;
    }

    @Override
    public void run() {
        toggle.item.holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_attention);
    }
}
