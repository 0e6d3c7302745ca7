/*
 * Builds the overflow menu installed after a successful CollectTask. It pops the menu up anchored
 * at the view stored in CollectResultHandler rather than at the clicked view. Share is always
 * listed; the other entries depend on the activity's role.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class CollectMenuClickListener implements View.OnClickListener {
    final CollectResultHandler owner;

    CollectMenuClickListener(CollectResultHandler owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> list = new ArrayList<OverflowMenuItemDrawableTextMap>();
        list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new ShareClickListener(owner.activity)));
        // Role 61681 adds edit-and-publish and role 61683 adds report; any other role leaves share
        // as the only entry.
        if(owner.activity.role == 61681) list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_offline, "编辑上架",
                new EditAndPublishClickListener(owner.activity)));
        if(owner.activity.role == 61683) list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "举报", new
                TipOffClickListener(owner.activity, owner.activity.activity)));
        new OverflowMenu(owner.activity.activity, list).show(owner.view);
    }
}
