/*
 * Fetches one page of the follow list on a background thread and reports it to the adapter's
 * handler: what 1 with the list in obj on success, or what -1 on failure.
 */
package com.jaltanex.bangbang.ui;

import android.os.Message;

import com.jaltanex.qd.core.ApiClient;

class MyAttentionFansLoadRunnable implements Runnable {
    final String token;
    final String userId;
    final MyAttentionActivity.FansAdapter adapter;

    MyAttentionFansLoadRunnable(MyAttentionActivity.FansAdapter adapter, String token, String userId) {
        this.adapter = adapter;
        this.token = token;
        this.userId = userId;
    }

    @Override
    public void run() {
        Message message = adapter.handler.obtainMessage();
        try {
            message.obj = ApiClient.getGuanZhuList(token, userId, adapter.page);
            message.what = 1;
            // Advanced only after a successful fetch, so a failed page is requested again on the
            // next load.
            adapter.page++;
        } catch (Exception e) {
            message.what = -1;
            e.printStackTrace();
        }
        adapter.handler.sendMessage(message);
    }
}
