package com.jaltanex.bangbang.fragment;

/**
 * Receives the boolean scaling result that FInfoUnfreeScaleListener passes on from onScaled.
 */
public interface FInfoUnfreeScaleCallback {
    void onScaleHandled(boolean result);
}
