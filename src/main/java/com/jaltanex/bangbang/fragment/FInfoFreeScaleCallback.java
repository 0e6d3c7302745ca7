package com.jaltanex.bangbang.fragment;

/**
 * Receives the boolean scaling result that FInfoFreeScaleListener passes on from onScaled.
 */
public interface FInfoFreeScaleCallback {
    void onScaleHandled(boolean result);
}
