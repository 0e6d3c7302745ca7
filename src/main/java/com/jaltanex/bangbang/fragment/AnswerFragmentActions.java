package com.jaltanex.bangbang.fragment;

import android.content.Intent;

import com.jaltanex.bangbang.ui.AddquestionActivity;
import com.jaltanex.qd.util.Logger;

/**
 * Actions for the asker (role 61681): the primary action opens AddquestionActivity for a
 * follow-up question, the secondary action accepts the answer as the best one.
 */
class AnswerFragmentActions implements AnswerFragmentContract {
    final AnswerInformationFragment fragment;

    AnswerFragmentActions(AnswerInformationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads the answer with the asker's controls.
     */
    public void init() {
        new AnswerRoleLoadTask(fragment, fragment.answerInfoId).execute();
    }

    /**
     * The questioning button's click.
     */
    public void handleClick() {
        onPrimaryAction();
    }

    @Override
    public void onPrimaryAction() {
        Logger.debug("Answer Interface", getClass().getName() + "   appendQuestion()   ");
        // The result returns to the fragment's onActivityResult with request code 700.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), AddquestionActivity.class)
                .putExtra("answerinfoid", fragment.answerInfoId), 700);
    }

    @Override
    public void onSecondaryAction() {
        new SetBestAnswerTask(fragment).execute();
    }
}
