/*
 * Opens a screen for the tapped sale-list row, choosing it by the adapter's mode rather than by
 * the row. Mode 10 opens MySaledActivity with the account name as seller and a sold-out flag. Mode
 * 20 opens the sell details screen with the item's own seller id. The mode is read at each click,
 * and SaleListLoadTask installs this listener after every load.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.bangbang.entity.MySaleSimple;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.MySaledActivity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.util.Logger;

class SaleListItemClickListener implements AdapterView.OnItemClickListener {

    SaleListItemClickListener(
            SaleListLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    final SaleListLoadTask loadTask;

    @Override
    public void onItemClick(AdapterView<?> parent, View rows, int location,
            long id) {

        // The anonymity flag is logged before the mode is checked, so it is logged even when no
        // screen opens.
        MySaleSimple saleSimple = (MySaleSimple) parent
                .getItemAtPosition(location);
        Logger.debug("isAnonymous", "from list 出售 是否匿名：" + saleSimple.isniming);
        // issoldout is true only when xiajiazhuangtai equals 1. Any mode other than 10 or 20 makes
        // the tap do nothing.
        if (loadTask.adapter.mode == 10) {
            loadTask.adapter.context
                    .startActivity(new Intent(
                            loadTask.adapter.context,
                            MySaledActivity.class)
                            .putExtra("infoid",
                                    String.valueOf(saleSimple.id))
                            .putExtra("sellerid", ConstantsPool.accountName)
                            .putExtra("anonymous", saleSimple.isniming)
                            .putExtra("issoldout",
                                    saleSimple.xiajiazhuangtai == 1));
        } else if (loadTask.adapter.mode == 20) {
            // Mode 20 names the seller by the item's infouid instead of the account name. It also
            // adds the city, the sort label and role 61683, which mode 10 does not pass.
            loadTask.adapter.context.startActivity(new Intent(
                    loadTask.adapter.context,
                    Activity_sell_details.class)
                    .putExtra("infoid", String.valueOf(saleSimple.id))
                    .putExtra("sellerid",
                            String.valueOf(saleSimple.infouid))
                    .putExtra("sortAndType", "全部")
                    .putExtra("anonymous", saleSimple.isniming)
                    .putExtra("location", LocationHelper.currentCity)
                    .putExtra("role", 61683));
        }
    }

}
