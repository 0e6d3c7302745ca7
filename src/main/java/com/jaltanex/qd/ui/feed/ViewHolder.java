/*
 * Holds the looked-up views of one item_sale_or_reward row, so SaleOrRewardAdapter can rebind a
 * recycled row without calling findViewById again. The holder also acts as a ContextProvider.
 * getContext returns the adapter's activity.activity, which lets getView pass the holder itself to
 * setInjectAvatar.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.widget.FlowLayout;

class ViewHolder implements ContextProvider {
    @FieldAnnotation
    ImageView avatar;
    TextView updateTimeView;
    TextView nameView;
    TextView titleView;
    TextView locationView;
    TextView contentView;
    FlowLayout imageBlock;
    TextView priceView;
    TextView browseView;
    TextView answerView;
    TextView goodView;
    ImageView goodIcon;
    ImageView statusIcon;

    ViewGroup titleBlock;
    ViewGroup projectBlock;
    TextView projectTitleView;
    /**
     * The holder keeps a reference back to the adapter only so that getContext can reach the
     * activity.
     */
    final SaleOrRewardAdapter adapter;

    ViewHolder(SaleOrRewardAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public Context getContext() {
        return this.adapter.activity.activity;
    }
}
