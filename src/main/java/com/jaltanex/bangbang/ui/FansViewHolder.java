/*
 * Holds the avatar, name, info and follow-button views of one fan row, and supplies the owning
 * activity's context, so the row can be passed to code that takes a ContextProvider.
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.widget.RoundAngleImageView;

class FansViewHolder implements ContextProvider {
    final FansListActivity.FansAdapter adapter;

    @FieldAnnotation
    RoundAngleImageView avatarImage;
    TextView nameText;

    TextView infoText;

    Button attentionButton;

    FansViewHolder(FansListActivity.FansAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Context getContext() {
        return adapter.activity.context;
    }
}
