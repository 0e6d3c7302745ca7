/*
 * Watches connectivity broadcasts for the engineer list. When the network is available it hides
 * the tip view and schedules a page-0 reload after 200 ms. When the network is down it calls into
 * the bundled library with the context instead.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.jaltanex.qd.util.network.NetworkUtil;

class NetworkChangeReceiver extends BroadcastReceiver {

    final EngineerListFragment fragment;

    NetworkChangeReceiver(EngineerListFragment engineerListFragment) {
        this.fragment = engineerListFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity action is acted on; any other intent is ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            System.out.println("网络响应");
            // With no network, the tip view keeps its current visibility and no reload is
            // scheduled.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                System.out.println("网络断开");
                com.baidu.b.a.h.a(context);
            } else {
                System.out.println("网络可用");
                fragment.tipView.setVisibility(View.GONE);
                // The runnable goes to the fragment's handler, so the reload runs on that
                // handler's thread after the delay.
                fragment.handler.postDelayed(new NetworkRefreshTimeUpdater(this), 200);
            }
        }

    }
}
