/*
 * Loads one page of the user's rewards for MyRewardListAdapter. Unlike the other list loaders,
 * this API returns a MySalesListResult wrapper whose result code decides the outcome: "1" appends
 * its data to the adapter, and "0" shows the server's Error text. Thrown failures are returned as
 * the exception, decrement adapter.page and show a toast. The progress view is hidden afterwards
 * in every case.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

import com.jaltanex.bangbang.entity.MySalesListResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;
import com.tencent.mm.sdk.platformtools.Log;

import net.tsz.afinal.core.AsyncTask;

public class LoadMyRewardsTask extends AsyncTask<String, Integer, Object> {
    final MyRewardListAdapter adapter;

    public LoadMyRewardsTask(MyRewardListAdapter adapter) {
        this.adapter = adapter;
    }

    protected Object loadRewards(String... params) {
        Object result;
        try {
            if (false) {
                throw (ApiException) null;
            }
            // The wrapper is returned as is, and its result code is checked only after the task
            // completes.
            result = BangBangApi.getMyRewardInfo(String.valueOf(adapter.page));
        } catch (ApiException m) {
            result = m;
            m.printStackTrace();
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(String... objects) {
        return loadRewards((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        adapter.listView.stopLoadMore();
        adapter.listView.stopRefresh();
        // A wrapper with result "0" is not an exception, so the page counter stays as it is; only
        // thrown failures decrement it.
        if (result instanceof Exception) adapter.page--;
        if (result instanceof MySalesListResult) {
            if (((MySalesListResult) result).result.equals("1")) {
                adapter.items.addAll(((MySalesListResult)result).data);
                // Logs the appended rows at error level under the tag myreward, using the imported
                // Log class.
                Log.e("myreward", ((MySalesListResult)result).data.toString());
                adapter.notifyDataSetChanged();
            } else if (((MySalesListResult) result).result.equals("0")) {
                CommonToast.createToast(adapter.context, ((MySalesListResult) result).Error).showShort();
            }
        } else if (result instanceof ApiException) {
            CommonToast.createToast(adapter.context, ((ApiException) result).getErrorMessage()).showShort();
        } else if (result instanceof Exception) {
            CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试").showShort();
        }
        PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.GONE);
        adapter.listView.setVisibility(View.VISIBLE);
    }
}
