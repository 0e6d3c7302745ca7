/*
 * Builds and shows an overflow menu for an answer: the share entry always, plus a complaint entry
 * when allowed. The RewardNavigationCallback's activity field supplies the answer state. The menu
 * anchors to the action bar's right button, not to the clicked view.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class OwnerMoreMenuListener implements View.OnClickListener {
    final RewardNavigationCallback binder;

    OwnerMoreMenuListener(RewardNavigationCallback binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> menuItems = new ArrayList<>();

        menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享",
                new ShareAnswerClickListener(binder.activity)));

        // only other users may complain, and only once
        if (!LoginChecker.getUid().equals(binder.activity.answerId) && !binder.activity.assigned && binder.activity.allowAssignBest) {
            // All three conditions must hold: the logged-in uid differs from answerId, assigned is
            // false, and allowAssignBest is true.
            menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "投诉", new ReportAnswerClickListener(binder.activity)));
        }

        OverflowMenu menu = new OverflowMenu(binder.activity.activity, menuItems);
        menu.show(binder.activity.actionBarHelper.right_button);
    }
}
