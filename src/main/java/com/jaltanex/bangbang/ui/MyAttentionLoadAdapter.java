/*
 * Binds the followed-users adapter to MyAttentionActivity: after a loaded page it enables
 * pull-to-load only while hasMore is true, and on a failed load it shows a toast.
 */
package com.jaltanex.bangbang.ui;

class MyAttentionLoadAdapter extends MyAttentionActivity.FansAdapter {

    final MyAttentionActivity activity;

    MyAttentionLoadAdapter(MyAttentionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        if (hasMore()) {
            activity.attentionList.setPullLoadEnable(true);
        } else {
            activity.attentionList.setPullLoadEnable(false);
        }
    }

    @Override
    public void onLoadEnd() {
        activity.ToastShort("加载数据失败");
    }
}
