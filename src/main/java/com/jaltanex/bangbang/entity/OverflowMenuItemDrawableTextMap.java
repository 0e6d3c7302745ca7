/*
 * Serializable record that pairs an int res and a text with the click listener belonging to them.
 * The fields are public, so direct writes and the setters change the same state.
 */
package com.jaltanex.bangbang.entity;

import android.view.View.OnClickListener;

import java.io.Serializable;

public class OverflowMenuItemDrawableTextMap implements Serializable {

    private static final long serialVersionUID = 4429390693021299727L;
    public int res;
    /**
     * Java serialization of an instance succeeds only when this is null or its runtime class is
     * itself Serializable.
     */
    public OnClickListener onClick;
    public String text;

    public OverflowMenuItemDrawableTextMap(int res, String text, OnClickListener onClick) {
        super();
        this.res = res;
        this.text = text;
        this.onClick = onClick;
    }

    public OnClickListener getOnClick() {
        return onClick;
    }

    public int getRes() {
        return res;
    }

    public String getText() {
        return text;
    }

    public void setOnClick(OnClickListener onClick) {
        this.onClick = onClick;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setText(String text) {
        this.text = text;
    }
}
