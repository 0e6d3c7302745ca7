/*
 * Holds the avatar, name, info and follow-button views of one follow-list row, and supplies a
 * Context through ContextProvider.
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.widget.RoundAngleImageView;

class MyAttentionFansViewHolder implements ContextProvider {
    final MyAttentionActivity.FansAdapter adapter;
    @FieldAnnotation
    RoundAngleImageView avatar;
    TextView nameView;
    TextView infoView;
    Button attentionButton;

    MyAttentionFansViewHolder(MyAttentionActivity.FansAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Context getContext() {
        // Resolved through the adapter on each call rather than stored in the holder.
        return adapter.activity.context;
    }
}
