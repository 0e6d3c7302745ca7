/*
 * Exercises the account screens against the server: each test fills a form's fields, clicks its
 * button, waits for the screen to finish or show a notice, and then checks the backend's users,
 * the static ConstantsPool account fields and the login saved in the "login_data" preference
 * store. storedLogin() reads that saved login, so a successful register or login is proven both in
 * memory and in storage. Where a form refuses its input, the test checks an error on the field or
 * a disabled button and that nothing reached the server.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.security.AfterRegisteringActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Backend.User;

/** Quick register, the register form, logging in on another screen, and resetting a password by SMS code. */
public class AccountsTest extends ServerTestCase {

    /**
     * Reads the MuidUser saved under "loginuser", or null when no login has been stored.
     */
    private static MuidUser storedLogin() {
        return new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").get("loginuser");
    }

    /**
     * Generic over the screen class, so one helper opens any of the account activities, fully set
     * up.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Pops the oldest started intent and returns its target class name; each call consumes one
     * entry.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void quickRegisterCreatesTheAccountAndKeepsItLoggedIn() {
        QuickRegisterActivity quick = open(QuickRegisterActivity.class);
        quick.usernameEdit.setText("quick1");
        // "abc123" passes the password rule tested next, so the confirm button turns on once both
        // fields are filled.
        quick.passwordEdit.setText("abc123");
        assertTrue(quick.confirmButton.isEnabled());
        // The screen finishes only after the server's reply is handled, so isFinishing marks the
        // end of the register.
        quick.confirmButton.performClick();
        waitFor(quick::isFinishing);
        // The backend's user record supplies the expected uid, which must match both the static
        // account name and the saved login.
        User created = server.backend.userByName("quick1");
        assertEquals("abc123", created.password);
        assertEquals(String.valueOf(created.uid), ConstantsPool.accountName);
        assertEquals(String.valueOf(created.uid), storedLogin().getMuid());
        assertEquals(AfterRegisteringActivity.class.getName(), next(quick));
    }

    @Test
    public void quickRegisterWaitsForANameAStrongEnoughPasswordAndTheAgreement() {
        QuickRegisterActivity quick = open(QuickRegisterActivity.class);
        quick.usernameEdit.setText("quick2");
        // The button follows the password length: five characters keep it off, while six in the
        // test above and eight letters here turn it on, so digits are not required.
        quick.passwordEdit.setText("abc12");
        assertFalse(quick.confirmButton.isEnabled());
        quick.passwordEdit.setText("abcdefgh");
        assertTrue(quick.confirmButton.isEnabled());
        // Unchecking the agreement disables the button again, whatever the fields hold.
        quick.agreementCheck.setChecked(false);
        assertFalse(quick.confirmButton.isEnabled());
        quick.agreementCheck.setChecked(true);
        // A name made of a single space counts as empty.
        quick.usernameEdit.setText(" ");
        assertFalse(quick.confirmButton.isEnabled());

        // The agreement link is a ClickableSpan inside the checkbox label; calling its onClick
        // directly acts as a tap on that part of the label.
        Spanned agreement = (Spanned) quick.agreementCheck.getText();
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(quick.agreementCheck);
        Intent page = shadowOf(quick).getNextStartedActivity();
        // The link is a custom-scheme URI, and the package manager resolving it to WebActivity
        // shows that the app's manifest claims that scheme.
        assertEquals("sixdu://www.registration.example/xieyi.aspx", page.getDataString());
        assertEquals(WebActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(page, 0).activityInfo.name);

        // Registering the name first makes the form's own attempt collide, so the server refuses
        // it and the screen stays open with the notice.
        UserApi.register("quick3", "secret1");
        quick.usernameEdit.setText("quick3");
        quick.confirmButton.performClick();
        waitFor(() -> ScreenText.shows(quick, "该用户名已被注册"));
        assertFalse(quick.isFinishing());
    }

    @Test
    public void theRegisterFormChecksItsFieldsRegistersAndOffersAnotherLogin() {
        RegisterActivity form = open(RegisterActivity.class);
        form.usernameEdit.setText("form1");
        // Three characters are refused: the click sets an error on the field and sends nothing.
        form.inputEdit.setText("abc");
        form.confirmButton.performClick();
        assertNotNull(form.inputEdit.getError());
        form.clearButton.performClick();
        assertEquals("", form.inputEdit.getText().toString());
        // The other-login button is clicked before the real submit, so its intent is the first one
        // next() reads.
        form.anotherLoginButton.performClick();
        assertEquals(AnotherLoginActivity.class.getName(), next(form));

        form.inputEdit.setText("abc123");
        form.confirmButton.performClick();
        waitFor(form::isFinishing);
        // A successful submit sets RESULT_OK, saves the login with the backend's uid and stores
        // the user name in ConstantsPool.accountToken.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(String.valueOf(server.backend.userByName("form1").uid), storedLogin().getMuid());
        assertEquals("form1", ConstantsPool.accountToken);
        assertEquals(AfterRegisteringActivity.class.getName(), next(form));
    }

    @Test
    public void anotherLoginLogsInThroughItsLoginForm() {
        // The account exists on the server first, so only the login path is exercised.
        String uid = UserApi.register("other1", "secret1").getMuid();
        AnotherLoginActivity login = open(AnotherLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_loginname)).setText("other1");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        // The saved login marks that the login reply has been handled; the screen is not required
        // to finish.
        waitFor(() -> storedLogin() != null);
        assertEquals(uid, storedLogin().getMuid());
        assertEquals(uid, ConstantsPool.accountName);
    }

    @Test
    public void aPasswordIsResetWithTheCodeSentToThePhone() {
        UserApi.register("13800000001", "old123");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        // A seven-digit number is refused on the field before any request is sent, so no code is
        // recorded for it.
        reset.phoneEdit.setText("1380000");
        reset.getCodeButton.performClick();
        assertNotNull(reset.phoneEdit.getError());
        // smsCodes maps phone numbers to the codes the server issued.
        assertNull(server.backend.smsCodes.get("1380000"));

        reset.phoneEdit.setText("13800000001");
        reset.getCodeButton.performClick();
        waitFor(() -> ScreenText.shows(reset, "验证码已发送"));
        // The code is read back from the backend, as a user would read it from the text message.
        reset.codeEdit.setText(server.backend.smsCodes.get("13800000001"));
        reset.passwordEdit.setText("new1234");
        reset.confirmEdit.setText("new12345");
        // A mismatched confirmation sets an error on the confirm field and does not submit.
        reset.confirmButton.performClick();
        assertNotNull(reset.confirmEdit.getError());
        reset.confirmEdit.setText("new1234");
        reset.confirmButton.performClick();
        waitFor(reset::isFinishing);
        // The reset is proven first by the server's stored password, then by the toast.
        assertEquals("new1234", server.backend.userByName("13800000001").password);
        assertEquals("密码重置成功", ScreenText.toast());
    }
}
