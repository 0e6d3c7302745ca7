/*
 * Implements the answer fragment's two actions for one role: the primary action opens the reply
 * screen for a follow-up question and expects a result back, and the secondary action reloads the
 * answer through AnswerRoleLoadTask.
 */
package com.jaltanex.bangbang.fragment;

import android.content.Intent;

import com.jaltanex.bangbang.ui.ReplyquestionActivity;
import com.jaltanex.qd.util.Logger;

class AnswerActionCallback implements AnswerFragmentContract {
    final AnswerInformationFragment fragment;
    boolean appendingQuestion;

    AnswerActionCallback(AnswerInformationFragment fragment) {
        this.fragment = fragment;
        appendingQuestion = false;
    }

    @Override
    public void onPrimaryAction() {
        Logger.debug("Answer Interface", getClass().getName() + "   appendQuestionAndReply()   ");
        appendingQuestion = true;
        Intent appendActivityIntent = new Intent(fragment.getActivity(), ReplyquestionActivity.class)
                .putExtra("answerinfoid", fragment.answerInfoId);
        // Request code 800 identifies this launch when the fragment receives the activity's
        // result.
        fragment.startActivityForResult(appendActivityIntent,
                800);
    }

    @Override
    public void onSecondaryAction() {
        new AnswerRoleLoadTask(fragment, fragment.answerInfoId).execute();
    }
}
