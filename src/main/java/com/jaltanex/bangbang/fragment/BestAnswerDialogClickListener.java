/*
 * Shows the best-answer confirmation dialog on click and connects its two buttons to the confirm
 * and cancel listeners, which act through this object's fragment and dialog fields.
 */
package com.jaltanex.bangbang.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.jaltanex.resources.R;

class BestAnswerDialogClickListener implements OnClickListener {
    final AnswerInformationFragment fragment;
    /**
     * Replaced on every click; the button listeners read it when pressed, so they dismiss the most
     * recent dialog.
     */
    Dialog dialog;

    BestAnswerDialogClickListener(AnswerInformationFragment answerInfoFragment) {
        this.fragment = answerInfoFragment;
    }

    @Override
    public void onClick(View arg0) {
        Context ctx = fragment.getActivity().getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View xxx = inflater.inflate(R.layout.alertdialog_be_best, null);
        // The Dialog is built with the activity rather than the application context used for
        // inflation, because a shown Dialog needs an activity window.
        dialog = new Dialog(fragment.getActivity(), R.style.CustomDialog);
        dialog.setContentView(xxx);
        dialog.show();

        Button bt4 = (Button) xxx.findViewById(R.id.bt_green_take_amount);
        Button bt5 = (Button) xxx.findViewById(R.id.bt_wark);

        bt4.setOnClickListener(new BestAnswerConfirmClickListener(this));
        bt5.setOnClickListener(new BestAnswerCancelClickListener(this));
    }
}
