/*
 * Fetches one page of fans and posts it to the adapter's handler, as code 1 with the list or as -1
 * on failure.
 */
package com.jaltanex.bangbang.ui;

import android.os.Message;

import com.jaltanex.qd.core.ApiClient;

class FansLoadTask implements Runnable {

    final FansListActivity.FansAdapter adapter;
    final String requestParams;
    final String requestUrl;

    FansLoadTask(FansListActivity.FansAdapter adapter, String requestUrl, String requestParams) {
        this.adapter = adapter;
        this.requestUrl = requestUrl;
        this.requestParams = requestParams;
    }

    @Override
    public void run() {
        Message msg = adapter.handler.obtainMessage();
        try {
            msg.obj = ApiClient.getFansList(requestUrl, requestParams, adapter.page);
            msg.what = 1;
            // The page number advances only after a successful fetch, so a failed page is
            // requested again on the next load.
            adapter.page++;
        } catch (Exception e) {
            msg.what = -1;
            e.printStackTrace();
        }
        adapter.handler.sendMessage(msg);
    }

}
