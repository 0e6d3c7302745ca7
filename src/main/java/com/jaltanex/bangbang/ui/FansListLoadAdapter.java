/*
 * Binds the fans adapter to FansListActivity: after each loaded page it turns pull-to-load on or
 * off by hasMore, and on a failed load it shows a toast.
 */
package com.jaltanex.bangbang.ui;

class FansListLoadAdapter extends FansListActivity.FansAdapter {

    final FansListActivity activity;

    FansListLoadAdapter(FansListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        if (hasMore()) {
            activity.fansList.setPullLoadEnable(true);
        } else {
            activity.fansList.setPullLoadEnable(false);
        }
    }

    @Override
    public void onLoadEnd() {
        activity.ToastShort("加载数据失败");
    }
}
