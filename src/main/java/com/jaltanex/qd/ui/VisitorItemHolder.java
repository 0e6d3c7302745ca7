/*
 * Row holder for the visitor list with an image and two text views. It supplies the GuestAdapter's
 * activity as its Context through ContextProvider; of its fields, only image carries
 * FieldAnnotation.
 */
package com.jaltanex.qd.ui;

import android.content.Context;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.widget.RoundAngleImageView;

class VisitorItemHolder implements ContextProvider {
    @FieldAnnotation
    RoundAngleImageView image;
    TextView title;
    TextView subtitle;
    final GuestAdapter owner;

    VisitorItemHolder(GuestAdapter owner) {
        this.owner = owner;
    }

    @Override
    public Context getContext() {
        return owner.activity.activity;
    }
}
