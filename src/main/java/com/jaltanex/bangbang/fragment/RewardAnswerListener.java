package com.jaltanex.bangbang.fragment;

/**
 * Events from the reward answer list to its host screen.
 */
public interface RewardAnswerListener {
    String getSummary();

    void loadMore();

    void refresh();

    void dismissProgress();
}
