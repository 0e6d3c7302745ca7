/*
 * Shows a one-entry overflow menu whose share entry runs SellDetailsShareClickListener. The menu
 * is anchored to the view stored in ShareButtonBinder, not to the clicked view.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class ShareMenuListener implements View.OnClickListener {
    final ShareButtonBinder binder;

    ShareMenuListener(ShareButtonBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> menuItems = new ArrayList<>();
        // binder.activity supplies both the share listener's activity and the context that
        // OverflowMenu needs.
        menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享",
                new SellDetailsShareClickListener(binder.activity)));

        OverflowMenu menu = new OverflowMenu(binder.activity.activity, menuItems);
        menu.show(binder.view);
    }

}
