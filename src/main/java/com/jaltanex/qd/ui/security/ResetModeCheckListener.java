/*
 * Switches the password-reset screen between its SMS and security-question methods whenever the
 * checked radio button changes. It replaces whatever occupies the login_form container with the
 * activity's matching, already-built fragment. A checked id other than the two known buttons
 * leaves the container as it is.
 */
package com.jaltanex.qd.ui.security;

import android.widget.RadioGroup;

import com.jaltanex.resources.R;

class ResetModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ResetPasswordBySecureActivity activity;

    ResetModeCheckListener(ResetPasswordBySecureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_sms:
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.login_form, activity.phoneFragment)
                        .commit();
                break;
            case R.id.rb_quesition:
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.login_form, activity.secureQuestionFragment)
                        .commit();
                break;
        }
    }
}
