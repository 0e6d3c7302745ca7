/*
 * Holds the title, avatar, flag and time views of one purchase-list row, together with the adapter
 * it belongs to.
 */
package com.jaltanex.bangbang.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BuyListViewHolder {

    BuyListViewHolder(MyBuyListAdapter adapter) {
        this.adapter = adapter;
    }

    final MyBuyListAdapter adapter;
    TextView titleView;
    ImageView avatarView;
    ImageView flagView;
    TextView timeView;
}
