/*
 * Follow entry of the post-cancel menu; a click calls loadAnswers on the detail activity held two
 * owners up.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final CancelFollowMenuClickListener owner;

    FollowClickListener(CancelFollowMenuClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.owner.activity.loadAnswers();
    }
}
