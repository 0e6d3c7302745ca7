/*
 * Opens the detail screen for a tapped row of the personal-center list. The activity's LIST_SORT
 * extra decides both the target activity and the extras. Each branch casts the row object to the
 * entity type that list holds and copies its ids and anonymity flag into an Intent. It then starts
 * the screen through the owning activity's activity reference. A sort value not matched by any
 * branch opens nothing.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.bangbang.entity.MySaleSimple;
import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.MySaledActivity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.util.Logger;

class InfoListItemClickListener implements AdapterView.OnItemClickListener {
    final PersonCenterInfoListActivity activity;

    InfoListItemClickListener(PersonCenterInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // LIST_SORT must be present in the extras, because a null value throws here on equals. The
        // row cast in each branch must match the adapter currently in use, or it throws
        // ClassCastException.
        if (activity.extras.getString("LIST_SORT").equals("sale")) {
            MySaleSimple item = (MySaleSimple) parent.getItemAtPosition(position);
            Logger.debug("isAnonymous", "from list 出售 是否匿名：" + item.isniming);
            // The seller id comes from ConstantsPool.accountName rather than from the item, and
            // issoldout is true only when xiajiazhuangtai is exactly 1.
            activity.activity.startActivity(
                    new Intent(activity.activity, MySaledActivity.class)
                            .putExtra("infoid", String.valueOf(item.id))
                            .putExtra("sellerid", ConstantsPool.accountName)
                            .putExtra("anonymous", item.isniming)
                            .putExtra("issoldout", item.xiajiazhuangtai == 1)
            );
        } else if (activity.extras.getString("LIST_SORT").equals("reward")) {
            MySaleSimple item = (MySaleSimple) parent.getItemAtPosition(position);
            Logger.debug("isAnonymous", "from list 悬赏 是否匿名：" + item.isniming);
            // Passes role code 61681 with the account name as rewarderId, the fixed sort label,
            // and the current city from LocationHelper.
            activity.activity.startActivity(new Intent(activity.activity, Activity_reward_information.class)
                    .putExtra("infoid", String.valueOf(item.id))
                    .putExtra("rewarderId", ConstantsPool.accountName)
                    .putExtra("anonymous", item.isniming)
                    .putExtra("role", 61681)
                    .putExtra("sortAndType", "全部")
                    .putExtra("location", LocationHelper.currentCity));
        } else if (activity.extras.getString("LIST_SORT").equals("answer")) {
            MyAnswer answer = (MyAnswer) parent.getItemAtPosition(position);
            // Here isniming is an int, and only 1 counts as anonymous, so 0 or any other value
            // gives false.
            boolean isAnonymous = answer.isniming == 1;
            Logger.debug("anonymous", "回答是否匿名：" + isAnonymous);
            // answerId is the account name, while rewardId carries the item's infouid; both ids
            // are sent as strings.
            activity.activity.startActivity(new Intent(activity.activity, Activity_answer_reward.class)
                    .putExtra("answerinfoid", String.valueOf(answer.hyid))
                    .putExtra("answerId", ConstantsPool.accountName)
                    .putExtra("role", 61682)
                    .putExtra("titleforReward", answer.biaoti)
                    .putExtra("leibie", "全部")
                    .putExtra("isanonymous", answer.isniming == 1)
                    .putExtra("location", LocationHelper.currentCity)
                    .putExtra("rewardId", String.valueOf(answer.infouid)));
        } else if (activity.extras.getString("LIST_SORT").equals("attention")) {
            MyFollow myFollow = (MyFollow) parent.getItemAtPosition(position);
            // The role depends on whose item this is: with accountName "1024" and infouid 1024 the
            // role is 61681, and any other infouid gives 61683. Integer.parseInt throws
            // NumberFormatException if accountName is not numeric.
            int role = myFollow.infouid == Integer.parseInt(ConstantsPool.accountName) ?
                    61681 : 61683;
            activity.activity.startActivity(new Intent(activity.activity, Activity_reward_information.class)
                            .putExtra("infoid", String.valueOf(myFollow.infoid))
                            .putExtra("rewarderId", String.valueOf(myFollow.infouid))
                            .putExtra("role", role)
                            .putExtra("sortAndType", "全部")
                            .putExtra("anonymous", myFollow.isniming)
                            .putExtra("location", LocationHelper.currentCity)
            );
        } else if (activity.extras.getString("LIST_SORT").equals("buy")) {
            MyPhurchase myPhurchase = (MyPhurchase) parent.getItemAtPosition(position);
            // Type "20" opens the sale detail screen and "30" the answer screen. Any other type
            // opens nothing, and a null type throws on equals.
            if (myPhurchase.type.equals("20")) {
                activity.activity.startActivity(new Intent(activity.activity, Activity_sell_details.class)
                        .putExtra("infoid", String.valueOf(myPhurchase.id))
                        .putExtra("sellerid", String.valueOf(myPhurchase.infouid))
                        .putExtra("sortAndType", "全部")
                        .putExtra("location", LocationHelper.currentCity)
                        .putExtra("anonymous", myPhurchase.isniming)
                        .putExtra("role", 61683));
            } else if (myPhurchase.type.equals("30")) {
                // Unlike the answer-list branch, both user ids here come from the purchase record
                // rather than from ConstantsPool.accountName.
                activity.activity.startActivity(new Intent(activity.activity, Activity_answer_reward.class)
                        .putExtra("titleforReward", myPhurchase.biaoti)  //悬赏标题
                        .putExtra("answerId", String.valueOf(myPhurchase.huiyinguid)) //回应人的uid
                        .putExtra("rewardId", String.valueOf(myPhurchase.infouid))    //提问人的uid
                        .putExtra("answerinfoid", String.valueOf(myPhurchase.id))      //回应信息的infoid
                        .putExtra("role", 61683)
                        .putExtra("leibie", "全部")
                        .putExtra("isanonymous", myPhurchase.isniming == 1)
                        .putExtra("location", LocationHelper.currentCity)
                );
            }
        } else if (activity.extras.getString("LIST_SORT").equals("collect")) {
            // Collected items reuse the sale entity, but the seller extra is the item owner's
            // infouid and the role is 61683.
            MySaleSimple item = (MySaleSimple) parent.getItemAtPosition(position);
            // 使用Activity_sell_details来显示详情
            activity.activity.startActivity(new Intent(activity.activity, Activity_sell_details.class)
                    .putExtra("infoid", String.valueOf(item.id))
                    .putExtra("sellerid", String.valueOf(item.infouid))
                    .putExtra("sortAndType", "全部")
                    .putExtra("anonymous", item.isniming)
                    .putExtra("location", LocationHelper.currentCity)
                    .putExtra("role", 61683));
        }
    }
}
