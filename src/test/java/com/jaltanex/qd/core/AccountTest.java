/*
 * Runs registration and phone binding through the real screens. QuickRegisterActivity is filled
 * in, with the agreement box checked, and confirmed; success shows as a start of
 * AfterRegisteringActivity and the new uid in ConstantsPool.accountName. BindToPhoneNumActivity
 * then asks for an SMS code. The test reads that code from the server's smsCodes map by phone
 * number, types it back and confirms, and the server's user record gains the phone.
 */
package com.jaltanex.qd.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.QuickRegisterActivity;
import com.jaltanex.qd.ui.security.AfterRegisteringActivity;
import com.jaltanex.qd.ui.security.BindToPhoneNumActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Backend;

/** AccountSecurity: a quick registration, then the phone bound with the code the app made and sent. */
public class AccountTest extends ServerTestCase {

    @Test
    public void aNewAccountBindsItsPhoneWithTheTextedCode() {
        // The nanoTime suffix keeps the name apart from names registered earlier on the same
        // server; the modulo keeps it to at most five digits.
        String name = "reg" + System.nanoTime() % 100000;
        QuickRegisterActivity register = Robolectric.buildActivity(QuickRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_username)).setText(name);
        ((EditText) register.findViewById(R.id.et_password)).setText("secret4");
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        register.findViewById(R.id.confirm).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(AfterRegisteringActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The server record is looked up by name so its uid can be compared with the one the
        // screen stored, and so its tel field can be polled after binding.
        Backend.User user = server.backend.userByName(name);
        assertEquals(String.valueOf(user.uid), ConstantsPool.accountName);

        BindToPhoneNumActivity bind = Robolectric.buildActivity(BindToPhoneNumActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_phonenum)).setText("13800138000");
        bind.findViewById(R.id.bt_get_verifycode).performClick();
        waitFor(() -> server.backend.smsCodes.containsKey("13800138000"));
        ((EditText) bind.findViewById(R.id.et_verifycode_by_sms)).setText(server.backend.smsCodes.get("13800138000"));
        bind.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> "13800138000".equals(user.tel));
        // the invitation check counts a bound phone
        assertEquals(true, UserApi.checkInviteCode());
    }
}
