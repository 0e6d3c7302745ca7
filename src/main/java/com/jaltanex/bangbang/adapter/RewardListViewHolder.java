/*
 * Holds the image, title, status, time, price and count views, plus the row layout, of one
 * reward-list row, along with its MyRewardListAdapter.
 */
package com.jaltanex.bangbang.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RewardListViewHolder {

    RewardListViewHolder(MyRewardListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final MyRewardListAdapter adapter;
    ImageView imageView;
    TextView titleView;
    TextView statusView;
    TextView timeView;
    TextView priceView;
    TextView countView;
    RelativeLayout rowLayout;

}
