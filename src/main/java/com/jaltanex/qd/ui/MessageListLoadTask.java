/*
 * Loads one page of a board's messages for MessageListAdapter and applies it on the UI thread. On
 * another user's board the background step first drops secret messages unrelated to the viewer.
 * onPostExecute then replaces or appends rows and switches between the list and the empty image.
 * When nothing new arrived it steps the adapter's page back so a later loadMore retries it.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.DataResult;
import com.jaltanex.qd.entity.LeftMessage;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.core.AsyncTask;

class MessageListLoadTask extends AsyncTask<Void, Integer, Object> {
    final MessageListAdapter adapter;
    private int boardType;
    private int page;

    public MessageListLoadTask(MessageListAdapter adapter, int boardType, int page) {
        this.adapter = adapter;
        this.boardType = boardType;
        this.page = page;
    }

    protected Object loadInBackground(Void... params) {
        Object result;
        try {
            result = ApiClient.getLiuYanList(this.boardType, this.page);
            if (!this.adapter.activity.isOwnBoard) {
                // on another user's board, hide secret messages the current user is not part of
                List<LeftMessage> toRemove = new ArrayList<>();
                for (Object item : ((DataResult) result).data) {
                    LeftMessage msg = (LeftMessage) item;
                    if (msg.isneed == 1) {
                        // A secret message (isneed 1) is kept if the viewer's uid equals reuid, or
                        // if puid equals reuid or uid. For example, puid 5, uid 7 and reuid 9 seen
                        // by uid 3 is removed.
                        if (!(LoginChecker.getUidInt() == msg.reuid || msg.puid == msg.reuid || msg.puid == msg.uid)) {
                            toRemove.add(msg);
                        }
                    }
                }
                ((DataResult) result).data.removeAll(toRemove);
            }
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... objects) {
        return loadInBackground((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        try {
            if (result instanceof DataResult) {
                if (((DataResult) result).result.equals("1")) {
                    List<LeftMessage> list = ((DataResult) result).getData();
                    if (!list.isEmpty()) {
                        // Page 1 is a refresh, so the old rows are dropped before appending.
                        if (this.page == 1) {
                            this.adapter.messages.clear();
                        }
                        this.adapter.messages.addAll(list);
                        this.adapter.activity.messageList.setVisibility(0);
                        this.adapter.activity.emptyImage.setVisibility(8);
                    } else if (list.isEmpty() && this.page == 1) {
                        this.adapter.activity.messageList.setVisibility(4);
                        this.adapter.activity.emptyImage.setVisibility(0);
                        if (this.adapter.activity.isOwnBoard) {
                            this.adapter.activity.emptyImage.setImageResource(R.drawable.ico_no_leave_msg_my);
                        } else {
                            this.adapter.activity.emptyImage.setImageResource(R.drawable.ico_no_leave_msg_other);
                        }
                    } else {
                        // An empty later page ends paging and undoes the adapter's page increment.
                        this.adapter.activity.messageList.stopAndDisableLoadMore("没有更多了");
                        this.adapter.page--;
                    }
                } else {
                    // A result other than "1" also stops load-more, showing the server's Error
                    // text.
                    this.adapter.activity.messageList.stopAndDisableLoadMore(((DataResult) result).Error);
                    this.adapter.page--;
                }
            }
            if (result instanceof Exception) {
                this.adapter.activity.messageList.stopAndDisableLoadMore("请检查网络");
                this.adapter.page--;
            }
            // These run after each handled result, so the refresh and load-more indicators stop
            // whatever the outcome.
            this.adapter.activity.messageList.stopLoadMore();
            this.adapter.activity.messageList.stopRefresh();
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the progress indicator is hidden even when applying the
        // result throws.
        this.adapter.activity.hideProgress();
    }
}
