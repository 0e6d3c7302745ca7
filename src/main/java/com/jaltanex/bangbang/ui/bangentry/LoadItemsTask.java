/*
 * Fetches one page of sale or reward entries for a filter and the fragment's current type, then
 * merges them into the adapter's list. Page 1 replaces the list and later pages append to it;
 * errors roll the adapter's page number back. Whatever the outcome, the list's load-more and
 * refresh indicators and the progress view are stopped afterwards.
 */
package com.jaltanex.bangbang.ui.bangentry;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class LoadItemsTask extends AsyncTask<String, Integer, Object> {
    private int page;
    private String filter;
    final SightSeeingFragment$SaleOrRewardInforAdapter adapter;

    public LoadItemsTask(SightSeeingFragment$SaleOrRewardInforAdapter adapter, String filter, int page) {
        this.adapter = adapter;
        this.filter = filter;
        this.page = page;
        // Load-more is stopped and disabled, with the given label, as soon as the task is built
        // and before the request starts.
        adapter.listView.stopAndDisableLoadMore("查看更多");
    }

    protected Object loadItems(String... params) {

        try {
            // The page number goes to the API as a String; currentType is a static field of
            // SightSeeingFragment that every task reads.
            return BangBangApi.listSaleRewardInfos(filter, String.valueOf(page), SightSeeingFragment.currentType);
        } catch (ApiException ex) {
            ex.printStackTrace();
            return ex;
        } catch (Exception ex) {
            ex.printStackTrace();
            return ex;
        }
    }

    @Override
    protected Object doInBackground(String... params) {

        return loadItems(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        if (result instanceof List<?>) {
            // A page-1 load is a refresh, so old items are cleared first; for page 3 the new items
            // are added after the existing ones.
            if (page == 1) {
                adapter.items.clear();
            }
            adapter.items.addAll((List) result);
            adapter.notifyDataSetChanged();
        } else if (result instanceof ApiException) {
            // The API error's detail text is passed to stopAndDisableLoadMore as its label instead
            // of being shown as a toast.
            adapter.listView.stopAndDisableLoadMore(((ApiException) result).getDetail());
            adapter.pageNumber--;
            adapter.notifyDataSetChanged();
            // 如果获取更多信息出错，那么退回到上一页
        } else if (result instanceof Exception) {
            // 如果获取更多信息出错，那么退回到上一页
            CommonToast.createToast(adapter.activity, "服务器繁忙").showShort();
            adapter.pageNumber--;
        }
        adapter.listView.stopLoadMore();
        adapter.listView.stopRefresh();
        adapter.hideProgress();
    }

}
