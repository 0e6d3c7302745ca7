/*
 * Posts a reply, with parentId and a flag, on the board of activity.targetUid through ApiClient,
 * then shows the outcome on the UI thread. doInBackground returns either the server's ResultEntity
 * or the caught exception.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.ResultEntity;

import net.tsz.afinal.core.AsyncTask;

class MessageReplySendTask extends AsyncTask<Void, Integer, Object> {
    final MessageBoardDetailActivity activity;
    private String content;
    private int needFlag;
    private int parentId;

    public MessageReplySendTask(MessageBoardDetailActivity activity, int needFlag, int parentId, String content) {
        this.activity = activity;
        this.needFlag = needFlag;
        this.parentId = parentId;
        this.content = content;
    }

    protected Object sendInBackground(Void... params) {
        Object result;
        try {
            // needFlag becomes the boolean argument: only 1 gives true, and values such as 0 or 2
            // give false.
            result = ApiClient.addLiuYanAsUser(this.activity.targetUid, this.parentId, this.content, this.needFlag == 1);
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... objects) {
        return sendInBackground((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        try {
            if (result instanceof ResultEntity) {
                // On "1" the reply box is hidden and cleared and the list reloads from page 1. On
                // "0" the server's Error is shown, and any other value shows nothing.
                if (((ResultEntity) result).result.equals("1")) {
                    this.activity.ToastShort(((ResultEntity) result).Msg);
                    this.activity.hideSoftInput(this.activity.contentInput);
                    this.activity.setReplyVisible(false);
                    this.activity.messageAdapter.refresh();
                    this.activity.contentInput.setText(null);
                }
                if (((ResultEntity) result).result.equals("0")) {
                    this.activity.ToastShort(((ResultEntity) result).Error);
                }
            } else if (result instanceof Exception) {
                this.activity.ToastShort("请检查网络");
            }
        } catch (Exception e) {
            // Exceptions while updating the views are only printed, so a failure here leaves the
            // input as it was.
            e.printStackTrace();
        }
    }
}
