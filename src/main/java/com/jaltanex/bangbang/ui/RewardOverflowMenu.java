/*
 * Builds and shows the overflow menu for a reward detail screen after the
 * LoginRequiredClickListener base hands the click to onLoggedInClick. The menu's contents depend
 * on activity.role. Each entry's listener gets either this menu or the activity, so it can reach
 * the detail screen's fragments and loaders.
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.uihelper.LoginRequiredClickListener;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class RewardOverflowMenu extends LoginRequiredClickListener {
    final Activity_reward_information activity;

    RewardOverflowMenu(Activity_reward_information activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void onLoggedInClick(View v) {
        List<OverflowMenuItemDrawableTextMap> list = new ArrayList<OverflowMenuItemDrawableTextMap>();
        // Role 61681 gets four entries: share, refresh, edit and offline.
        if(activity.role == 61681){
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new
                    ShareClickListener(activity)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_refresh, "刷新", new
                    RefreshClickListener(this)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_edit, "编辑", new
                    EditClickListener(this)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_offline, "下架", new
                    OfflineClickListener(this)));
        }else{
            // Any other role gets three entries: follow, share and report. The follow entry also
            // extends LoginRequiredClickListener and gets the activity's context.
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_follow, "关注", new
                    FollowMenuHelper(this, activity.activity)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new
                    ShareClickListener(activity)));
            list.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain,
                    "举报", new TipOffClickListener(activity, activity.activity)));
        }
        // The popup anchors at the view that was clicked.
        new OverflowMenu(activity.activity, list).show(v);
    }
}
