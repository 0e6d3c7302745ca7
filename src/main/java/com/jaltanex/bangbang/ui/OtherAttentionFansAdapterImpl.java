/*
 * Adapter for the other-user attention list that, after each load, enables pull-to-load-more only
 * while hasMore reports more pages, and toasts when a load fails.
 */
package com.jaltanex.bangbang.ui;

class OtherAttentionFansAdapterImpl extends OtherAttentionActivity.FansAdapter {
    final OtherAttentionActivity activity;

    OtherAttentionFansAdapterImpl(OtherAttentionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onFansLoaded() {
        if (hasMore()) {
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onFansFailed() {
        activity.ToastShort("加载数据失败");
    }
}
