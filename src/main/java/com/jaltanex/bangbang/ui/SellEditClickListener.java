/*
 * Opens Activity_edit_info for the sale item of Activity_sell_details and waits for the result
 * under request code 4000. It passes the item's id, amount, validity date, category and project
 * index.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

class SellEditClickListener implements View.OnClickListener {
    final SellOverflowMenu owner;

    SellEditClickListener(SellOverflowMenu owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        int rewardamount = owner.activity.notBoughtFragment.getType();
        Intent editIntent = new Intent(owner.activity, Activity_edit_info.class);
        editIntent.putExtra("infoid", owner.activity.infoId);
        editIntent.putExtra("type", "20");
        // For the validtime extra, getValidTime() must look like "/Date(1000)/": stripping the
        // wrapper leaves "1000", which is read as epoch milliseconds and formatted as yyyy-MM-dd.
        // Anything else left inside the parentheses makes Long.parseLong throw
        // NumberFormatException.
        editIntent.putExtra("rewardamount", rewardamount);
        // The edit screen's date picker and type selector start from the current validity
        // (yyyy-MM-dd) and category.
        editIntent.putExtra("validtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(
                owner.activity.notBoughtFragment.getValidTime().replace("/Date(", "").replace(")/", "").trim()))));
        editIntent.putExtra("sortAndType", owner.activity.sortAndType);
        editIntent.putExtra("proj.id", owner.activity.sellerFragment.getProjectIndex());
        Logger.debug("proj.id", " sellerInformationFragment.getProjId()   " + owner.activity.sellerFragment.getProjectIndex());
        owner.activity.startActivityForResult(editIntent, 4000);
    }
}
