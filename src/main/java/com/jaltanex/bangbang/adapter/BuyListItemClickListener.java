/*
 * Opens a detail screen when a row in the purchase list is tapped, choosing the screen by the
 * row's type string. It reads the row object back from the adapter view and starts the activity
 * with the Context held by the load task's adapter. BuyListLoadTask builds and installs it after
 * each load.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.qd.util.LocationHelper;

class BuyListItemClickListener implements AdapterView.OnItemClickListener {

    BuyListItemClickListener(
            BuyListLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    /**
     * Kept only to reach the adapter, and through it the Context that starts activities.
     */
    final BuyListLoadTask loadTask;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The cast needs the item at this position to be a MyPhurchase.
        MyPhurchase purchase = (MyPhurchase) parent.getItemAtPosition(index);
        // Type "20" opens the transfer details screen, and type "30" opens the reward-answer
        // screen; any other type does nothing. The type must be non-null because equals is called
        // on it. The transfer branch passes isniming unchanged, while the reward branch turns it
        // into a boolean by comparing it with 1, so the two screens receive that flag as different
        // extra types.
        if (purchase.type.equals("20")) {
            // 如果是转让
            loadTask.adapter.context.startActivity(new Intent(
                    loadTask.adapter.context,
                    Activity_sell_details.class)
                    .putExtra("infoid", String.valueOf(purchase.id))
                    .putExtra("sellerid", String.valueOf(purchase.infouid))
                    .putExtra("sortAndType", "全部")
                    .putExtra("location", LocationHelper.currentCity)
                    .putExtra("anonymous", purchase.isniming).putExtra("role", 61683));
        } else if (purchase.type.equals("30")) {
            // 悬赏
            loadTask.adapter.context.startActivity(new Intent(
                            loadTask.adapter.context,
                            Activity_answer_reward.class)
                            .putExtra(
                                    "titleforReward", purchase.biaoti)
                            .putExtra("answerId",
                                    String.valueOf(purchase.huiyinguid))
                            .putExtra("rewardId",
                                    String.valueOf(purchase.infouid))
                            .putExtra("answerinfoid",
                                    String.valueOf(purchase.id))
                            .putExtra("role", 61683)
                            .putExtra("leibie", "全部")
                            .putExtra("isanonymous", purchase.isniming == 1)
                            .putExtra("location",
                                    LocationHelper.currentCity));
        }
    }

}
