package com.jaltanex.bangbang.fragment;

/**
 * Receives an int from the fragment, such as a follow id.
 */
public interface IntArgListener {
    void onIndexChanged(int index);
}
