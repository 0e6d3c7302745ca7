/*
 * Each broadcast builds a new fragment instance rather than reusing one. It stores that instance
 * in the activity's currentFragment, so other MainActivity code sees the fragment actually shown.
 */
package com.jaltanex.qd.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jaltanex.qd.ui.fragment.FragmentMainList;

/**
 * Registered by MainActivity for MAIN_LIST_ACTION: switches the main content to the tabbed
 * FragmentMainList.
 */
class MainFragmentReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainFragmentReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.currentFragment = new FragmentMainList();
        // replace removes whatever fragment sits in mainContentId, and commit applies the change
        // asynchronously on the main thread.
        this.activity.getSupportFragmentManager().beginTransaction().replace(MainActivity.mainContentId, this.activity.currentFragment).commit();
    }
}
