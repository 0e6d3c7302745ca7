/*
 * Opens Activity_edit_info for the reward shown in the detail activity and waits for a result
 * under request code 3000. It passes the reward's id, category, formatted validity date, amount
 * and project id.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

class EditClickListener implements View.OnClickListener {
    final RewardOverflowMenu owner;

    EditClickListener(RewardOverflowMenu owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        int rewardamount = owner.activity.rewardFragment.getRole();
        Intent intent2 = new Intent(owner.activity, Activity_edit_info.class);
        intent2.putExtra("infoid", owner.activity.infoId);
        // The same screen is opened from SellEditClickListener with type "20" and request code
        // 4000.
        intent2.putExtra("type", "30");
        intent2.putExtra("sortAndType",
                owner.activity.sortAndType);
        intent2.putExtra("validtime", owner.activity.formattedDate);
        intent2.putExtra("rewardamount", rewardamount);
        intent2.putExtra("proj.id",
                owner.activity.buyerFragment.getProjId());
        owner.activity.startActivityForResult(intent2,
                3000);
    }
}
