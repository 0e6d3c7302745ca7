/*
 * Phone-binding screen: the user enters an 11-character number, requests an SMS code, then
 * confirms with that code. The get-code branch checks the length, locks the phone field and starts
 * SendSmsCodeTask. The confirm branch requires a non-empty code and then starts BindPhoneTask with
 * the trimmed number and code. isReg comes from the intent and defaults to 0 here, unlike the 1
 * default in AfterRegisteringActivity.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class BindToPhoneNumActivity extends BaseActivity implements
        View.OnClickListener {

    @ViewInject(id = R.id.bt_get_verifycode)
    Button getCodeButton;
    @ViewInject(id = R.id.bt_confirm)
    Button confirmButton;
    @ViewInject(id = R.id.et_verifycode_by_sms)
    EditText codeInput;

    @ViewInject(id = R.id.et_phonenum)
    EditText phoneInput;
    CustomActionBarHelper actionBarHelper;
    private Activity activity = this;
    int isReg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReg = getIntent().getIntExtra("isReg", 0);
        setContentView(R.layout.activity_bind_to_phone);
        actionBarHelper = new CustomActionBarHelper(activity);
        actionBarHelper.setTitle("手机密保");
        actionBarHelper.setLeftAsBackMode(null);
        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_get_verifycode:

                boolean legalValues = true;
                // The length is taken from the untrimmed text. For example, 10 characters gives
                // the too-short field error plus an AppMsg alert, 12 gives only the too-long field
                // error, and exactly 11 passes.
                int phoneText_length = phoneInput.getText().toString().length();
                if (phoneText_length < 11) {
                    legalValues = false;
                    phoneInput
                            .setError(RedSpanUtils
                                    .makeRedSpan("您输入的手机号码不足11位，请重新核对"));
                    AppMsg.makeText(activity,
                            "您输入的手机号码不足11位，请重新核对", AppMsg.STYLE_ALERT)
                            .show();
                }
                if (phoneText_length > 11) {
                    legalValues = false;
                    phoneInput
                            .setError(RedSpanUtils
                                    .makeRedSpan("您输入的手机号码不能多于11位，请重新核对"));
                }
                if (legalValues) {
                    // Disabling the field fixes the number while the code request runs; nothing in
                    // this class enables it again.
                    phoneInput.setEnabled(false);
                    new SendSmsCodeTask(activity, phoneInput.getText().toString()).execute();
                }
                break;

            case R.id.bt_confirm:
                String phoneNumStr = phoneInput.getText().toString().trim();
                String code=codeInput.getText().toString().trim();

                // An empty code stops here with a field error, so no request is sent.
                if(TextUtils.isEmpty(code)){
                   codeInput.setError(RedSpanUtils.makeRedSpan("请输入验证码"));
                    return;
                }

                // Both this and activity are passed; they are the same object, because activity is
                // initialised to this.
                new BindPhoneTask(this,activity,phoneNumStr,code).execute();

                break;

            case R.id.bt_contact_us:
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in but does
                // not place the call.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("tel:4000000000")));
                break;
            default:
                break;
        }
    }

}
