/*
 * Loads one page of the user's purchases off the UI thread and appends it to MyBuyListAdapter. The
 * background step returns either the fetched list or the caught exception as one Object, and
 * onPostExecute branches on its runtime type. The page to request is read from adapter.page when
 * the background step runs.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;

import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class BuyListLoadTask extends AsyncTask<String, Integer, Object> {

    public BuyListLoadTask(MyBuyListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final MyBuyListAdapter adapter;

    /**
     * Exceptions are returned, not thrown, so they reach onPostExecute on the UI thread; both
     * catch branches return alike, and onPostExecute tells them apart.
     */
    protected Object fetchData(String... params) {
        try {
            return BangBangApi.getMyPurchases(String.valueOf(adapter.page));
        } catch (ApiException e) {
            e.printStackTrace();
            return e;
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object roleResults) {
        super.onPostExecute(roleResults);
        // Both stop calls run for every outcome, ending whichever loading state the list was in.
        adapter.listView.stopLoadMore();
        adapter.listView.stopRefresh();
        // A failed fetch rolls adapter.page back by one, e.g. 3 becomes 2, so the failed page is
        // not counted.
        if (roleResults instanceof Exception) adapter.page--;
        // Rows are appended after those already shown, so paging grows the list. The unchecked
        // cast relies on the API returning MyPhurchase elements.
        if (roleResults instanceof List<?>) {
            adapter.purchases.addAll((List<MyPhurchase>) roleResults);
            adapter.notifyDataSetChanged();

        } else if (roleResults instanceof ApiException) {
            CommonToast.createToast(adapter.context,
                    ((ApiException) roleResults).getErrorMessage())
                    .showShort();

        } else if (roleResults instanceof Exception) {

            CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试")
                    .showShort();
        }
        // This runs even after an error, so the loading view never stays up.
        adapter.loadingView.setVisibility(View.GONE);
        adapter.listView.setVisibility(View.VISIBLE);
        // Each load replaces the click listener with a new one holding this task.
        adapter.listView.setOnItemClickListener(new BuyListItemClickListener(this));
    }

    @Override
    protected Object doInBackground(String... params) {
        return fetchData(params);
    }

}
