/*
 * Builds and shows the menu bound by OverflowMenuBinder.bindOverflowButton. It matches
 * BuyerOverflowMenuListener except that its first entry cancels collection through
 * CancelCollectListener. The list is rebuilt on each click from the activity's current flags.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class OwnerOverflowMenuListener implements View.OnClickListener {
    final OverflowMenuBinder binder;

    OwnerOverflowMenuListener(OverflowMenuBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> menuItems = new ArrayList<>();
        menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_offcollect, "取消收藏",
                new CancelCollectListener(binder.activity)));

        menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享",
                new SellDetailsShareClickListener(binder.activity)));


        // While acceptState is false, unusedFlag chooses between the complaint entry
        // (OwnerComplainListener) and the tip-off entry (TipOffMenuItem). Once acceptState is
        // true, neither entry is added.
        if (binder.activity.unusedFlag && !binder.activity.acceptState) {
            menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "投诉", new OwnerComplainListener(this)));
        } else if (!binder.activity.acceptState) {
            menuItems.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "举报",
                    new TipOffMenuItem(binder.activity, binder.activity.activity)));
        }

        OverflowMenu menu = new OverflowMenu(binder.activity.activity, menuItems);
        menu.show(v);
    }
}
