/*
 * Holds the title and date texts and the left and right images of one purchase row.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.widget.ImageView;
import android.widget.TextView;

class MyBuyViewHolder {
    final MyBuyListAdapter adapter;

    MyBuyViewHolder(MyBuyListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleText;
    TextView dateText;
    ImageView leftImage;
    ImageView rightImage;
}
