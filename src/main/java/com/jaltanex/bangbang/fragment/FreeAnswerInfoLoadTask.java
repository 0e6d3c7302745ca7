package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.entity.AnswerContent;
import com.jaltanex.bangbang.entity.GetAnswerResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.uihelper.ImageGalleryHelper;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

/**
 * Loads the free part of fragment.answerInfoId for a viewer who has not paid, and fills the free
 * views. The paid content stays hidden until AnswerDetailLoadTask unlocks it.
 */
class FreeAnswerInfoLoadTask extends AsyncTask<String, Integer, Object> {
    final AnswerInformationFragment fragment;

    FreeAnswerInfoLoadTask(AnswerInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(String... params) {
        try {
            return BangBangApi.getAnswerDetail(fragment.answerInfoId);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof GetAnswerResult) {
            GetAnswerResult answerResult = (GetAnswerResult) result;
            // "1" carries the answer in data; otherwise the server's Error text is shown.
            if ("1".equals(answerResult.getResult()) && answerResult.getData() != null) {
                AnswerContent answer = answerResult.getData();
                fragment.extraString = String.valueOf(answer.infoID);
                if (fragment.callback != null) {
                    fragment.callback.updateTimeAndPraise(answer.addtime, answer.zantype == 2);
                }
                fragment.freeInfoView.setText(answer.getMianFeiXinXi());
                fragment.browseNumView.setText(String.valueOf(answer.getLiuLanShu()));
                fragment.transactionNumView.setText(String.valueOf(answer.getChengJiaoLiang()));
                fragment.praiseNumView.setText(String.valueOf(answer.getZan()));
                fragment.freeImagesBlock.removeAllViews();
                ImageGalleryHelper.addAnswerImages(fragment.getActivity(), fragment.freeImagesBlock,
                        answer.mianfei);
            } else {
                CommonToast.createToast(fragment.getActivity(), answerResult.getError()).showShort();
            }
        } else if (result instanceof Exception) {
            CommonToast.createToast(fragment.getActivity(), "服务器真的很忙，请再等会儿重试").showShort();
        }
        // As in AnswerRoleLoadTask: on success and on every failure, the host hides its cover.
        if (fragment.chargeListener != null) {
            fragment.chargeListener.perform();
        }
    }
}
