package com.jaltanex.bangbang.fragment;

/**
 * Receives the sale time and the share title and content once the sale info has loaded.
 */
public interface OnSaleInfoUpdateListener {
    void onSaleInfoUpdated(String saleTime, String shareTitle, String shareContent);
}
