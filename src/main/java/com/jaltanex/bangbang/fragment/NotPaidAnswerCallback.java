/*
 * Lays out the answer screen for an unpaid answer: the primary action starts
 * FreeAnswerInfoLoadTask, shows the pay button, and hides the charge and satisfaction blocks. The
 * secondary action only logs.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;

import com.jaltanex.qd.util.Logger;

class NotPaidAnswerCallback implements AnswerFragmentContract {
    final AnswerInformationFragment fragment;

    NotPaidAnswerCallback(AnswerInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryAction() {
        // The task's results are applied on the UI thread after this method returns, so they come
        // after the visibility changes below.
        new FreeAnswerInfoLoadTask(fragment).execute();
        Logger.debug("Answer Interface", getClass().getName() + "   notPayForAnswers()   ");
        fragment.chargeBlock.setVisibility(View.GONE);
        fragment.payCheckButton
                .setVisibility(View.VISIBLE);
        fragment.questioningSatisfactionBlock.setVisibility(View.GONE);
    }

    @Override
    public void onSecondaryAction() {
        Logger.debug("Answer Interface", getClass().getName() + "   noAppendQuestion()   ");
    }

    /**
     * Logs, then applies the same unpaid layout as onPrimaryAction.
     */
    public void setBestAnswerAlready2() {
        Logger.debug("Answer Interface", getClass().getName()
                + "   setBestAnswerAlready()   ");
        onPrimaryAction();
    }
}
