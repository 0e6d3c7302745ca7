/*
 * Runs a fetch for one page on a background thread and returns either the parsed result or the
 * exception as a plain Object. onPostExecute then acts on the UI thread by checking the type of
 * that result.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

import com.jaltanex.bangbang.entity.MySalesListResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

/**
 * Fetches one page of the sale list: listType 20 is the collected sales, any other type the
 * user's own sales.
 */
public class SaleListLoader extends AsyncTask<String, Integer, Object> {
    final MySaleListAdapter adapter;

    public SaleListLoader(MySaleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Object doInBackground(String... params) {
        try {
            // The page number is read from the adapter when the task runs.
            String page = String.valueOf(adapter.page);
            return adapter.listType == 20 ? BangBangApi.getMyCollectedSaleInfo(page)
                    : BangBangApi.getMyPaidInfo(page);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is returned rather than thrown, so onPostExecute can show it and roll
            // back the page.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Both indicators are stopped, so whichever gesture started the load ends.
        adapter.listView.stopLoadMore();
        adapter.listView.stopRefresh();
        // Any exception moves page back by one, so 3 becomes 2. A "0" result leaves page
        // unchanged.
        if (result instanceof Exception) adapter.page--;
        if (result instanceof MySalesListResult) {
            // "1" appends data and "0" shows Error.
            if (((MySalesListResult) result).result.equals("1")) {
                // Rows are added to the end of items, not put in place of them.
                adapter.items.addAll(((MySalesListResult) result).data);
                adapter.notifyDataSetChanged();
            } else if (((MySalesListResult) result).result.equals("0")) {
                CommonToast.createToast(adapter.context, ((MySalesListResult) result).Error).showShort();
            }
        } else if (result instanceof ApiException) {
            // ApiException is checked before the general Exception branch so its own message is
            // shown.
            CommonToast.createToast(adapter.context, ((ApiException) result).getErrorMessage()).showShort();
        } else if (result instanceof Exception) {
            CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试").showShort();
        }
        // The static progress container is hidden and the list shown after every result, even a
        // failed one.
        PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.GONE);
        adapter.listView.setVisibility(View.VISIBLE);
    }
}
