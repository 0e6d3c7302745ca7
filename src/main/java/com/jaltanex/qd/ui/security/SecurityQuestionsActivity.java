/*
 * Lets the user set a security question and answer, or view an existing one. onCreate reads the
 * "passport" entity from the intent and decides the mode. If a question and answer already exist,
 * the answer block is hidden and the confirm button routes through RestoreOriginalClickListener.
 * Otherwise the question label opens a dropdown and confirm runs SetSecurityQuestionTask with the
 * 1-based question index and the answer.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.PassportVerifyEntity;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.ListPopupMenuHelper;

import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class SecurityQuestionsActivity extends BaseActivity implements View.OnClickListener {
    Activity activity = this;
    CustomActionBarHelper actionBarHelper;
    @ViewInject(id = R.id.tv_questionslist)
    TextView questionListText;
    @ViewInject(id = R.id.et_answer)
    EditText answerEdit;
    @ViewInject(id = R.id.confirm)
    Button confirmButton;
    List<String> questionList;
    private String[] questions;
    @ViewInject(id = R.id.answer_block)
    View answerBlock;
    @ViewInject(id = R.id.tip_pop)
    View tipView;
    @ViewInject(id = R.id.tv_quesion)
    TextView questionText;
    @ViewInject(id = R.id.tv_answer)
    TextView answerText;
    PassportVerifyEntity passportVerify;

    /**
     * True when the passport entity already carries both a question and an answer; this decides
     * which click handlers onCreate attaches.
     */
    boolean hasSecurityData = false;

    /**
     * 1-based question index, shown using questionList.get(selectedQuestion - 1) and sent to the
     * task as a string.
     */
    int selectedQuestion = 1;
    int isReg;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tip_pop:
            case R.id.tv_questionslist:
                // SecurityQuestionSelectListener receives this activity so the chosen item can
                // update the selection.
                ListPopupMenuHelper listPopupMenuHelper = new ListPopupMenuHelper(activity, questionList);
                listPopupMenuHelper.setOnItemClick(new SecurityQuestionSelectListener(this));
                listPopupMenuHelper.showPopupMenuAsDropDown(v);
                break;
            case R.id.confirm:
                boolean canContinue = true;
                // Only empty text is rejected; a whitespace-only answer passes this check but
                // becomes empty after trimming in the task constructor.
                if (TextUtils.isEmpty(answerEdit.getText().toString())) {
                    canContinue = false;
                    ToastShort("请不要留空答案");
                }
                if (canContinue) {
                    // The constructor receives the trimmed answer, while execute receives the
                    // untrimmed text.
                    new SetSecurityQuestionTask(this, this, String.valueOf(selectedQuestion), answerEdit.getText()
                            .toString().trim()).execute(String.valueOf(selectedQuestion), answerEdit.getText().toString
                            ());
                }

                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int questionIndex = 1;
        super.onCreate(savedInstanceState);
        // isReg defaults to 0 when the extra is missing.
        isReg = getIntent().getIntExtra("isReg", 0);
        setContentView(R.layout.activity_security_questions);
        actionBarHelper = new CustomActionBarHelper(activity);
        actionBarHelper.setTitle("问题密保");
        actionBarHelper.setLeftAsBackMode(null);
        if (isReg != 1) {
        }
        // passportVerify is set only when the extra exists, but the next lines read it
        // unconditionally, so this activity must be started with a "passport" extra.
        if (getIntent().hasExtra("passport")) passportVerify = (PassportVerifyEntity) getIntent()
                .getSerializableExtra("passport");
        questions = getResources().getStringArray(R.array.questions);
        questionList = Arrays.asList(questions);
        hasSecurityData = !TextUtils.isEmpty(passportVerify.getQuestion()) && !TextUtils.isEmpty(passportVerify
                .getAnswer());
        SecurityAnswerCheckListener securityAnswerCheckListener = new SecurityAnswerCheckListener(this);
        RestoreOriginalClickListener restoreOriginalClickListener = new RestoreOriginalClickListener(this,
                securityAnswerCheckListener);
        if (hasSecurityData) {
            // The stored question is parsed as a 1-based index; text that is not a number throws
            // NumberFormatException here.
            questionIndex = Integer.parseInt(passportVerify.getQuestion());
            selectedQuestion = questionIndex;
            // In the existing-data mode the question label gets no click listener, so the question
            // cannot be changed from this screen.
            answerBlock.setVisibility(View.GONE);
            confirmButton.setText("修改问题密保");
            confirmButton.setOnClickListener(restoreOriginalClickListener);
        } else {
            questionListText.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }
        // Converts the 1-based index into a list position; for example, a stored question "3"
        // shows questionList.get(2).
        questionListText.setText(questionList.get(questionIndex - 1));
    }
}
