/*
 * Loads one page for MySaleListAdapter in the background, choosing the API call by the adapter's
 * mode, and merges the MySalesListResult into the adapter's items on the UI thread. Fetch failures
 * come back as the exception object, so onPostExecute handles success, a server-reported failure
 * and exceptions in one type check. The task shares the page counter, item list, list view and
 * loading view with the adapter. After every load it hides the loading view and sets a
 * SaleListItemClickListener that reads the same mode.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;

import com.jaltanex.bangbang.entity.MySalesListResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

public class SaleListLoadTask extends AsyncTask<String, Integer, Object> {

    public SaleListLoadTask(MySaleListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final MySaleListAdapter adapter;

    protected Object fetchData(String... params) {
        try {
            // Mode 10 and any unknown mode both call getMyPaidInfo; only mode 20 calls
            // getMyCollectedSaleInfo. For example, mode 30 with page 4 requests paid info for page
            // "4".
            return adapter.mode == 10 ? BangBangApi.getMyPaidInfo(String
                    .valueOf(adapter.page)) : adapter.mode == 20 ? BangBangApi
                    .getMyCollectedSaleInfo(String.valueOf(adapter.page))
                    : BangBangApi.getMyPaidInfo(String.valueOf(adapter.page));
        } catch (ApiException e) {
            e.printStackTrace();
            return e;
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        adapter.listView.stopLoadMore();
        adapter.listView.stopRefresh();
        // Exceptions roll the page counter back by one, e.g. 5 becomes 4; a "0" result code leaves
        // it unchanged.
        if (result instanceof Exception) adapter.page--;
        if (result instanceof MySalesListResult) {
            // Code "1" appends the page's data after the rows already loaded, and "0" shows the
            // server's Error text. Any other code is ignored without a message, and a null code
            // would throw here.
            if (((MySalesListResult) result).result.equals("1")) {
                adapter.items.addAll(((MySalesListResult) result).data);
                adapter.notifyDataSetChanged();

            } else if (((MySalesListResult) result).result.equals("0")) {
                CommonToast.createToast(adapter.context,
                        ((MySalesListResult) result).Error).showShort();
            }
        } else if (result instanceof ApiException) {
            CommonToast.createToast(adapter.context,
                    ((ApiException) result).getErrorMessage())
                    .showShort();

        } else if (result instanceof Exception) {

            CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试")
                    .showShort();
        }
        // These run for every outcome, so the list is shown and clickable even after a failure.
        adapter.loadingView.setVisibility(View.GONE);
        adapter.listView.setVisibility(View.VISIBLE);
        adapter.listView
                .setOnItemClickListener(new SaleListItemClickListener(this));
    }

    @Override
    protected Object doInBackground(String... params) {
        return fetchData(params);
    }

}
