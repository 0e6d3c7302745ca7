package com.jaltanex.qd.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the system wireless settings from the offline prompt of the note groups.
 */
class OpenNetworkSettingsListener implements DialogInterface.OnClickListener {
    final BusinessNoteAllGroupsListFragment fragment;

    OpenNetworkSettingsListener(BusinessNoteAllGroupsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent mIntent = new Intent("android.settings.WIRELESS_SETTINGS");
        this.fragment.startActivity(mIntent);
    }
}
