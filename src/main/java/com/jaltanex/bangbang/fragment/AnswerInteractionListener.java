package com.jaltanex.bangbang.fragment;

/**
 * Events from the answer screen to its host activity.
 */
public interface AnswerInteractionListener {
    void onPraiseEnabled();

    void onRejected(String goodsId);

    void updateTimeAndPraise(String time, boolean isPraised);

    void onReported();
}
