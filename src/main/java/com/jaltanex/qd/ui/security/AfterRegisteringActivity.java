/*
 * Security-setup screen reached right after registration or from settings. It offers a password
 * change, a security question, phone binding and a skip button back to MainActivity. The "isReg"
 * extra picks the mode: onCreate uses it to choose which rows and action-bar style to show, and
 * forwards it to the question and phone screens. onResume starts FetchSecurityDataTask on every
 * return to this screen. In onCreate, the phone and question rows receive
 * NotObtainedSecurityClickListener rather than this onClick.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.PassportVerifyEntity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class AfterRegisteringActivity extends BaseActivity implements
        View.OnClickListener {

    @ViewInject(id = R.id.bt_skip)
    Button skip_btn;

    @ViewInject(id = R.id.tv_set_secure_question)
    TextView tv_secura_question;
    @ViewInject(id = R.id.secure_question)
    View ll_secura_question;
    @ViewInject(id = R.id.tv_set_tel_question)
    TextView tv_bundle_phone;
    @ViewInject(id = R.id.bindtophone)
    View ll_bundle_phone;
    @ViewInject(id = R.id.block)
    View ll_secura_block;
    @ViewInject(id = R.id.change_password)
    View ll_back_passsword;

    Activity activity = this;
    CustomActionBarHelper actionBarHelper;
    boolean pendingFlag = false;
    boolean pendingFlagTwo = false;
    /**
     * Sent as the "passport" extra to the question and phone screens; it stays null unless
     * something assigns it before the click.
     */
    PassportVerifyEntity passport = null;
    /** 1 = 刚注册完 (默认), 0 = 从设置进入 */
    int isReg;

    /**
     * 注册后跳过设置, 回到主界面.
     */
    void backToMain() {
        startActivity(new Intent(activity, MainActivity.class).putExtra("action", "haslogin"));
        // finish() removes this screen, so Back from MainActivity will not land here.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password:
                startActivity(new Intent(activity,
                        ResetPasswordInActivity.class));
                break;
            case R.id.secure_question:
                startActivity(new Intent(activity,
                        SecurityQuestionsActivity.class).putExtra("passport", passport)
                        .putExtra("isReg", isReg));
                break;
            case R.id.bindtophone:
                startActivity(new Intent(activity,
                        BindToPhoneNumActivity.class).putExtra("passport", passport)
                        .putExtra("isReg", isReg));
                break;
            case R.id.bt_skip:
                    backToMain();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set. A missing extra counts as fresh registration (1), so only
        // an explicit value other than 1 gives the settings layout.
        isReg = getIntent().getIntExtra("isReg", 1);
        setContentView(R.layout.activity_finish_register);
        actionBarHelper = new CustomActionBarHelper(activity);
        skip_btn.setOnClickListener(this);

        // Example: isReg 0 shows the change-password row, hides the security block, sets a title
        // and enables back mode; isReg 1 only hides the change-password row.
        if(isReg!=1) {
            ll_back_passsword.setVisibility(View.VISIBLE);
            ll_secura_block.setVisibility(View.GONE);
            actionBarHelper.setTitle("安全设置");
            actionBarHelper.setLeftAsBackMode(null);

        }else{
            ll_back_passsword.setVisibility(View.GONE);
        }

        // Set in both modes, but it can only be clicked when the row is visible, which happens
        // only in settings mode.
        ll_back_passsword.setOnClickListener(this);

        View.OnClickListener changeListener = new NotObtainedSecurityClickListener(this);
        ll_bundle_phone.setOnClickListener(changeListener);
        ll_secura_question.setOnClickListener(changeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is created each time because an AsyncTask instance can run only once; this
        // also reruns it after returning from any screen started here.
        new FetchSecurityDataTask(this).execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Right after registration, Back is swallowed, so the user cannot leave with it; skip
            // goes to MainActivity instead.
            if (isReg == 1) {
                return true;
            }
        }
        // Other keys, and Back from settings, use the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
