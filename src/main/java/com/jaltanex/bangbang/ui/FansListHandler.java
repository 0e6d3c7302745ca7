/*
 * Turns messages from FansFollowTask and FansLoadTask into UI changes. Codes 2, 3, -2 and -3 show
 * follow or unfollow toasts. Code 1 adds a page of fans, replacing the list while loading is set.
 * Code -1 reports a load failure.
 */
package com.jaltanex.bangbang.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltanex.bangbang.entity.Fans;

import java.util.ArrayList;

class FansListHandler extends Handler {

    final FansListActivity.FansAdapter adapter;

    FansListHandler(FansListActivity.FansAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                adapter.activity.ToastShort("添加关注成功");
                break;
            case 3:
                adapter.activity.ToastShort("取消关注成功");
                break;
            case -2:
                adapter.activity.ToastShort("添加关注失败");
                break;
            case -3:
                adapter.activity.ToastShort("取消关注失败");
                break;
            case 1:
                //如果是第一页，则需要清空原来的数据
                if (adapter.loading) {
                    adapter.fans.clear();
                    // Resetting the flag makes later pages append instead of replacing the list.
                    adapter.loading = false;
                }
                adapter.fans.addAll((ArrayList<Fans>) msg.obj);
                // The empty tip depends on the whole list, not the new page: an empty second page
                // after ten rows keeps the tip hidden.
                if (adapter.fans.size() == 0) {
                    adapter.activity.noTipView.setVisibility(View.VISIBLE);
                } else {
                    adapter.activity.noTipView.setVisibility(View.INVISIBLE);
                }
                adapter.notifyDataSetChanged();
                adapter.onLoadStart();
                break;
            case -1:
                adapter.onLoadEnd();
                break;
        }
    }
}
