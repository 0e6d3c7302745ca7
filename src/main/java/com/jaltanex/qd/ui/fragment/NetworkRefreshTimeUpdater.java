/*
 * Runnable posted once connectivity returns. It stamps the list's refresh time with the current
 * time and reloads page 0 for the fragment's city.
 */
package com.jaltanex.qd.ui.fragment;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
class NetworkRefreshTimeUpdater implements Runnable {
    final NetworkChangeReceiver receiver;

    NetworkRefreshTimeUpdater(NetworkChangeReceiver networkChangeReceiver) {
        this.receiver = networkChangeReceiver;
    }

    @Override
    public void run() {
        // The time is formatted to the minute in the device's default time zone.
        String formatTime = new SimpleDateFormat("yyyy年MM月dd HH:mm").format(new Date());

        receiver.fragment.listView.setRefreshTime(formatTime);

        receiver.fragment.adapter.reloadPage(0, receiver.fragment.city);
    }
}
