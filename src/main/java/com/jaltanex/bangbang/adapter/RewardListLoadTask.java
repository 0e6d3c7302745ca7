/*
 * Fetches one page of the user's reward posts in the background and appends it to
 * MyRewardListAdapter. The MySalesListResult, or the exception caught while fetching, comes back
 * as one Object that onPostExecute sorts by type. A result code of "1" adds rows, "0" shows the
 * server's error text, and exceptions show a toast. In every case the list's loading states stop,
 * the loading view is hidden and a new RewardListItemClickListener is set.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;

import com.jaltanex.bangbang.entity.MySalesListResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;
import com.tencent.mm.sdk.platformtools.Log;

import net.tsz.afinal.core.AsyncTask;

public class RewardListLoadTask extends AsyncTask<String, Integer, Object> {

    public RewardListLoadTask(MyRewardListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final MyRewardListAdapter adapter;

    /**
     * The page is adapter.page as a decimal string, e.g. 2 becomes "2"; the params given to
     * execute are not used.
     */
    protected Object fetchData(String... params) {
        try {
            return BangBangApi.getMyRewardInfo(String.valueOf(adapter.page));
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
        // Only exceptions roll the page counter back by one; a "0" result keeps the counter as it
        // is, even though nothing was added.
        if (result instanceof Exception) adapter.page--;
        if (result instanceof MySalesListResult) {
            // The result string must be non-null because equals is called on it. A code other than
            // "1" or "0" adds nothing and shows no message.
            if (((MySalesListResult) result).result.equals("1")) {
                adapter.items.addAll(((MySalesListResult) result).data);
                // Logs the whole page's rows at error level through the imported SDK Log class on
                // every successful load.
                Log.e("myreward", ((MySalesListResult) result).data.toString());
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
        // These run for every outcome, including errors and ignored result codes.
        adapter.loadingView.setVisibility(View.GONE);
        adapter.listView.setVisibility(View.VISIBLE);
        adapter.listView
                .setOnItemClickListener(new RewardListItemClickListener(this));
    }

    @Override
    protected Object doInBackground(String... params) {
        return fetchData(params);
    }

}
