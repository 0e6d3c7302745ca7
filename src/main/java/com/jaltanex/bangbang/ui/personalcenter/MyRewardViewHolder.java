/*
 * Holds one reward row's views: title, price, date, status and count texts, the row layout and an
 * image, alongside the owning adapter.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyRewardViewHolder {
    final MyRewardListAdapter adapter;

    MyRewardViewHolder(MyRewardListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleText;
    TextView priceText;
    TextView dateText;
    TextView statusText;
    TextView countText;
    RelativeLayout itemLayout;
    ImageView imageView;
}
