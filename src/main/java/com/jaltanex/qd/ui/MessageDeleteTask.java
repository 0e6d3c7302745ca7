/*
 * Deletes one board message through ApiClient off the UI thread, showing a progress dialog from
 * construction until onPostExecute. Success, a server error and a failure each end in a short
 * toast, and a successful delete reloads the list from page 1.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.LeftMessage;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class MessageDeleteTask extends AsyncTask<Void, Integer, Object> {
    final MessageBoardDetailActivity activity;
    private LeftMessage message;

    public MessageDeleteTask(MessageBoardDetailActivity activity, LeftMessage message) {
        this.activity = activity;
        this.message = message;
        // The progress dialog opens as soon as the task is built, before execute, so a task that
        // is constructed but never executed leaves it open.
        activity.showProgressDialog("正在删除...");
    }

    protected Object deleteInBackground(Void... params) {
        return ApiClient.deleteMessage(this.message);
    }

    @Override
    protected Object doInBackground(Void... objects) {
        return deleteInBackground((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        this.activity.dismissProgressDialog();
        try {
            if (result instanceof ResultEntity) {
                // A result of "1" means success, and any other value shows the server's error
                // text. A null result field throws into the catch below, which shows a busy-server
                // toast.
                if (((ResultEntity) result).result.equals("1")) {
                    this.activity.ToastShort("删除成功");
                    this.activity.messageAdapter.refresh();
                } else {
                    this.activity.ToastShort(((ResultEntity) result).getError());
                }
            }
            if (result instanceof Exception) {
                this.activity.ToastShort("请检查网络");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonToast.createToast(this.activity.hostActivity, "留言删除失败，服务器正忙").showShort();
        }
    }
}
