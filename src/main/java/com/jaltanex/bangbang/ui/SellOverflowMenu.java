/*
 * Rebuilds and shows the sale details overflow menu on each click, so the entries reflect the
 * activity's current role and accept state. Entries created here get either this menu or the
 * activity, so their handlers can reach the screen's fragments and loaders. The popup anchors at
 * the clicked view.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;
import com.jaltanex.qd.util.Logger;

import java.util.ArrayList;
import java.util.List;

class SellOverflowMenu implements View.OnClickListener {
    final Activity_sell_details activity;

    SellOverflowMenu(Activity_sell_details activity){
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        List<OverflowMenuItemDrawableTextMap> list = new ArrayList<OverflowMenuItemDrawableTextMap>();
        // Role 61681 gets share, refresh, edit and offline.
        if (activity.role == 61681) {
            Logger.verbose("menu", "Rebuild as admin menu");
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new SellDetailsShareClickListener(activity)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_refresh, "刷新", new SellRefreshClickListener(this)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_edit, "编辑", new SellEditClickListener(this)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_offline, "下架", new SellOfflineClickListener(this)));
        } else {
            Logger.verbose("menu", "Rebuild as tip-off menu");
            // Any other role gets collect and share, plus report only while acceptState is false,
            // giving two or three entries.
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_collect, "收藏", new CollectMenuItem(activity, activity.activity)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new SellDetailsShareClickListener(activity)));
            if (!activity.acceptState) {
                list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "举报", new
                        TipOffMenuItem(activity, activity.activity)));
            }
        }
        new OverflowMenu(activity.activity, list).show(v);
    }
}
