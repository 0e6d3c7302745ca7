/*
 * Screen for changing the password while logged in, with old, new and confirmation fields. The
 * confirm button's click is handled by ResetPasswordClickListener, which receives this activity
 * and can call validatePasswords before submitting.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class ResetPasswordInActivity extends BaseActivity {
    private Activity activity = this;
    CustomActionBarHelper actionBarHelper;
    @ViewInject(id = R.id.et_old_password)
    EditText oldPasswordEdit;
    @ViewInject(id = R.id.et_new_password)
    EditText newPasswordEdit;
    @ViewInject(id = R.id.et_confirm_new_password)
    EditText confirmNewPasswordEdit;
    @ViewInject(id = R.id.confirm)
    Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_in);
        actionBarHelper = new CustomActionBarHelper(activity);
        actionBarHelper.setLeftAsBackMode(null);

        confirmButton.setOnClickListener(new ResetPasswordClickListener(this));

    }

    /**
     * Fails when the trimmed new and confirmation values differ or when the untrimmed new password
     * is shorter than 6 characters. When both checks fail, the length error replaces the mismatch
     * error on the field. For example, "abc" against "abd" returns false and shows only
     * "输入密码不足6位".
     */
    final boolean validatePasswords() {
        boolean flag = newPasswordEdit.getText().toString().trim().equals(confirmNewPasswordEdit.getText().toString().trim());
        if (!flag)
            newPasswordEdit.setError(RedSpanUtils.makeRedSpan("两次输入的密码不一致"));
        if (newPasswordEdit.getText().toString().length() < 6) {
            flag = false;
            newPasswordEdit.setError(RedSpanUtils.makeRedSpan("输入密码不足6位"));
        }
        return flag;
    }

}
