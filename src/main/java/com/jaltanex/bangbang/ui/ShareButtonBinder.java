/*
 * Rebinds a view's click handler from a count. Only count 1 attaches ShareMenuListener; every
 * other value leaves the view unchanged.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.fragment.IntValueCallback;

class ShareButtonBinder implements IntValueCallback {
    final Activity_sell_details activity;
    /**
     * Kept so that ShareMenuListener can anchor its menu to this same view.
     */
    View view;

    public ShareButtonBinder(Activity_sell_details activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCountChanged(int count) {
        switch (count) {
            case 1:
                view.setOnClickListener(new ShareMenuListener(this));
                break;
            default:
                break;
        }
    }
}
