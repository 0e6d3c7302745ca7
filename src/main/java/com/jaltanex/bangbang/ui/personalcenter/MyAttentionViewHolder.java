/*
 * Per-row view references for the attention list, grouping five text views with the row's layout
 * and avatar image, plus a back reference to its adapter.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyAttentionViewHolder {
    final MyAttentionListAdapter adapter;

    MyAttentionViewHolder(MyAttentionListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleText;
    TextView dateText;
    TextView statusText;
    TextView priceText;
    TextView countText;
    RelativeLayout itemLayout;
    ImageView avatarImage;
}
