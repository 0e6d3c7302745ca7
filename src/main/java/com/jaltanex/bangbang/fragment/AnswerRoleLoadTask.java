/*
 * Loads an answer for the current user and lays out the answer screen according to fragment.role.
 * The background step stores isSatisfied in fragment.isFree and then fetches the AnswerContent,
 * returning either that content or the caught exception. On the UI thread a success clears and
 * refills the images, fills the shared texts and counts, and then takes a role branch to show the
 * follow-up question, its reply and the buttons. An error shows a toast and finishes the activity.
 * After any outcome, chargeListener is notified last.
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

/**
 * 答案详细 根据角色的不同显示不同的内容 item
 * 
 */
public class AnswerRoleLoadTask extends AsyncTask<String, Integer, Object> {
    final AnswerInformationFragment fragment;

    /**
     * Passed in rather than read from the fragment, so the task loads the id it was created with.
     */
    private String answerInfoId;

    public AnswerRoleLoadTask(AnswerInformationFragment fragment, String answerInfoId) {
        this.fragment = fragment;
        this.answerInfoId = answerInfoId;
    }

    /**
     * Writes fragment.isFree from the background thread before asking for the content. If
     * isSatisfied throws, isFree keeps its earlier value and the content is not fetched.
     */
    protected Object loadAnswerDetail(String... parameterValues) {
        Object result = null;
        try {
            fragment.isFree = BangBangApi.isSatisfied(answerInfoId);
            result = BangBangApi.getAnswerContent(answerInfoId);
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
        return loadAnswerDetail((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        Logger.debug("_Progress", getClass().getName());
        // All UI binding is inside this try, so a failure partway stops the rest of the binding
        // but still reaches the chargeListener call below.
        try {
            if (result instanceof AnswerContent) {
                // Both image blocks are emptied first, so each load starts with no pictures.
                fragment.freeImagesBlock.removeAllViews();
                fragment.payAnswerPicturesBlock.removeAllViews();

                AnswerContent answer_info = (AnswerContent) result;
                fragment.extraString = String.valueOf(answer_info.infoID);
                fragment.freeInfoView.setText(answer_info
                        .getMianFeiXinXi());
                fragment.browseNumView.setText(String
                        .valueOf(answer_info.getLiuLanShu()));
                fragment.transactionNumView.setText(String
                        .valueOf(answer_info.getChengJiaoLiang()));
                fragment.praiseNumView.setText(String
                        .valueOf(answer_info.getZan()));
                fragment.payAnswerContentView.setText(answer_info
                        .getShouFeiXinXi());
                if (fragment.callback != null) {
                    fragment.callback.updateTimeAndPraise(answer_info.addtime, answer_info.zantype == 2);
                }
                // 按照role来显示页面上的功能性按钮
                if (fragment.role == 61681) {
                    // initialized is true only when zhuiwenwenti is non-empty.
                    if (TextUtils.isEmpty(answer_info.zhuiwenwenti)) {
                        fragment.initialized = false;
                    } else {
                        fragment.initialized = true;
                    }
                    fragment.chargeBlock.setVisibility(View.VISIBLE);
                    fragment.paidBlock
                            .setVisibility(View.VISIBLE);
                    // The follow-up block and the ask button always take opposite states: an
                    // existing question shows the block, and no question shows the button.
                    fragment.askedQuestionsBlock
                            .setVisibility(fragment.initialized ? View.VISIBLE
                                    : View.GONE);
                    fragment.questioningButton
                            .setVisibility(!fragment.initialized ? View.VISIBLE
                                    : View.GONE);
                    fragment.replyButton.setVisibility(View.GONE);
                    fragment.unpaidBlock.setVisibility(View.GONE);

                    if (fragment.initialized) {
                        fragment.questioningContentView
                                .setText(answer_info.getZhuiwenwenti());
                    }

                    // 填充追问部分时间
                    try {
                        // This formatting runs even when no follow-up exists; the catch keeps a
                        // failure here from stopping the rest of this branch.
                        fragment.questioningDateView
                                .setText(TimeFormatter
                                        .formatJsonDate(answer_info.zhuiwentime));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    boolean isReply = false;

                    if (!TextUtils.isEmpty(answer_info.zhuiwenhuida)) {
                        isReply = true;
                    }

                    if (isReply) {
                        fragment.replyAppendBlock.setVisibility(View.VISIBLE);
                        fragment.answerQuestioningContentView
                                .setText(answer_info.zhuiwenhuida);
                        try {
                            fragment.answerQuestioningDateView
                                    .setText(TimeFormatter
                                            .formatJsonDate(answer_info.huifutime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        fragment.replyAppendBlock.setVisibility(View.GONE);
                        if (fragment.role == 61682) {
                            fragment.replyButton.setVisibility(View.VISIBLE);
                        }
                    }

                    Logger.debug("role", "--- First role show answers ,allowAssignBest ?"
                            + fragment.isFree);
                    // isFree holds the isSatisfied result from the background step, and a false
                    // value hides the satisfaction block.
                    if (!fragment.isFree) {
                        Logger.debug("role", "--- First role has set the best answer.......");
                        fragment.questioningSatisfactionBlock.setVisibility(View.GONE);
                    }

                } else if (fragment.role == 61682) {
                    // For role 61682 the answer is shown as paid: the unpaid block and pay button
                    // are hidden and the charge block is shown.
                    fragment.unpaidBlock.setVisibility(View.GONE);
                    fragment.payCheckButton.setVisibility(View.GONE);
                    fragment.chargeBlock.setVisibility(View.VISIBLE);

                    fragment.questioningSatisfactionBlock.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(answer_info.getZhuiwenwenti())) {
                        fragment.initialized = false;
                    } else {
                        fragment.initialized = true;
                    }

                    if (!fragment.initialized) {
                        fragment.askedQuestionsBlock
                                .setVisibility(View.GONE);
                    } else {
                        Logger.debug("Answer Interface", getClass().getName()
                                + "   init()   ");
                        // replied is true when zhuiwenhuida is non-empty, and it chooses between
                        // showing the reply block and offering the reply button.
                        boolean replied = true;
                        if (TextUtils.isEmpty(answer_info.zhuiwenhuida)) {
                            replied = false;
                        }
                        fragment.questioningContentView
                                .setText(!fragment.initialized ? "" : answer_info.getZhuiwenwenti());
                        fragment.answerQuestioningContentView
                                .setText(!replied ? "" : answer_info.zhuiwenhuida);

                        // A null time becomes empty text instead of being formatted; a failure
                        // from formatJsonDate is caught only by the outer try.
                        fragment.questioningDateView
                                .setText(answer_info.zhuiwentime == null ? ""
                                        : TimeFormatter.formatJsonDate(answer_info.zhuiwentime));
                        fragment.answerQuestioningDateView
                                .setText(answer_info.huifutime == null ? ""
                                        : TimeFormatter.formatJsonDate(answer_info.huifutime));
                        fragment.askedQuestionsBlock.setVisibility(View.VISIBLE);

                        fragment.replyAppendBlock.setVisibility(replied ? View.VISIBLE
                                : View.GONE);
                        fragment.replyButton.setVisibility(replied ? View.GONE
                                : View.VISIBLE);
                    }
                }

                // This uses the same mapping as AnswerDetailLoadTask: 0 hides praise, 1 and 2
                // select the icons, and any other value leaves the button unchanged.
                if (answer_info.getZantype() == 0) {
                    fragment.supportCheckButton.setVisibility(View.GONE);
                } else if (answer_info.getZantype() == 1) {

                    fragment.supportCheckButton
                            .setBackgroundResource(R.drawable.icon_praise_light);
                } else if (answer_info.getZantype() == 2) {
                    fragment.supportCheckButton
                            .setBackgroundResource(R.drawable.icon_praise_night);
                }
                // 添加图片
                ImageGalleryHelper.addAnswerImages(fragment.getActivity(), fragment.freeImagesBlock,
                        answer_info.mianfei);
                ImageGalleryHelper.addAnswerImages(fragment.getActivity(),
                        fragment.payAnswerPicturesBlock, answer_info.fufei);

            } else if (result instanceof ApiException) {
                // After the toast the hosting activity is finished. ApiException shows the
                // server's detail message, and other exceptions show a fixed message.
                CommonToast.createToast(fragment.getActivity(), ((ApiException) result).getDetail())
                        .showShort();
                fragment.getActivity().finish();
            } else if (result instanceof Exception) {
                CommonToast.createToast(fragment.getActivity(), "服务器真的很忙，请再等会儿重试").showShort();
                fragment.getActivity().finish();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        // Runs after every result, including errors and caught binding failures, so chargeListener
        // learns that loading has ended.
        if(fragment.chargeListener!=null){
            fragment.chargeListener.perform();
        }
    }
}
