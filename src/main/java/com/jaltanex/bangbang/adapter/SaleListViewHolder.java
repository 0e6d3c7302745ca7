/*
 * Holds the image, title, status, time, price and count views, plus the row layout, of one
 * sale-list row, along with its MySaleListAdapter.
 */
package com.jaltanex.bangbang.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SaleListViewHolder {

    SaleListViewHolder(MySaleListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final MySaleListAdapter adapter;
    ImageView imageView;
    TextView titleView;
    TextView statusView;
    TextView timeView;
    TextView priceView;
    TextView countView;
    RelativeLayout rowLayout;

}
