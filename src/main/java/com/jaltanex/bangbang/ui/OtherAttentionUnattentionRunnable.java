/*
 * Posted to the UI thread after a successful follow, it sets the clicked row's button to the
 * unattention background.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.resources.R;

class OtherAttentionUnattentionRunnable implements Runnable {
    final OtherAttentionToggleRunnable toggle;

    OtherAttentionUnattentionRunnable(OtherAttentionToggleRunnable toggle) {
        this.toggle = toggle;
    }

    @Override
    public void run() {
        toggle.item.holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_unattention);
    }
}
