/*
 * Loads one feed page for the activity's targetUid off the UI thread and merges it into the
 * adapter's items. A failure comes back as the Exception object itself, so onPostExecute tells it
 * from a DataResult by type. Page 1 replaces the list and later pages append. Empty or failed
 * pages step pageNo back by one, and a UserSpamNumTask starts afterwards whatever the outcome.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.DataResult;

import net.tsz.afinal.core.AsyncTask;

class DynamicLoadTask extends AsyncTask<Void, Integer, Object> {
    final DynamicItemAdapter adapter;

    DynamicLoadTask(DynamicItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    protected Object fetchPage(Void... params) {
        try {
            return ApiClient.getNewsList(adapter.activity.targetUid, adapter.pageNo);
        } catch (Exception e) {
            e.printStackTrace();
            // Returned rather than thrown so the UI thread can report the failure.
            return e;
        }
    }

    @Override
    protected Object doInBackground(Void... params) {
        return fetchPage(params);
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        adapter.activity.progressBar.setVisibility(View.GONE);
        try {
            if (object instanceof DataResult) {
                if (((DataResult) object).result.equals("1")) {
                    synchronized (object) {
                        adapter.activity.dataLoaded = false;
                        // Page 1 is a reload, so existing rows are dropped before appending.
                        if (adapter.pageNo == 1) {
                            adapter.items.clear();
                        }
                        adapter.items.addAll(((DataResult) object).data);
                    }
                } else if (((DataResult) object).result.equals("0")) {
                    adapter.activity.ToastShort("暂无更多动态");
                    adapter.activity.listView.stopAndDisableLoadMore("暂无更多动态");
                    if (adapter.pageNo == 1 && ((DataResult) object).result.equals("0")) {
                        adapter.activity.listView.stopAndDisableLoadMore("暂无更多动态");
                        adapter.items.clear();
                        // Only an empty first page sets dataLoaded to true; any page with data
                        // sets it false, and updateListState receives the flag.
                        adapter.activity.dataLoaded = true;
                    }
                    // E.g. pageNo 3 returning 0 leaves pageNo at 2, so the empty page is not kept
                    // as the current one.
                    adapter.pageNo -= 1;
                }
                adapter.activity.listView.stopLoadMore();
                adapter.activity.listView.stopRefresh();
                adapter.activity.updateListState(adapter.activity.dataLoaded);
            }
            if (object instanceof Exception) {
                adapter.activity.ToastShort("请检查网络设置");
                adapter.activity.listView.stopAndDisableLoadMore("请检查网络设置");
                adapter.activity.listView.stopRefresh();
                adapter.pageNo -= 1;
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the next task starts after success, failure, or an exception thrown
            // while handling the result.
            adapter.activity.loadTask = new UserSpamNumTask(adapter.activity);
            adapter.activity.loadTask.execute();
        }
    }
}
