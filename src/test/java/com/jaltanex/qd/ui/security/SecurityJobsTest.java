/*
 * Robolectric tests of the account security screens: the settings screen, phone binding by SMS
 * code, the security question, password change, the two forgotten-password resets and linking a
 * first QQ or Weibo login to an account. Each test drives real activities and checks the
 * stubserver Backend user record, which it can also change directly to seed state (tel, question,
 * answer). Most tests call signUp first, because it sets the ConstantsPool account the screens
 * use. settings, setQuestion and codeSent must be called in that order, since the other two begin
 * from the settings screen, and started(...) yields the intent a screen launched so that open can
 * build the next one.
 */
package com.jaltanex.qd.ui.security;

import static com.jaltanex.qd.ui.base.ScreenSteps.bannerUp;
import static com.jaltanex.qd.ui.base.ScreenSteps.firstQqSignIn;
import static com.jaltanex.qd.ui.base.ScreenSteps.open;
import static com.jaltanex.qd.ui.base.ScreenSteps.pickFromPopup;
import static com.jaltanex.qd.ui.base.ScreenSteps.started;
import static com.jaltanex.qd.ui.base.ScreenSteps.toast;
import static com.jaltanex.qd.ui.base.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.AboutUsActivity;
import com.jaltanex.qd.ui.AnotherLoginActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.QuickRegisterActivity;
import com.jaltanex.qd.ui.usercenter.SelectRegisterWayActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Backend;

/** Security settings and the screens it opens, password resets, and binding a QQ/Weibo login to an account. */
public class SecurityJobsTest extends ServerTestCase {

    private static Backend.User signUp(String name) {
        // The muid returned by registering becomes accountName and the user name becomes the
        // token. The method returns the backend record for that uid, which tests then read and
        // change.
        ConstantsPool.accountName = UserApi.register(name, "secret1").getMuid();
        ConstantsPool.accountToken = name;
        return server.backend.user(ConstantsPool.accountName);
    }

    /** Settings as the right menu opens them (isReg 0): the server's phone masked, the question state. */
    private AfterRegisteringActivity settings() {
        AfterRegisteringActivity a = open(AfterRegisteringActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterRegisteringActivity.class).putExtra("isReg", 0));
        // The screen is ready once passport is set, and only then are the phone and question
        // labels read.
        waitFor(() -> a.passport != null);
        return a;
    }

    /** Sets question 4 with this answer, from the settings screen. */
    private static void setQuestion(AfterRegisteringActivity a, String answer) {
        a.findViewById(R.id.secure_question).performClick();
        SecurityQuestionsActivity q = open(SecurityQuestionsActivity.class, started(a, SecurityQuestionsActivity.class));
        q.findViewById(R.id.tv_questionslist).performClick();
        // Popup index 3 is question 4, the value later stored as "4"; index 1 in the
        // forgotten-password test likewise gives question "2".
        pickFromPopup(3);
        type(q, R.id.et_answer, answer);
        q.findViewById(R.id.confirm).performClick();
        waitFor(q::isFinishing);
    }

    /** Opens phone binding from the settings screen and asks for a code to this phone, until the server sent it. */
    private static BindToPhoneNumActivity codeSent(AfterRegisteringActivity a, String phone) {
        a.findViewById(R.id.bindtophone).performClick();
        BindToPhoneNumActivity bind = open(BindToPhoneNumActivity.class, started(a, BindToPhoneNumActivity.class));
        type(bind, R.id.et_phonenum, phone);
        bind.findViewById(R.id.bt_get_verifycode).performClick();
        // The server's sent code is read back from smsCodes, so tests can type the real code
        // without a phone.
        waitFor(() -> server.backend.smsCodes.containsKey(phone));
        return bind;
    }

    @Test
    public void securitySettingsShowTheMaskedPhoneAndQuestionState() {
        Backend.User me = signUp("anquan");
        me.tel = "13812345678";
        AfterRegisteringActivity a = settings();
        // The phone is masked to its first 3 and last 4 digits: 13812345678 becomes 138****5678.
        assertEquals("138****5678", a.tv_bundle_phone.getText().toString());
        assertEquals("未设置", a.tv_secura_question.getText().toString());
        a.findViewById(R.id.change_password).performClick();
        started(a, ResetPasswordInActivity.class);
    }

    @Test
    public void bindPhoneSendsACodeAndBindsWithIt() {
        Backend.User me = signUp("shouji");
        AfterRegisteringActivity a = settings();
        assertEquals("未设置", a.tv_bundle_phone.getText().toString());
        BindToPhoneNumActivity bind = codeSent(a, "13900001111");
        // Once a code has been sent, the phone field is locked so the code stays tied to that
        // number.
        assertTrue(!bind.findViewById(R.id.et_phonenum).isEnabled());
        type(bind, R.id.et_verifycode_by_sms, server.backend.smsCodes.get("13900001111"));
        bind.findViewById(R.id.bt_confirm).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13900001111", me.tel);
    }

    @Test
    public void aWrongSmsCodeBindsNothingAndAShortNumberSendsNothing() {
        Backend.User me = signUp("cuowu");
        AfterRegisteringActivity a = settings();
        a.findViewById(R.id.bindtophone).performClick();
        BindToPhoneNumActivity bind = open(BindToPhoneNumActivity.class, started(a, BindToPhoneNumActivity.class));
        // A 7-digit number gets the "不足11位" banner, sends no code and leaves the field editable.
        type(bind, R.id.et_phonenum, "1390000");
        bind.findViewById(R.id.bt_get_verifycode).performClick();
        assertTrue(bind.findViewById(R.id.et_phonenum).isEnabled());
        waitFor(() -> bannerUp(bind, "不足11位"));
        type(bind, R.id.et_phonenum, "13900002222");
        // An arbitrary code is rejected: the record's tel stays "" and the screen stays open.
        type(bind, R.id.et_verifycode_by_sms, "000000x");
        bind.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> bannerUp(bind, "验证码错误"));
        assertEquals("", me.tel);
        assertTrue(!bind.isFinishing());
    }

    @Test
    public void securityQuestionIsSavedThenChangedOnlyAfterTheOldAnswer() {
        Backend.User me = signUp("mibao");
        AfterRegisteringActivity a = settings();
        setQuestion(a, "杭州");
        assertEquals("4", me.question);
        assertEquals("杭州", me.answer);

        AfterRegisteringActivity again = settings();
        assertEquals("已设置", again.tv_secura_question.getText().toString());
        again.findViewById(R.id.secure_question).performClick();
        SecurityQuestionsActivity change = open(SecurityQuestionsActivity.class, started(again, SecurityQuestionsActivity.class));
        assertEquals("您的出生地是？", ((TextView) change.findViewById(R.id.tv_questionslist)).getText().toString());
        // The first confirm is pressed with no answer typed. The change then requires the old
        // answer: "北京" leaves the "原问题：" prompt, "杭州" moves on to "新问题：", and "上海" is saved.
        change.findViewById(R.id.confirm).performClick();
        type(change, R.id.et_answer, "北京");
        change.findViewById(R.id.confirm).performClick();
        assertEquals("原问题：", change.questionText.getText().toString());
        type(change, R.id.et_answer, "杭州");
        change.findViewById(R.id.confirm).performClick();
        assertEquals("新问题：", change.questionText.getText().toString());
        type(change, R.id.et_answer, "上海");
        change.findViewById(R.id.confirm).performClick();
        waitFor(change::isFinishing);
        assertEquals("上海", me.answer);
        assertEquals("4", me.question); // the question shown, kept
    }

    @Test
    public void afterALogoutTheNextAccountsQuestionAndPhoneGoToItNotToTheOneRegisteredBefore() {
        // Account A is made on the quick-register screen and logged out from the about screen.
        // Account B is registered through UserApi and logged in on the login screen, which is
        // finished once accountName equals B's uid.
        QuickRegisterActivity quick = open(QuickRegisterActivity.class);
        type(quick, R.id.et_username, "zhanghaoa");
        type(quick, R.id.et_password, "abc123");
        quick.findViewById(R.id.confirm).performClick();
        waitFor(quick::isFinishing);
        AboutUsActivity about = open(AboutUsActivity.class);
        about.findViewById(R.id.bt_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(about::isFinishing);
        Backend.User b = server.backend.user(UserApi.register("zhanghaob", "secret1").getMuid());
        AnotherLoginActivity login = open(AnotherLoginActivity.class);
        type(login, R.id.et_loginname, "zhanghaob");
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> String.valueOf(b.uid).equals(ConstantsPool.accountName));

        AfterRegisteringActivity a = settings();
        setQuestion(a, "杭州");
        BindToPhoneNumActivity bind = codeSent(a, "13900005555");
        type(bind, R.id.et_verifycode_by_sms, server.backend.smsCodes.get("13900005555"));
        bind.findViewById(R.id.bt_confirm).performClick();
        waitFor(bind::isFinishing);
        AfterRegisteringActivity again = settings();
        assertEquals("139****5555", again.tv_bundle_phone.getText().toString());
        assertEquals("已设置", again.tv_secura_question.getText().toString());
        // The changes made after switching accounts must land on B, so A's record keeps an empty
        // phone and answer.
        Backend.User first = server.backend.userByName("zhanghaoa");
        assertEquals("", first.tel);
        assertEquals("", first.answer);
    }

    @Test
    public void changePasswordNeedsTheOldOneAndTwoEqualNewOnes() {
        Backend.User me = signUp("gaimima");
        AfterRegisteringActivity a = settings();
        a.findViewById(R.id.change_password).performClick();
        ResetPasswordInActivity c = open(ResetPasswordInActivity.class, started(a, ResetPasswordInActivity.class));
        // The steps run in order: mismatched new passwords first, then a wrong old password
        // (toast, password unchanged), then the right one, which saves "newpass1" and closes the
        // screen.
        type(c, R.id.et_old_password, "secret1");
        type(c, R.id.et_new_password, "newpass1");
        type(c, R.id.et_confirm_new_password, "newpass2");
        c.findViewById(R.id.confirm).performClick();
        type(c, R.id.et_confirm_new_password, "newpass1");
        type(c, R.id.et_old_password, "wrong12");
        c.findViewById(R.id.confirm).performClick();
        waitFor(() -> "原密码错误".equals(toast()));
        assertEquals("secret1", me.password);
        type(c, R.id.et_old_password, "secret1");
        c.findViewById(R.id.confirm).performClick();
        waitFor(c::isFinishing);
        assertEquals("newpass1", me.password);
    }

    @Test
    public void justRegisteredTheScreenKeepsBackAndSkipGoesToTheMainScreen() {
        signUp("xinren");
        // Opened without the isReg extra, which settings() passes as 0, the screen ignores the
        // back key, and skip starts MainActivity with "haslogin".
        AfterRegisteringActivity a = open(AfterRegisteringActivity.class);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!a.isFinishing());
        a.findViewById(R.id.bt_skip).performClick();
        Intent main = started(a, MainActivity.class);
        assertEquals("haslogin", main.getStringExtra("action"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetByTheSecurityQuestion() {
        Backend.User me = signUp("wangji");
        me.question = "2";
        me.answer = "老王";
        // Clearing accountName makes the reset run as a logged-out user.
        ConstantsPool.accountName = null;
        ResetPasswordBySecureActivity r = open(ResetPasswordBySecureActivity.class);
        type(r, R.id.et_phone_username, "wangji");
        r.findViewById(R.id.bt_popup_chooser).performClick();
        pickFromPopup(1);
        type(r, R.id.et_answer, "老王");
        r.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> r.findViewById(R.id.password_block).isShown());
        type(r, R.id.et_password, "again12");
        r.findViewById(R.id.bt_reset).performClick();
        waitFor(r::isFinishing);
        assertEquals("again12", me.password);
    }

    @Test
    public void forgottenPasswordIsResetByAnSmsCode() {
        Backend.User me = signUp("duanxin");
        me.tel = "13700003333";
        ConstantsPool.accountName = null;
        ResetPasswordBySecureActivity r = open(ResetPasswordBySecureActivity.class);
        r.findViewById(R.id.rb_sms).performClick();
        // Idling the main looper applies the switch to the SMS mode before its fields are typed
        // into.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(r, R.id.et_phone_num, "13700003333");
        r.findViewById(R.id.bt_get_verify_code).performClick();
        waitFor(() -> server.backend.smsCodes.containsKey("13700003333"));
        type(r, R.id.et_verifycode, server.backend.smsCodes.get("13700003333"));
        type(r, R.id.et_password, "bysms12");
        r.findViewById(R.id.bt_confirm_reset).performClick();
        waitFor(r::isFinishing);
        assertEquals("bysms12", me.password);
        // An SMS reset changes the password but signs nobody in.
        assertNull(ConstantsPool.accountName);
    }

    @Test
    public void aFirstQqUserBindsAnExistingAccountAndSignsInAsIt() {
        Backend.User old = signUp("laozhanghao");
        ConstantsPool.accountName = null;
        // The QQ sign-in intent carries "qq-bind", which the backend records under "qq" once an
        // account is bound.
        SelectRegisterWayActivity choose = open(SelectRegisterWayActivity.class, firstQqSignIn("qq-bind"));
        choose.findViewById(R.id.bt_now_bind).performClick();
        BindActivity bind = open(BindActivity.class, started(choose, BindActivity.class));
        type(bind, R.id.et_loginname, "laozhanghao");
        // A wrong password keeps the bind screen open with the "用户名或密码错误" banner.
        type(bind, R.id.et_password, "wrong1");
        bind.findViewById(R.id.bt_login).performClick();
        waitFor(() -> bannerUp(bind, "用户名或密码错误"));
        type(bind, R.id.et_password, "secret1");
        bind.findViewById(R.id.bt_login).performClick();
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(String.valueOf(old.uid), ConstantsPool.accountName);
        // The signed-in user is also stored in PreferenceStore "login_data" under "loginuser",
        // with the old account's muid.
        assertEquals(String.valueOf(old.uid), new PreferenceStore<MuidUser>(bind, "login_data").get("loginuser").getMuid());
        assertEquals("qq-bind", old.openIds.get("qq"));
        // a Weibo login bound to the same account keeps its QQ link
        UserApi.setWeiboLoginType();
        // The Weibo login's uid is bound to the same account. The QQ login must still resolve to
        // old.uid afterwards, showing that the second binding did not remove the first.
        UserApi.bindAccount("laozhanghao", "secret1", UserApi.confirmWeiboLogin("wb-bind", "token", "微博").getUid());
        assertEquals(String.valueOf(old.uid), UserApi.confirmQqLogin("qq-bind", "token", "QQ").getUid());
    }

    @Test
    public void aFirstQqUserCreatesANewAccountWithMatchingPasswords() {
        SelectRegisterWayActivity choose = open(SelectRegisterWayActivity.class, firstQqSignIn("qq-new"));
        choose.findViewById(R.id.bt_no_account).performClick();
        BindActivity bind = open(BindActivity.class, started(choose, BindActivity.class));
        type(bind, R.id.et_username, "xinzhanghao");
        type(bind, R.id.et_password, "secret2");
        type(bind, R.id.et_confirmpassword, "secret3");
        type(bind, R.id.et_phone, "13600004444");
        bind.findViewById(R.id.bt_login).performClick();
        // The mismatch error is set on the confirm field immediately, without a server round trip,
        // so no wait is needed.
        assertEquals("两次输入密码不一致", ((EditText) bind.findViewById(R.id.et_confirmpassword)).getError().toString());
        type(bind, R.id.et_confirmpassword, "secret2");
        bind.findViewById(R.id.bt_login).performClick();
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // the account the QQ login made, which the app stays signed in as, gets the name and password
        Backend.User made = server.backend.userByName("xinzhanghao");
        assertEquals(ConstantsPool.accountName, String.valueOf(made.uid));
        assertEquals("secret2", made.password);
        assertEquals("13600004444", made.tel);
        assertEquals("qq-new", made.openIds.get("qq"));
    }
}
