/*
 * Records a question picked from the popup on SecurityQuestionsActivity, showing its text and
 * storing selectedQuestion one-based, so position 0 is saved as 1.
 */
package com.jaltanex.qd.ui.security;

import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.qd.widget.ListPopupMenuHelper;

class SecurityQuestionSelectListener implements ListPopupMenuHelper.OnItemClickListener {
    final SecurityQuestionsActivity activity;

    SecurityQuestionSelectListener(SecurityQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.questionListText.setText(activity.questionList.get(position));
        activity.selectedQuestion = position + 1;
    }
}
