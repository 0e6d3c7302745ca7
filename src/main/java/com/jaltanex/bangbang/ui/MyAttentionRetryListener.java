/*
 * Reloads the followed-users list when the retry footer is tapped, calling refreshFans on the
 * activity's current adapter with uid and ownerUid.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.widget.OnAttentionListener;

class MyAttentionRetryListener implements OnAttentionListener {
    final MyAttentionFansHandler handler;

    MyAttentionRetryListener(MyAttentionFansHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAttention() {
        handler.adapter.activity.adapter.refreshFans(handler.adapter.activity.uid, handler.adapter.activity.ownerUid);
    }
}
