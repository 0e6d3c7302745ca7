/*
 * Applies results sent by the list-loading and follow-toggle runnables on the thread that owns
 * this handler. Code 1 carries a page of fans and -1 a failed load; 2, -2, 3 and -3 carry the
 * follow or unfollow outcome, and each of those dismisses the loading dialog shown by the row
 * click and toasts.
 */
package com.jaltanex.bangbang.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltanex.bangbang.entity.Fans;

import java.util.ArrayList;

class OtherAttentionFansHandler extends Handler {
    final OtherAttentionActivity.FansAdapter adapter;

    OtherAttentionFansHandler(OtherAttentionActivity.FansAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                adapter.owner.loadingDialog.dismiss();
                adapter.owner.ToastShort("添加关注成功");
                break;
            case 1:
                // The loading flag marks a fresh load, so the old rows are cleared once before
                // this page is appended instead of accumulating.
                if (adapter.loading) {
                    adapter.fansList.clear();
                    adapter.loading = false;
                }
                ArrayList<Fans> list = (ArrayList<Fans>) msg.obj;
                adapter.fansList.addAll(list);
                // An empty list after appending hides the list, shows the no-data tip and stops
                // further pull loading.
                if (adapter.fansList.size() == 0) {
                    adapter.owner.listView.setPullLoadEnable(false);
                    adapter.owner.listView.setVisibility(View.INVISIBLE);
                    adapter.owner.noTipView.setVisibility(View.VISIBLE);
                } else {
                    adapter.owner.listView.setVisibility(View.VISIBLE);
                    adapter.owner.noTipView.setVisibility(View.INVISIBLE);
                }
                adapter.notifyDataSetChanged();
                adapter.onFansLoaded();
                break;
            case -1:
                adapter.onFansFailed();
                break;
            case -2:
                adapter.owner.loadingDialog.dismiss();
                adapter.owner.ToastShort("添加关注失败");
                break;
            case 3:
                adapter.owner.loadingDialog.dismiss();
                adapter.owner.ToastShort("取消关注成功");
                break;
            case -3:
                adapter.owner.loadingDialog.dismiss();
                adapter.owner.ToastShort("取消关注失败");
                break;
            default:
                break;
        }
    }
}
