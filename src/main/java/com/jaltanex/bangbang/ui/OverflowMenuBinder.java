/*
 * Attaches overflow-menu click handlers to views of Activity_sell_details. bindOverflowButton
 * gives the menu that cancels collection, and bindMoreButton gives the menu that collects.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

public class OverflowMenuBinder {
    final Activity_sell_details activity;

    public OverflowMenuBinder(Activity_sell_details activity) {
        this.activity = activity;
    }

    public void bindOverflowButton(View view) {
        view.setOnClickListener(new OwnerOverflowMenuListener(this));
    }

    public void bindMoreButton(View view) {
        view.setOnClickListener(new BuyerOverflowMenuListener(this));
    }
}
