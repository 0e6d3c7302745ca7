/*
 * Menu-entry handler that starts a CancelFollowTask for the detail activity, reached through
 * FollowMenuClickListener and its FollowResultHandler.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class CancelFollowClickListener implements View.OnClickListener {
    final FollowMenuClickListener owner;

    CancelFollowClickListener(FollowMenuClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        new CancelFollowTask(owner.owner.activity).execute();
    }
}
