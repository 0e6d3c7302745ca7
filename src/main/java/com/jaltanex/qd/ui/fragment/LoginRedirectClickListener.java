/*
 * Sends the user to the main activity with an "action" extra of "login". It then finishes the
 * current activity, so pressing back does not return to it.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.MainActivity;

class LoginRedirectClickListener implements View.OnClickListener {

    final TipForRemarkFragment fragment;

    LoginRedirectClickListener(TipForRemarkFragment tipForRemarkFragment) {
        this.fragment = tipForRemarkFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().startActivity(
                new Intent(fragment.getActivity(), MainActivity.class).putExtra("action", "login"));
        fragment.getActivity().finish();
    }

}
