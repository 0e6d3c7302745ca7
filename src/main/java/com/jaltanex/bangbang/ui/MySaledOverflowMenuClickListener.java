/*
 * Builds the sold-item overflow menu on each click with four entries: share, refresh, edit and
 * offline. Each entry's listener keeps a reference to this object, which is how it reaches the
 * activity and its fields.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class MySaledOverflowMenuClickListener implements View.OnClickListener {
    final MySaledActivity activity;

    MySaledOverflowMenuClickListener(MySaledActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> menuItem = new ArrayList<OverflowMenuItemDrawableTextMap>();
        menuItem.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new MySaledShareClickListener(this)));
        menuItem.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_refresh, "刷新", new MySaledRefreshClickListener(this)));
        menuItem.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_edit, "编辑", new MySaledEditClickListener(this)));
        menuItem.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_offline, "下架", new MySaledOfflineClickListener(this)));
        // The menu is rebuilt per click and anchored to whichever view was clicked, so nothing is
        // cached between openings.
        OverflowMenu menu = new OverflowMenu(activity.activity, menuItem);
        menu.show(v);
    }


}
