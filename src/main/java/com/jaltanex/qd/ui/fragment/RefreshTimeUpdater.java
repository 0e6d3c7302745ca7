/*
 * Runnable posted by the pull-to-refresh listener. It stamps the list's refresh time with the
 * current time and reloads page 0 for the fragment's city.
 */
package com.jaltanex.qd.ui.fragment;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
class RefreshTimeUpdater implements Runnable {
    final EngineerListRefreshListener listener;

    RefreshTimeUpdater(EngineerListRefreshListener engineerListRefreshListener) {
        this.listener = engineerListRefreshListener;
    }

    @Override
    public void run() {
        // The time is formatted to the minute in the device's default time zone.
        String formatTime = new SimpleDateFormat("yyyy年MM月dd HH:mm").format(new Date());

        listener.fragment.listView.setRefreshTime(formatTime);

        // Page 0 is reloaded for the fragment's current city.
        listener.fragment.adapter.reloadPage(0, listener.fragment.city);
    }
}
