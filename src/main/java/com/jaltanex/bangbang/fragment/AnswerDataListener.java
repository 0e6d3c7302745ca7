package com.jaltanex.bangbang.fragment;

/**
 * Receives the loaded reward details. temporaryTime arrives as "/Date(ms)/".
 */
public interface AnswerDataListener {
    void onInfoLoaded(String publishedText, int editOrders, String temporaryTime,
            String shareTitle, String shareContent);
}
