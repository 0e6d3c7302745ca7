/*
 * Shows the clear button while the password field has focus and hides it otherwise.
 */
package com.jaltanex.qd.ui.fragment;

import android.view.View;

class ForceLoginFocusListener implements View.OnFocusChangeListener {
    final ForceLoginFragment fragment;

    ForceLoginFocusListener(ForceLoginFragment forceLoginFragment) {
        this.fragment = forceLoginFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The check reads the password field, not the view passed in. It therefore gives the same
        // result whichever field this listener is attached to.
        if (fragment.passwordInput.hasFocus()) {
            fragment.clearButton.setVisibility(View.VISIBLE);
        } else {
            fragment.clearButton.setVisibility(View.GONE);
        }

    }
}
