/*
 * Waits for a count to be reported through IntValueCallback. On a count of 1, it gives the
 * activity's right-hand button an EditPopupClickListener that is bound to this binder.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.fragment.IntValueCallback;

class MySaledOverflowMenuBinder implements IntValueCallback {
    View rightButton;
    final MySaledActivity activity;

    public MySaledOverflowMenuBinder(MySaledActivity activity, View rightButton) {
        this.rightButton = rightButton;
        this.activity = activity;
    }

    /**
     * Only count 1 attaches a listener. Any other count leaves the button's current listener
     * unchanged.
     */
    @Override
    public void onCountChanged(int count) {
        switch (count) {
            case 1:
                // Every report of 1 makes a new listener and replaces the one the button had.
                rightButton.setOnClickListener(new EditPopupClickListener(this));
                break;
            default:
                break;
        }
    }

}
