/*
 * Buys access to the current answer in the background and then fills the fragment's answer views
 * from the returned content. The background step calls payAnswer with the fragment's answerInfoId
 * and returns either the AnswerContent or the caught exception, so onPostExecute chooses by type
 * what to show. On success it enables praise, shows the paid block and any follow-up question with
 * its reply, and fills the counts, texts, praise icon and images; on failure it shows a toast. The
 * fragment's view fields are shared with the other tasks in this package, so the last task to
 * finish decides what is on screen.
 */
package com.jaltanex.bangbang.fragment;

import android.text.TextUtils;
import android.view.View;

import com.jaltanex.bangbang.entity.AnswerContent;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.resources.R;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.bangbang.uihelper.ImageGalleryHelper;

import net.tsz.afinal.core.AsyncTask;

class AnswerDetailLoadTask extends AsyncTask<String, Integer, Object> {
    final AnswerInformationFragment fragment;

    AnswerDetailLoadTask(AnswerInformationFragment answerInfoFragment) {
        this.fragment = answerInfoFragment;
    }
    
    /**
     * This method never throws: an ApiException or any other exception becomes the result, so the
     * UI thread can report it. The params are ignored because the id comes from the fragment.
     */
    protected Object loadAnswer(String... params) {
        Object result = null;
        try {
            result = BangBangApi.payAnswer(fragment.answerInfoId);
        } catch (ApiException e) {
            result = e;
            e.printStackTrace();
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(String... params) {
        // Runs off the UI thread, and only this step touches the network.
        return loadAnswer((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A null result or any other type matches no branch and changes nothing.
        if (result instanceof AnswerContent) {
            if (fragment.callback != null) {
                fragment.callback.onPraiseEnabled();
            }

            AnswerContent project_answer = (AnswerContent) result;
            // extraString holds the answer's infoID as text, and InfoIdClickListener passes it on
            // later.
            fragment.extraString = String.valueOf(project_answer.infoID);
            // The paid-state layout below runs only when thirdRoleView is set; the counts, texts
            // and images after this block are filled either way.
            if (fragment.thirdRoleView != null) {
                fragment.thirdRoleView.onSecondaryAction();
                if (fragment.callback != null) {
                    // Praise counts as given when zantype is 2, the same value that selects
                    // icon_praise_night below.
                    fragment.callback.updateTimeAndPraise(project_answer.addtime,
                            project_answer.zantype == 2);
                }
                // Once the answer is paid, the charge block is shown and the pay button, reply
                // button and unpaid block are hidden.
                fragment.chargeBlock.setVisibility(View.VISIBLE);
                fragment.payCheckButton
                        .setVisibility(View.GONE);
                fragment.replyButton.setVisibility(View.GONE);
                fragment.unpaidBlock.setVisibility(View.GONE);
                // initialized is true only for a non-empty zhuiwenwenti, and it decides whether
                // the follow-up block is filled.
                if (TextUtils.isEmpty(project_answer.zhuiwenwenti)) {
                    fragment.initialized = false;
                } else {
                    fragment.initialized = true;
                }
                if (fragment.initialized) {

                    fragment.askedQuestionsBlock
                            .setVisibility(View.VISIBLE);
                    fragment.questioningContentView
                            .setText(project_answer.getZhuiwenwenti());
                    Logger.debug("AnswerInfo", "存在追问并显示追问");
                    // The date is formatted only when present; otherwise the date view keeps its
                    // previous text.
                    if (!TextUtils.isEmpty(project_answer.zhuiwentime)) {
                        fragment.questioningDateView
                                .setText(TimeFormatter
                                        .formatJsonDate(project_answer.zhuiwentime));
                    }
                    // On this path the satisfaction block is hidden whenever a follow-up exists.
                    fragment.questioningSatisfactionBlock.setVisibility(View.GONE);
                    boolean noReply = true;
                    if (!TextUtils.isEmpty(project_answer.zhuiwenhuida)) {
                        noReply = false;
                    }
                    if (!noReply) {
                        Logger.debug("AnswerInfo", "存在回复并显示回复");
                        fragment.replyAppendBlock.setVisibility(View.VISIBLE);
                        fragment.answerQuestioningContentView
                                .setText(project_answer.zhuiwenhuida);
                        // A failure while formatting huifutime is caught here, so the date view
                        // keeps its old text and the rest of the views are still filled.
                        try {
                            fragment.answerQuestioningDateView
                                    .setText(TimeFormatter
                                            .formatJsonDate(project_answer.huifutime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        fragment.replyAppendBlock.setVisibility(View.GONE);
                    }
                }
            }
            // These fields are set for every AnswerContent, whether or not thirdRoleView exists.
            fragment.freeInfoView.setText(project_answer
                    .getMianFeiXinXi());
            fragment.browseNumView.setText(String.valueOf(project_answer
                    .getLiuLanShu()));
            fragment.transactionNumView.setText(String
                    .valueOf(project_answer.getChengJiaoLiang()));
            fragment.praiseNumView.setText(String.valueOf(project_answer
                    .getZan()));
            fragment.payAnswerContentView.setText(project_answer
                    .getShouFeiXinXi());
            // The question text is set again here, and an empty question hides the block just
            // below, so the block cannot stay visible without one.
            fragment.questioningContentView.setText(project_answer
                    .getZhuiwenwenti());
            if (TextUtils.isEmpty(project_answer.getZhuiwenwenti())) {
                fragment.askedQuestionsBlock
                        .setVisibility(View.GONE);
            }
            // zantype 0 hides the praise button, 1 and 2 select its two icons, and any other value
            // leaves the button as it is.
            if (project_answer.getZantype() == 0) {
                fragment.supportCheckButton.setVisibility(View.GONE);
            } else if (project_answer.getZantype() == 1) {
                fragment.supportCheckButton
                        .setBackgroundResource(R.drawable.icon_praise_light);
            } else if (project_answer.getZantype() == 2) {
                fragment.supportCheckButton
                        .setBackgroundResource(R.drawable.icon_praise_night);
            }

            // 添加图片
            ImageGalleryHelper.addAnswerImages(fragment.getActivity(),
                    fragment.freeImagesBlock, project_answer.mianfei);
            // Free images go into freeImagesBlock and paid images into payAnswerPicturesBlock;
            // unlike AnswerRoleLoadTask, this task does not clear either block first.
            ImageGalleryHelper.addAnswerImages(fragment.getActivity(),
                    fragment.payAnswerPicturesBlock, project_answer.fufei);
        } else if (result instanceof ApiException) {
            // ApiException is tested before Exception so the server's detail message is shown
            // instead of the generic text.
            CommonToast.createToast(fragment.getActivity(), ((ApiException) result).getDetail())
                    .showShort();
        } else if (result instanceof Exception) {
            CommonToast.createToast(fragment.getActivity(), "服务器真的很忙，请再等会儿重试").showShort();
        }

    }
}
