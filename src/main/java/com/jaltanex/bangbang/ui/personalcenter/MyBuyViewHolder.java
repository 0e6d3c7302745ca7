package com.jaltanex.bangbang.ui.personalcenter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one purchase row.
 */
class MyBuyViewHolder {
    final PersonCenterInfoListActivity.MyBuyListAdapter adapter;

    MyBuyViewHolder(PersonCenterInfoListActivity.MyBuyListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleText;
    TextView dateText;
    ImageView leftImage;
    ImageView rightImage;
}
