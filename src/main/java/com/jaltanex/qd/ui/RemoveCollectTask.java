/*
 * Runs a background request that removes the detail screen's news item from the collection, then
 * updates that screen on the UI thread. doInBackground parses newsId and calls UserApi.uncollect,
 * and onCollectRemoved applies the result.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.ui.fragment.detail.Fragment1Intro;

import net.tsz.afinal.core.AsyncTask;

class RemoveCollectTask extends AsyncTask {
    final CollectClickListener parent;

    RemoveCollectTask(CollectClickListener parent) {
        this.parent = parent;
    }

    protected ResultEntity removeFromCollection(Integer... params) {
        // The varargs are ignored. A non-numeric newsId makes Integer.parseInt throw
        // NumberFormatException.
        return UserApi.uncollect(Integer.parseInt(this.parent.activity.newsId));
    }

    protected void onCollectRemoved(ResultEntity result) {
        super.onPostExecute(result);
        // On "1", unusedFlag becomes false, so the next tap in CollectClickListener runs
        // AddCollectTask again. The detail is cached with isCollected set to 0.
        if (result.getResult().equals("1")) {
            this.parent.activity.unusedFlag = false;
            Fragment1Intro.currentDetail.setIsCollected(0);
            this.parent.activity.introFragment.detailCache.put(this.parent.activity.newsId, Fragment1Intro.currentDetail);
            AppMsg.makeText((Activity) this.parent.activity.context, "移除收藏", AppMsg.STYLE_INFO).show();
        } else if (result.getResult().equals("0")) {
            AppMsg.makeText((Activity) this.parent.activity.context, result.getError(), AppMsg.STYLE_INFO).show();
            this.parent.activity.actionBar.setRightAsCollected(this.parent.activity.clickListener);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return removeFromCollection((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCollectRemoved((ResultEntity) result);
    }
}
