/*
 * Dialog button handler for MainActivity that opens the system wireless settings screen through
 * the platform WIRELESS_SETTINGS action; the dialog itself is not touched.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;
import android.content.Intent;

class MainWirelessListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainWirelessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent mIntent = new Intent("android.settings.WIRELESS_SETTINGS");
        this.activity.startActivity(mIntent);
    }
}
