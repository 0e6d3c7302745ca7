/*
 * Callback taking six listing fields, including an integer status, on each change.
 */
package com.jaltanex.bangbang.fragment;

public interface FInfoSaleInfoCallback {
    void onInfoChanged(String dateTag, String category, String beginTime, int status, String title, String miantext);
}
