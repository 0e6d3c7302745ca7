/*
 * Opens the edit screen for the current sold item, packing the info id, a fixed type of "20", two
 * contact fields, the bought fragment's type value and the seller fragment's project index into
 * the Intent.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.util.Logger;

class MySaledEditClickListener implements View.OnClickListener {

    final MySaledOverflowMenuClickListener parent;

    MySaledEditClickListener(MySaledOverflowMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        int rewardAmount = parent.activity.hasBoughtFragment.getType();
        Intent intent = new Intent(parent.activity, Activity_edit_info.class);

        intent.putExtra("infoid", parent.activity.infoId);
        intent.putExtra("type", "20");
        intent.putExtra("sortAndType", parent.activity.contactName);
        intent.putExtra("validtime", parent.activity.contactPhone);
        intent.putExtra("rewardamount", rewardAmount);

        intent.putExtra("proj.id", parent.activity.sellerInfoFragment.getProjectIndex());
        Logger.debug("proj.id", " sellerInformationFragment.getProjId()   " + parent.activity.sellerInfoFragment.getProjectIndex());
        // Request code 5000 lets the activity's result callback recognise the return from the edit
        // screen.
        parent.activity.startActivityForResult(intent, 5000);
    }
}
