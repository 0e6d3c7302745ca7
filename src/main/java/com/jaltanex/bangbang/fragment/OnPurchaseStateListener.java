package com.jaltanex.bangbang.fragment;

/**
 * Receives whether the current viewer has bought the sale.
 */
public interface OnPurchaseStateListener {
    void onPurchaseStateChanged(boolean state);
}
