/*
 * Drives the login gate through the static CrApplication.loginState. A guest, with the state at 0
 * and no account, gets an alert whose positive button opens the sliding menu with its right
 * replacement menu shown. A registered user with an incomplete profile, state 2, is sent to
 * ForceMakeUpActivity for result 6000 with MainActivity as the return target. A stored login the
 * server does not know keeps the state at 0, and a click then only toasts a wait message.
 */
package com.jaltanex.bangbang.uihelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.ui.bangentry.ForceMakeUpActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The login gate in front of the left menu's user-centre entries (LoginRequiredClickListener). */
public class LoginGateTest extends ServerTestCase {

    @Before
    public void notChecked() {
        // The field is static and the base class's logout does not touch it, so without this reset
        // a state left by an earlier test would decide the gate.
        CrApplication.loginState = 0;
    }

    @Test
    public void aGuestIsAskedToLogInAndLoginOpensTheLoginMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_my_sale).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录", shadowOf(ask).getTitle().toString());
        assertEquals("取消", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Checked before the confirm so that the later isShown assertion proves the positive
        // button is what brought the menu in.
        assertFalse(main.findViewById(R.id.menu_replace_right).isShown());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSlidingMenu().isBehindShowing());
        assertTrue(main.findViewById(R.id.menu_replace_right).isShown());
    }

    @Test
    public void anIncompleteProfileIsSentToMakeUpAndAnUncheckedOneWaits() {
        Bang.register("newcomer");
        MuidUser user = new MuidUser();
        user.setMuid(com.jaltanex.qd.service.ConstantsPool.accountName);
        // Written before MainActivity is built, so the activity's start finds this stored login
        // for the just-registered account.
        new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").put("loginuser", user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> CrApplication.loginState == 2);
        main.findViewById(R.id.bt_my_sale).performClick();
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(6000, next.requestCode);
        assertEquals(ForceMakeUpActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.intent.getStringExtra("to"));
        shadowOf(main).clearNextStartedActivities();

        // a login the server does not know leaves the state unchecked
        CrApplication.loginState = 0;
        user.setMuid("999999");
        new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").put("loginuser", user);
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click comes only after the start check has answered with its toast, so the state
        // stays at 0 because the login is unknown, not because the check is still pending.
        waitFor(() -> "请先登录".equals(Bang.toast()));
        other.findViewById(R.id.bt_my_reward).performClick();
        assertEquals("正在验证，请稍等...", Bang.toast());
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }
}
