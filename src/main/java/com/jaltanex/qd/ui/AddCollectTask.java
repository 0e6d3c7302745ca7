/*
 * Runs a background request that marks the detail screen's news item as collected, then updates
 * that screen on the UI thread. doInBackground parses the activity's newsId and calls
 * UserApi.keepNews. onPostExecute hands the returned ResultEntity to onCollectAdded, which updates
 * the shared state.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.ui.fragment.detail.Fragment1Intro;

import net.tsz.afinal.core.AsyncTask;

class AddCollectTask extends AsyncTask {
    final CollectClickListener parent;

    AddCollectTask(CollectClickListener parent) {
        this.parent = parent;
    }

    protected ResultEntity addToCollection(Integer... params) {
        // The varargs are ignored. Integer.parseInt throws NumberFormatException when newsId is
        // not a decimal number.
        return UserApi.keepNews(Integer.parseInt(this.parent.activity.newsId));
    }

    protected void onCollectAdded(ResultEntity result) {
        super.onPostExecute(result);
        // On "1", unusedFlag becomes true, so the next tap in CollectClickListener runs
        // RemoveCollectTask. The updated detail is also cached under newsId.
        if (result.getResult().equals("1")) {
            this.parent.activity.unusedFlag = true;
            Fragment1Intro.currentDetail.setIsCollected(1);
            this.parent.activity.introFragment.detailCache.put(this.parent.activity.newsId, Fragment1Intro.currentDetail);
            AppMsg.makeText((Activity) this.parent.activity.context, "已加入收藏", AppMsg.STYLE_INFO).show();
        } else if (result.getResult().equals("0")) {
            AppMsg.makeText((Activity) this.parent.activity.context, result.getError(), AppMsg.STYLE_INFO).show();
            this.parent.activity.actionBar.setRightAsUnCollected(this.parent.activity.clickListener);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return addToCollection((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCollectAdded((ResultEntity) result);
    }
}
