/*
 * Loads one page of the user's sale and reward entries and merges it into SaleOrRewardAdapter.
 * doInBackground queries adapter.activity.uid at adapter.page and returns any exception as a
 * value. onPostExecute then branches on the result's type. It replaces or extends adapter.items,
 * rolls the page back on failure, and always restores the list UI afterwards.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

class LoadSaleListTask extends AsyncTask<String, Integer, Object> {
    final SaleOrRewardAdapter adapter;
    LoadSaleListTask(SaleOrRewardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Object doInBackground(String... arg0) {
        // 本人的全部信息列表
        try {
            // The page number is read when the task runs, so it already holds the increment made
            // by nextPage or the reset to 1 made by reload.
            return BangBangApi.getAllInfoList(this.adapter.activity.uid, String.valueOf(this.adapter.page));
        } catch (ApiException e) {
            e.printStackTrace();
            return e;
        }  catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if (object instanceof List<?>) {
                List<SaleOrRewardInfoItem> ris = (List<SaleOrRewardInfoItem>) object;
                // Page 1 comes from a refresh or the first load, so the old rows are replaced.
                // Later pages are appended.
                if (this.adapter.page == 1) {
                    this.adapter.items.clear();
                }
                this.adapter.items.addAll(ris);
                // An empty later page means the end of the data, so load-more is disabled. An
                // empty first page just shows an empty list.
                if (this.adapter.page != 1 && ris.size() == 0) {
                    this.adapter.listView.stopAndDisableLoadMore("没有更多了");
                }
            } else if (object instanceof ApiException) {
                this.adapter.listView.stopAndDisableLoadMore(((ApiException) object)
                        .getDetail());
                // The decrement undoes the increment from nextPage so the next load-more retries
                // the same page. For example, a failure on page 3 leaves page 2, and nextPage then
                // requests 3 again. After a failed reload the page is 0, and nextPage then asks
                // for page 1.
                this.adapter.page--;
            }  else if (object instanceof Exception) {
                CommonToast.createToast(this.adapter.activity.activity, "服务器真的很忙，请再等会儿重试").showShort();
                this.adapter.listView.stopAndDisableLoadMore("服务器真的很忙，请再等会儿重试");
                this.adapter.page--;
            }
            // These steps run for every outcome, so the progress layer is hidden and both the
            // refresh and load-more indicators stop even after an error.
            this.adapter.activity.progressLayer.setVisibility(View.GONE);
            this.adapter.listView.setVisibility(View.VISIBLE);
            this.adapter.notifyDataSetChanged();
            this.adapter.listView.stopLoadMore();
            this.adapter.listView.stopRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
