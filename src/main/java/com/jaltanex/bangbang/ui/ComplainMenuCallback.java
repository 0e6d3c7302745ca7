/*
 * Callback that SellMenuRebuilder hands to HasBoughtSellFragment. On completion it marks the item
 * accepted, resets the right overflow and shows the picker dialog.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.fragment.FInfoCompletedCallback;

class ComplainMenuCallback implements FInfoCompletedCallback {
    final SellMenuRebuilder parent;

    ComplainMenuCallback(SellMenuRebuilder parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        // With acceptState true, both overflow menus drop their complaint and tip-off entries.
        parent.activity.acceptState = true;
        parent.activity.actionBarHelper.setRightAsOverflow(null);
        parent.activity.showPickerDialog(parent.activity.actionBarHelper.right_button);
    }
}
