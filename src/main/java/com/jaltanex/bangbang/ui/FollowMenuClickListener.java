/*
 * Builds the overflow menu installed once a follow succeeds, with cancel-follow, share and report
 * entries. It shows the menu anchored at the view FollowResultHandler stored, not at the clicked
 * view.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class FollowMenuClickListener implements View.OnClickListener {
    final FollowResultHandler owner;

    FollowMenuClickListener(FollowResultHandler owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> list = new ArrayList<OverflowMenuItemDrawableTextMap>();
        // The cancel entry gets this listener so CancelFollowTask can reach the activity, and
        // through it the follow value kept in unusedCount.
        list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_offfollow, "取消关注", new CancelFollowClickListener(this)));
        list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new ShareClickListener(owner.activity)));
        list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "举报", new TipOffClickListener(owner.activity, owner.activity.activity)));
        new OverflowMenu(owner.activity.activity, list).show(owner.view);
    }
}
