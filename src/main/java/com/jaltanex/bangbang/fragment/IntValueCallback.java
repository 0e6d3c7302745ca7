package com.jaltanex.bangbang.fragment;

/**
 * Receives a count from the fragment; 1 is the value the implementors act on.
 */
public interface IntValueCallback {
    void onCountChanged(int count);
}
