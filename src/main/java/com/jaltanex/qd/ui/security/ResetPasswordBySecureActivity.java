/*
 * Screen for resetting a forgotten password, either by SMS verification code or by answering a
 * security question. onCreate shows the security-question fragment first, and a
 * ResetModeCheckListener on the radio group handles choice changes. The phone fragment's buttons
 * call the two static helpers, sendMeCode and resetPasswordByPhone, which validate an 11-character
 * phone number and send GET requests to the same user service with different Method values. The
 * question fragment runs in two steps: a SecureAnswerTask checks the answer, then a
 * ModifyPasswordTask sets the new password.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.util.VerifyCodeUtil;
import com.jaltanex.qd.util.network.HttpClientHolder;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.ListPopupMenuHelper;

import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxParams;

/**
 * 通过手机号或密保问题重置密码
 */
public class ResetPasswordBySecureActivity extends BaseActivity {
    private Activity activity = this;
    CustomActionBarHelper actionBarHelper;
    /**
     * Both fragments are created once in onCreate and kept as fields so the mode listener can swap
     * between them without rebuilding them.
     */
    Fragment secureQuestionFragment;
    Fragment phoneFragment;

    @ViewInject(id = R.id.rg_bind_choice)
    RadioGroup bindChoiceGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secure_method);
        actionBarHelper = new CustomActionBarHelper(activity);
        actionBarHelper.setLeftAsBackMode(null);

        phoneFragment = new ByPhoneNumberFragment();
        secureQuestionFragment = new BySecureQuestionFragment();
        // The security-question fragment is the one shown when the screen opens.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_form, secureQuestionFragment).commit();

        bindChoiceGroup.setOnCheckedChangeListener(new ResetModeCheckListener(this));

    }


    /**
     * The request is sent only when the phone field has exactly 11 characters. Fewer characters
     * shows both an alert and a field error; more shows only the field error. The progress dialog
     * is handed to ResetPwdCallBack together with the input fields.
     */
    public static void resetPasswordByPhone(final Activity activity, EditText phoneNumberEditText, TextView
            verifyCodeText, EditText passwordEditText) {
        if (phoneNumberEditText.getText().length() == 11) {
            String userNameString = phoneNumberEditText.getText().toString();
            String passwordNewString = passwordEditText.getText().toString();
            try {
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("请稍等...");
                dialog.show();
                AjaxParams params = new AjaxParams();
                // "Retrieve" sends the phone number, new password and entered verification code
                // together in one request.
                params.put("Method", "Retrieve");
                params.put("Tel", userNameString);
                params.put("Password", passwordNewString);
                params.put("Code", verifyCodeText.getText().toString());
                HttpClientHolder.getClient().get
                        ("http://app.service.example/usersql.php", params, new ResetPwdCallBack(dialog, activity,
                                phoneNumberEditText, passwordEditText));
            } catch (Exception e) {
                // If building the request throws, the exception is only printed, and the progress
                // dialog shown above may stay open.
                e.printStackTrace();
            }
        } else if (phoneNumberEditText.getText().length() < 11) {
            AppMsg.makeText(activity, "您输入的手机号码不足11位，请重新核对", AppMsg.STYLE_ALERT).show();
            phoneNumberEditText.setError(RedSpanUtils.makeRedSpan("您输入的手机号码不足11位，请重新核对"));

        } else if (phoneNumberEditText.getText().length() > 11) {
            phoneNumberEditText.setError(RedSpanUtils.makeRedSpan("您输入的手机号码不能多于11位，请重新核对"));
        }

    }

    /**
     * Asks the service to send a verification code to the phone number. The length check counts
     * the untrimmed text, but the trimmed value is what gets sent. Exceptions are swallowed
     * without any message.
     */
    public static void sendMeCode(final Activity activity, EditText phoneNumberEditText) {
        if (phoneNumberEditText.getText().length() == 11) {

            try {
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("请稍等...");
                dialog.show();
                // 新建一个AjaxParams来存储要发送的参数
                AjaxParams params = new AjaxParams();
                params.put("Method", "Mcodeedit");
                params.put("Username", phoneNumberEditText.getText().toString().trim());
                // The code is generated on the device by VerifyCodeUtil and sent as a parameter
                // with the "Mcodeedit" request.
                params.put("Code", VerifyCodeUtil.generate());
                System.out.println("http://app.service.example/usersql.php");
                HttpClientHolder.getClient().get("http://app.service.example/usersql.php",
                        params, new ResetPwdSimpleCallBack(dialog, activity));

            } catch (Exception e2) {

            }
        } else if (phoneNumberEditText.getText().length() < 11) {
            phoneNumberEditText.setError(RedSpanUtils.makeRedSpan("您输入的手机号码不足11位，请重新核对"));
            AppMsg.makeText(activity, "您输入的手机号码不足11位，请重新核对", AppMsg.STYLE_ALERT).show();
        } else if (phoneNumberEditText.getText().length() > 11) {
            phoneNumberEditText.setError(RedSpanUtils.makeRedSpan("您输入的手机号码不能多于11位，请重新核对"));
        }
    }

    /**
     * Two-step fragment: the user first identifies the account, chooses a question and answers it,
     * then enters a new password. The password block and reset button stay hidden until
     * showPasswordStep runs.
     */
    public static class BySecureQuestionFragment extends BaseFragment implements View.OnClickListener {
        int layoutId = R.layout.fragment_reset_from_security_questions;
        private EditText usernameEditText;
        TextView questionsText;
        private EditText answerEditText;
        private EditText newPasswordEditText;
        private Button confirmButton;
        private ViewGroup passwordBlock;
        private Button resetButton;
        List<String> questionList;
        private String[] questions;
        private Button chooserButton;
        /**
         * 1-based index of the chosen question, so the default of 1 matches questionList.get(0),
         * which is shown first.
         */
        int selectedIndex = 1;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The question array is loaded here because onActivityCreated, which runs afterwards,
            // builds questionList from it.
            questions = getActivity().getResources().getStringArray(R.array.questions);
            // The layout is inflated with a null parent, so layout params from its root element
            // are not applied against the container.
            return inflater.inflate(layoutId, null);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            View view = getView();
            usernameEditText = (EditText) view.findViewById(R.id.et_phone_username);
            questionsText = (TextView) view.findViewById(R.id.tv_questions);
            chooserButton = (Button) view.findViewById(R.id.bt_popup_chooser);
            answerEditText = (EditText) view.findViewById(R.id.et_answer);
            newPasswordEditText = (EditText) view.findViewById(R.id.et_password);
            confirmButton = (Button) view.findViewById(R.id.bt_confirm);
            resetButton = (Button) view.findViewById(R.id.bt_reset);
            passwordBlock = (ViewGroup) view.findViewById(R.id.password_block);
            // Arrays.asList returns a fixed-size list backed by the array, which is enough for
            // display in the popup.
            questionList = Arrays.asList(questions);
            questionsText.setText(questionList.get(0));
            chooserButton.setOnClickListener(this);
            questionsText.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            resetButton.setOnClickListener(this);
            // The screen always starts on the verification step, including after the view is
            // recreated.
            showVerifyStep();
        }

        private void showVerifyStep() {
            passwordBlock.setVisibility(View.GONE);
            resetButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
        }

        /**
         * Reverse of showVerifyStep; this class never calls it, so the switch to the password step
         * must come from outside, for example from the task that receives this fragment.
         */
        public void showPasswordStep() {
            passwordBlock.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    // Sends the trimmed username, the 1-based question index as a string, and the
                    // trimmed answer.
                    new SecureAnswerTask(this, getActivity(), usernameEditText.getText().toString().trim(), String
                            .valueOf(selectedIndex), answerEditText.getText().toString().trim()).execute();

                    break;
                case R.id.tv_questions:
                // The question label and the chooser button open the same dropdown;
                // QuestionItemClickListener receives this fragment so it can update the choice.
                case R.id.bt_popup_chooser:
                    ListPopupMenuHelper listPopupMenuHelper = new ListPopupMenuHelper(getActivity(), questionList);
                    listPopupMenuHelper.setOnItemClick(new QuestionItemClickListener(this));
                    listPopupMenuHelper.showPopupMenuAsDropDown(v);
                    break;
                case R.id.bt_reset:
                    // A new password needs at least 6 characters after trimming; for example "
                    // 12345 " trims to 5 and is rejected.
                    if (newPasswordEditText.getText().toString().trim().length() >= 6) {
                        new ModifyPasswordTask(getActivity(), usernameEditText.getText().toString().trim(),
                                newPasswordEditText.getText().toString().trim()).execute();
                    } else {
                        newPasswordEditText.setError(RedSpanUtils.makeRedSpan("密码至少6位"));
                    }
                    break;
            }
        }
    }

    /**
     * SMS reset form that connects the get-code and confirm buttons to the activity's static
     * helpers.
     */
    public static class ByPhoneNumberFragment extends BaseFragment implements View.OnClickListener {
        private EditText phoneEditText;
        private EditText codeEditText;
        private EditText passwordEditText;
        private Button getCodeButton;
        private Button confirmButton;
        int layoutId = R.layout.fragment_reset_from_sms;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(layoutId, null);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            View view = getView();
            phoneEditText = (EditText) view.findViewById(R.id.et_phone_num);
            codeEditText = (EditText) view.findViewById(R.id.et_verifycode);
            passwordEditText = (EditText) view.findViewById(R.id.et_password);
            getCodeButton = (Button) view.findViewById(R.id.bt_get_verify_code);
            confirmButton = (Button) view.findViewById(R.id.bt_confirm_reset);
            getCodeButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_get_verify_code:
                    // getActivity() is passed through as the context for the helpers' dialog and
                    // messages.
                    sendMeCode(getActivity(), phoneEditText);
                    break;
                case R.id.bt_confirm_reset:
                    resetPasswordByPhone(getActivity(), phoneEditText, codeEditText, passwordEditText);
                    break;
            }

        }
    }

}
