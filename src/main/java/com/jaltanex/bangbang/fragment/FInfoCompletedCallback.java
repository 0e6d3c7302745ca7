/*
 * Callback interface with one no-argument method for signalling completed work.
 */
package com.jaltanex.bangbang.fragment;

public interface FInfoCompletedCallback {
    void onCompleted();
}
