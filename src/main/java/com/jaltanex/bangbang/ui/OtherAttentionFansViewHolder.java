/*
 * Holds the avatar, name, info and follow-button views of one row in the other-user attention
 * list, and supplies a Context through ContextProvider.
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.widget.RoundAngleImageView;

class OtherAttentionFansViewHolder implements ContextProvider {
    final OtherAttentionActivity.FansAdapter adapter;
    @FieldAnnotation
    RoundAngleImageView avatar;
    TextView nameView;
    TextView infoView;
    Button attentionButton;

    OtherAttentionFansViewHolder(OtherAttentionActivity.FansAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Context getContext() {
        // Resolved through the adapter's owner on each call rather than stored in the holder.
        return adapter.owner.context;
    }
}
