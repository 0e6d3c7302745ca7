/*
 * Holds references to the views of one answer list row: text fields for title, date, status, price
 * and count, plus a content layout and an image.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MyAnswerViewHolder {
    final MyAnswerListAdapter adapter;

    MyAnswerViewHolder(MyAnswerListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleText;
    TextView dateText;
    TextView statusText;
    TextView priceText;
    TextView countText;
    View contentLayout;
    ImageView imageView;
}
