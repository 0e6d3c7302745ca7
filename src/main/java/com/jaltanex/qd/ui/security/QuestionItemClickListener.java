/*
 * Applies a pick from the security-question popup to the reset fragment: the chosen text is shown
 * and selectedIndex is stored one-based, so position 0 becomes 1.
 */
package com.jaltanex.qd.ui.security;

import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.qd.widget.ListPopupMenuHelper;

class QuestionItemClickListener implements ListPopupMenuHelper.OnItemClickListener {
    final ResetPasswordBySecureActivity.BySecureQuestionFragment fragment;

    QuestionItemClickListener(ResetPasswordBySecureActivity.BySecureQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.questionsText.setText(fragment.questionList.get(position));
        fragment.selectedIndex = position + 1;
    }
}
