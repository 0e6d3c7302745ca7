/*
 * Action that hides the sold-item activity's container when performed, with no other effect.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.contract.Action;

class ReloadCallback implements Action {
    final MySaledActivity activity;

    ReloadCallback(MySaledActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.hideContainer();
    }
}
