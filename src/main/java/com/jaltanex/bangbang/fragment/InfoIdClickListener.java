/*
 * Passes the answer's infoID text, set by the answer load tasks, to the fragment callback's
 * onRejected; any failure, including a null callback, is caught and the click does nothing.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.qd.util.Logger;

class InfoIdClickListener implements OnClickListener {
    final AnswerInformationFragment fragment;

    InfoIdClickListener(AnswerInformationFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View arg0) {
        try {
            Logger.debug("OnClickListenerinfoid", fragment.extraString);
            fragment.callback.onRejected(fragment.extraString);
        } catch (Exception e) {
        }

    }
}
