/*
 * Fetches one page of visitors of activity.targetUid for GuestAdapter using the adapter's page,
 * and updates the list and the header's today and total counts. An empty later page, a result
 * other than "1" or an exception steps page back so it can be retried.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.VisitorResult;

import net.tsz.afinal.core.AsyncTask;

class VisitorLoadTask extends AsyncTask<Void, Integer, Object> {
    final GuestAdapter owner;

    VisitorLoadTask(GuestAdapter owner) {
        this.owner = owner;
    }

    protected Object fetchVisitors(Void... params) {
        Object result;
        try {
            result = ApiClient.getVisitByUser(owner.activity.targetUid, owner.page);
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... objects) {
        return fetchVisitors((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        try {
            if (result instanceof VisitorResult) {
                if (((VisitorResult) result).result.equals("1")) {
                    // Page 1 clears the old visitors and notifies the list right away, before new
                    // data is added.
                    if (owner.page == 1) {
                        owner.visitors.clear();
                        owner.notifyDataSetChanged();
                    }
                    owner.visitors.addAll(((VisitorResult) result).data);
                    owner.activity.header.setTodayVisitCount(String.valueOf(((VisitorResult) result).CurrentDayVisitCount));
                    owner.activity.header.setTotalVisitCount(String.valueOf(((VisitorResult) result).AllVisitCount));
                    // An empty first page shows an empty-state message and keeps page at 1. An
                    // empty later page, e.g. page 3, ends paging and returns page to 2.
                    if (owner.page == 1 && ((VisitorResult) result).data.size() == 0) {
                        owner.activity.listView.stopAndDisableLoadMore("暂时没有访客");
                    } else if (((VisitorResult) result).data.size() == 0) {
                        owner.activity.listView.stopAndDisableLoadMore("没有更多了");
                        owner.page--;
                    }
                } else {
                    owner.activity.listView.stopAndDisableLoadMore("没有更多了");
                    owner.page--;
                }
            }
            // A network failure only shows a toast and steps page back, and load-more stays
            // enabled.
            if (result instanceof Exception) {
                owner.activity.ToastShort("请检查网络");
                owner.page--;
            }
            owner.activity.listView.stopRefresh();
            owner.activity.listView.stopLoadMore();
            owner.notifyDataSetChanged();
            // This is inside the try, so if an earlier step throws, the progress indicator stays
            // visible.
            owner.activity.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
