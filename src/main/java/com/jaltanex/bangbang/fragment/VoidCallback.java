package com.jaltanex.bangbang.fragment;

/**
 * Told that the fragment finished an action, with nothing to pass on.
 */
public interface VoidCallback {
    void onFinished();
}
