/*
 * Builds and shows the overflow menu bound by OverflowMenuBinder.bindMoreButton. The item list is
 * rebuilt from the activity's current flags on every click, so a change to unusedFlag or
 * acceptState shows up the next time the menu opens.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class BuyerOverflowMenuListener implements View.OnClickListener {
    final OverflowMenuBinder binder;

    BuyerOverflowMenuListener(OverflowMenuBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> menuItems = new ArrayList<>();
        menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_collect, "收藏",
                new CollectMenuItem(binder.activity, binder.activity.activity)));

        menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享",
                new SellDetailsShareClickListener(binder.activity)));


        // A third entry is added only while acceptState is false. If unusedFlag is set, it is the
        // complaint entry backed by BuyerComplainListener; otherwise it is the tip-off entry
        // backed by TipOffMenuItem. Once acceptState is true, the menu has only the collect and
        // share entries.
        if (binder.activity.unusedFlag && !binder.activity.acceptState) {
            menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "投诉", new BuyerComplainListener(this)));
        } else if (!binder.activity.acceptState) {
            menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "举报",
                    new TipOffMenuItem(binder.activity, binder.activity.activity)));
        }

        OverflowMenu menu = new OverflowMenu(binder.activity.activity, menuItems);
        menu.show(v);
    }
}
