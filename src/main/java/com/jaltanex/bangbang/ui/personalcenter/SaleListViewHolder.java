/*
 * The adapter is fixed at construction; the seven view fields start null until the code that fills
 * a row assigns them.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the child views of one sale row.
 */
class SaleListViewHolder {
    final MySaleListAdapter adapter;

    SaleListViewHolder(MySaleListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView dateView;
    TextView amountView;
    TextView statusView;
    TextView extraView;
    ImageView thumbView;
    RelativeLayout rowLayout;
}
