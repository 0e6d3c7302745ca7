/*
 * Applies worker results to the followed-users screen, and every message first hides the progress
 * view. Codes 2, 3, -2 and -3 close the progress dialog and show a follow or unfollow toast. Code
 * 1 merges a page of fans into the adapter, and -1 reports a failed load. A successful unfollow
 * also reloads the list through refreshFans.
 */
package com.jaltanex.bangbang.ui;

import android.os.Message;
import android.view.View;

import com.jaltanex.bangbang.entity.Fans;
import com.jaltanex.bangbang.widget.MyXListViewFooter;
import com.jaltanex.qd.core.AppHandler;

import java.util.ArrayList;

class MyAttentionFansHandler extends AppHandler {
    final MyAttentionActivity.FansAdapter adapter;

    MyAttentionFansHandler(MyAttentionActivity.FansAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        adapter.activity.progressView.setVisibility(View.GONE);
        switch (msg.what) {
            case 2:
                adapter.activity.dialog.dismiss();
                adapter.activity.ToastShort("添加关注成功");
                break;
            case 3:
                adapter.activity.ToastShort("取消关注成功");
                adapter.activity.dialog.dismiss();
                adapter.activity.adapter.refreshFans(adapter.activity.uid, adapter.activity.ownerUid);
                adapter.notifyDataSetChanged();
                break;
            case -2:
                adapter.activity.dialog.dismiss();
                adapter.activity.ToastShort("添加关注失败");
                break;
            case -3:
                adapter.activity.dialog.dismiss();
                adapter.activity.ToastShort("取消关注失败");
                break;
            case 1:
                ArrayList<Fans> fans = (ArrayList<Fans>) msg.obj;
                //第一页有可能无数据，显示空页
                if (adapter.page - 1 == 1 && fans.size() == 0) {
                    // The counter is read one higher than the page shown. Example: page 2 with an
                    // empty batch shows the empty layout, while page 3 with an empty batch hides
                    // it.
                    adapter.activity.noAttentionLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter.activity.noAttentionLayout.setVisibility(View.GONE);
                }
                //如果是第一页，则需要清空原来的数据
                if (adapter.loading) {
                    adapter.fans.clear();
                    adapter.loading = false;
                    // On a first page of fewer than 10 fans, a retry footer is added only while
                    // the list has one footer, so repeated refreshes never stack a second. A
                    // larger first page removes it when two are present.
                    if (fans.size() < 10) {
                        if (adapter.activity.attentionList.getFooterViewsCount() == 1) {
                            adapter.activity.footer = new MyXListViewFooter(adapter.activity.activity);
                            adapter.activity.attentionList.addFooterView(adapter.activity.footer);
                            // Tapping the footer calls refreshFans again through
                            // MyAttentionRetryListener.
                            adapter.activity.footer.setOnRecieveAttention(new MyAttentionRetryListener(this));
                        }
                    } else {
                        if (adapter.activity.attentionList.getFooterViewsCount() == 2) {
                            adapter.activity.attentionList.removeFooterView(adapter.activity.footer);
                        }
                    }
                }
                // An empty page turns off pull-load, keeps the current rows and notifies the
                // adapter.
                if (fans.size() == 0) {
                    adapter.activity.attentionList.setPullLoadEnable(false);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.fans.addAll(fans);
                    if (adapter.fans.size() == 0) {
                    }
                    adapter.notifyDataSetChanged();
                    // onLoadStart then turns pull-to-load on or off by hasMore.
                    adapter.onLoadStart();
                }

                break;
            case -1:
                adapter.onLoadEnd();
                break;
        }
    }
}
