/*
 * Builds and shows the overflow menu of an answer screen each time the menu button is tapped. The
 * list is rebuilt on every tap from the current login uid and the activity's rewardId, answerId
 * and allowAssignBest, so it follows changes in them. Share always comes first, and at most one
 * more entry follows it.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class OverflowMenuOpenListener implements View.OnClickListener{

    final RewardNavigationCallback host;

    OverflowMenuOpenListener(RewardNavigationCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        List<OverflowMenuItemDrawableTextMap> itemList = new ArrayList<OverflowMenuItemDrawableTextMap>();
        itemList.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享", new ShareAnswerClickListener(host.activity)));
        // When the uid equals rewardId, the extra entry is the complain item, and only when the
        // uid differs from answerId. Otherwise it is the report item. Both also need
        // allowAssignBest to be true.
        if (LoginChecker.getUid().equals(host.activity.rewardId)) {
            // Example: uid 7, rewardId 7, answerId 9 and allowAssignBest true give share plus the
            // complain entry, which is wired to ReportAnswerClickListener.
            if (!LoginChecker.getUid().equals(host.activity.answerId)) {
                if (host.activity.allowAssignBest) {
                    itemList.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "投诉",
                            new ReportAnswerClickListener(host.activity)));
                }
            }
        } else {
            if (host.activity.allowAssignBest) {
                // The report entry is wired to TipOffAnswerClickListener.
                itemList.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_tipoff_complain, "举报",
                        new TipOffAnswerClickListener(host.activity)));
            }
        }
        OverflowMenu menu = new OverflowMenu(host.activity.activity, itemList);
        // The menu is anchored to the action bar's right button.
        menu.show(host.activity.actionBarHelper.right_button);
    }
}
