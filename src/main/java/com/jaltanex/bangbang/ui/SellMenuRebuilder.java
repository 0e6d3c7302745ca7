/*
 * On completion, switches Activity_sell_details to the complaint-style menu and puts a fresh
 * HasBoughtSellFragment into the main frame. The fragment gets ComplainMenuCallback and
 * RefreshCallback, so its later completion marks the item accepted and its refresh hides progress.
 */
package com.jaltanex.bangbang.ui;

import android.support.v4.app.FragmentTransaction;

import com.jaltanex.bangbang.fragment.HasBoughtSellFragment;
import com.jaltanex.bangbang.fragment.OnCompleteListener;
import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;

class SellMenuRebuilder implements OnCompleteListener {
    final Activity_sell_details activity;

    SellMenuRebuilder(Activity_sell_details activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Logger.verbose("menu", "Rebuild as complain menu");
        // unusedFlag is set only when the logged-in account name differs from sellerId. That makes
        // both overflow menus offer the complaint entry instead of tip-off.
        if (!ConstantsPool.accountName.equals(activity.sellerId)) {
            activity.unusedFlag = true;
            activity.actionBarHelper.setRightAsOverflow(null);
            activity.refreshRightButton(activity.actionBarHelper.right_button);
        }
        FragmentTransaction ft = activity.getSupportFragmentManager()
                .beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        activity.hasBoughtFragment = HasBoughtSellFragment.newInstance(activity.infoId);
        activity.hasBoughtFragment.setDataHolder(new ComplainMenuCallback(this));
        activity.hasBoughtFragment.setInfo(new RefreshCallback(activity));
        ft.replace(R.id.main_frame_sell_details, activity.hasBoughtFragment);
        try {
            // commitAllowingStateLoss lets the swap go ahead after the activity has saved its
            // state. Any exception is only printed.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
