/*
 * Shows a one-entry overflow menu under the binder's right button when clicked; choosing that
 * entry hands off to ReviewClickListener, which opens the review screen for the binder's activity.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class EditPopupClickListener implements View.OnClickListener {
    final MySaledOverflowMenuBinder binder;

    EditPopupClickListener(MySaledOverflowMenuBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> menuItem = new ArrayList<OverflowMenuItemDrawableTextMap>();
        menuItem.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_offline, "编辑上架", new ReviewClickListener(binder.activity)));
        // The cast requires the right button to live in an Activity context; any other Context
        // throws ClassCastException here.
        OverflowMenu menu = new OverflowMenu((Activity) binder.rightButton.getContext(), menuItem);
        menu.show(binder.rightButton);
    }
}
