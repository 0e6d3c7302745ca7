/*
 * Background loader for the purchase list. It requests the page held in MyBuyListAdapter.page,
 * appends the returned MyPhurchase rows and refreshes the list. On an exception the page counter
 * is decremented and a toast shows either the ApiException message or a generic busy message. The
 * progress view is hidden in every case.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class LoadMyBuysTask extends AsyncTask<String, Integer, Object> {
    final MyBuyListAdapter adapter;

    public LoadMyBuysTask(MyBuyListAdapter adapter) {
        this.adapter = adapter;
    }

    protected Object loadBuys(String... params) {
        Object result;
        try {
            // The page is sent as a decimal string, so page 2 becomes "2".
            result = BangBangApi.getMyPurchases(String.valueOf(adapter.page));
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
        return loadBuys((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        adapter.listView.stopLoadMore();
        adapter.listView.stopRefresh();
        // Only exception results decrement the page; a list result, even an empty one, keeps it.
        if (result instanceof Exception) adapter.page--;
        if (result instanceof List) {
            // An empty list adds nothing but still triggers notifyDataSetChanged.
            adapter.items.addAll((List<MyPhurchase>) result);
            adapter.notifyDataSetChanged();
        } else if (result instanceof ApiException) {
            CommonToast.createToast(adapter.context, ((ApiException) result).getErrorMessage()).showShort();
        } else if (result instanceof Exception) {
            CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试").showShort();
        }
        PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.GONE);
        adapter.listView.setVisibility(View.VISIBLE);
    }
}
