/*
 * Marks the fragment's answer as accepted in the background and reports the outcome. A
 * ResultEntity with result "1" shows its Msg, hides the satisfactory button and tells
 * replyListener that it finished. A result of "0" shows the Error text, and an exception shows a
 * fixed network message; other result values show nothing.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;

import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;

import net.tsz.afinal.core.AsyncTask;

class SetBestAnswerTask extends AsyncTask<Void, Integer, Object> {
    final AnswerInformationFragment fragment;

    SetBestAnswerTask(AnswerInformationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads answerInfoId from the fragment when the task runs, not when it is built, and returns
     * every failure as the result.
     */
    protected Object setBestAnswer(Void... params) {
        Object result = null;
        try {
            result = BangBangApi.acceptAnswer(fragment.answerInfoId);
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return setBestAnswer((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).result.equals("1")) {
                Logger.debug("Answer Interface", SetBestAnswerTask.this.getClass().getName()
                        + "   setBestAnswerAlready()   ");
                CommonToast.createToast(fragment.getActivity(), ((ResultEntity) result).Msg)
                        .showShort();
                // Hidden only on success, so a failed attempt leaves the button available for
                // another try.
                fragment.satisfactoryButton.setVisibility(View.GONE);
                if (fragment.replyListener != null) {
                    fragment.replyListener.onFinished();
                }
            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(fragment.getActivity(), ((ResultEntity) result).Error)
                        .showShort();
            }
        } else if (result instanceof Exception) {
            CommonToast.createToast(fragment.getActivity(), "网络问题未能完成").showShort();
        }

    }
}
