/*
 * Drives the banner's auto-advance. Each message with code 100 moves the fragment's pager to its
 * stored page index and then advances that index.
 */
package com.jaltanex.qd.ui.fragment;

import android.os.Message;

import com.jaltanex.qd.core.AppHandler;

class EngineerListBannerHandler extends AppHandler {

    final EngineerListFragment fragment;

    EngineerListBannerHandler(EngineerListFragment engineerListFragment) {
        this.fragment = engineerListFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // Show the current banner page and advance, cycling through three pages
                fragment.adPager.setCurrentItem(fragment.pageIndex, true);
                fragment.pageIndex++;
                // After page 2 is shown, the index wraps to 0. The limit of 2 is fixed and does
                // not read the adapter's page count.
                if (fragment.pageIndex > 2) {
                    fragment.pageIndex = 0;
                }
                break;
        }
    }
}
