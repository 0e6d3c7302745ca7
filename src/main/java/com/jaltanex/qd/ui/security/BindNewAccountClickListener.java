/*
 * Forwards every click on the view it is attached to into the fragment's validateAndRegister,
 * regardless of which view was clicked.
 */
package com.jaltanex.qd.ui.security;

import android.view.View;

class BindNewAccountClickListener implements View.OnClickListener {
    final BindNewAccountFragment fragment;

    BindNewAccountClickListener(BindNewAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.validateAndRegister();
    }
}
