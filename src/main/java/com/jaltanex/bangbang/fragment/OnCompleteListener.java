package com.jaltanex.bangbang.fragment;

/**
 * Signals that a purchase completed.
 */
public interface OnCompleteListener {
    void onComplete();
}
