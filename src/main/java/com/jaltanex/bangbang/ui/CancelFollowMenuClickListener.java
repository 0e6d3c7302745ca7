/*
 * Builds the overflow menu shown after a follow is cancelled, with follow, share and report
 * entries, and pops it up anchored at the clicked view. Each entry's handler reaches the detail
 * activity through the CancelFollowTask that installed this listener.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class CancelFollowMenuClickListener implements View.OnClickListener {
    final CancelFollowTask owner;

    CancelFollowMenuClickListener(CancelFollowTask owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> list = new ArrayList<OverflowMenuItemDrawableTextMap>();
        // The follow entry gets this listener so it can reach back through owner to the activity.
        list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_follow, "关注", new FollowClickListener(this)));
        list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new ShareClickListener(owner.activity)));
        list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "举报", new TipOffClickListener(owner.activity, owner.activity.activity)));
        new OverflowMenu(owner.activity.activity, list).show(v);
    }
}
