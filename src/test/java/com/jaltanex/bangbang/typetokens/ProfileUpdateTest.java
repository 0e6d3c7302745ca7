/*
 * Drives the three profile screens that write through the bang user API. Each screen is built with
 * the extras its caller passes, its fields are filled and it is submitted. The result is then read
 * back through BangBangApi.getUserInfo for the user that the test registered or signed in. The
 * login-gate test also checks the profile-completion flag before and after saving, and the login
 * state and next screen the gate hands over to.
 */
package com.jaltanex.bangbang.typetokens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.entity.UserInfoInBang;
import com.jaltanex.bangbang.ui.bangentry.ForceMakeUpActivity;
import com.jaltanex.bangbang.ui.personalcenter.PersonCenterPositionActivity;
import com.jaltanex.bangbang.ui.personalcenter.PersoncenterSupplyInfoActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile edits that go through typetokens.UserApi, each from the screen that makes it. */
public class ProfileUpdateTest extends ServerTestCase {

    /**
     * Replaces a field's text by id; the cast means the id must name an EditText on that screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void makingUpTheProfileAtTheLoginGateCompletesItAndGoesOn() {
        String me = Bang.register("newcomer");
        // Starting from login state 2 lets the wait further down see saving move it to 1.
        CrApplication.loginState = 2;
        // as LoginChecker sends an incomplete profile here from the main screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForceMakeUpActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("to", MainActivity.class.getName());
        ForceMakeUpActivity screen = Robolectric.buildActivity(ForceMakeUpActivity.class, intent).setup().get();
        // Before anything is saved the server reports the profile as incomplete with result "2";
        // after saving it reports "1".
        assertEquals("2", BangBangApi.completeProfile().result);
        // Waiting until the server's name is in the field keeps that load from overwriting the
        // values typed next.
        waitFor(() -> ((EditText) screen.findViewById(R.id.et_bang_name)).length() > 0); // what the server has
        type(screen, R.id.et_bang_name, "李工");
        type(screen, R.id.et_bang_position, "项目经理");
        screen.findViewById(R.id.tv_bang_birthday).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is stored as 05, while the day 6 stays
        // unpadded, as the last assertion shows.
        birthday.updateDate(1985, 4, 6);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the dialog's click posted before the form is
        // submitted.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bt_enter_into_bang).performClick();
        waitFor(() -> CrApplication.loginState == 1);
        // The next screen comes from the "to" extra, here the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", BangBangApi.completeProfile().result);
        UserInfoInBang info = BangBangApi.getUserInfo(me);
        assertEquals("李工", info.USER_ZHENMING);
        assertEquals("项目经理", info.zhiwei);
        assertEquals("1985-05-6", info.USER_BIRTHDAY);
    }

    @Test
    public void theJobInfoScreenSavesTheJob() {
        String me = Bang.signIn("engineer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonCenterPositionActivity.class)
                .putExtra("position", "工程师").putExtra("section", "技术部").putExtra("company", "建工集团").putExtra("place", "北京");
        // The four extras prefill the form; only duty and place are retyped, so the section and
        // company read back below come from the extras unchanged.
        PersonCenterPositionActivity screen = Robolectric.buildActivity(PersonCenterPositionActivity.class, intent).setup().get();
        type(screen, R.id.et_pc_edit_job_duty, "总工程师");
        type(screen, R.id.et_pc_edit_job_place, "天津");
        screen.findViewById(R.id.right_button).performClick();
        // The screen finishes itself after a successful save, so finishing marks when the server
        // holds the new values.
        waitFor(() -> screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        UserInfoInBang info = BangBangApi.getUserInfo(me);
        assertEquals("总工程师", info.zhiwei);
        assertEquals("技术部", info.BuMen);
        assertEquals("建工集团", info.USER_CORP_NAME);
        assertEquals("天津", info.ChangZhuDi);
    }

    @Test
    public void theSupplyScreenSavesSupplyAndDemand() {
        String me = Bang.signIn("supplier");
        // Every extra is empty, so each stored value checked below can only come from what is
        // typed.
        PersoncenterSupplyInfoActivity screen = Robolectric.buildActivity(PersoncenterSupplyInfoActivity.class,
                new Intent().putExtra("cpgy", "").putExtra("gyxq", "").putExtra("cpxq", "").putExtra("xqxq", "")).setup().get();
        type(screen, R.id.pc_edit_supply_product_supply, "钢材");
        type(screen, R.id.pc_edit_supply_supply_detail, "螺纹钢现货");
        type(screen, R.id.pc_edit_supply_product_need, "水泥");
        type(screen, R.id.pc_edit_supply_need_detail, "每月五百吨");
        screen.findViewById(R.id.right_button).performClick();
        waitFor(() -> screen.isFinishing());
        UserInfoInBang info = BangBangApi.getUserInfo(me);
        assertEquals("钢材", info.cpgy);
        assertEquals("螺纹钢现货", info.gyxq);
        assertEquals("水泥", info.cpxq);
        // The need detail typed into the fourth field is read back from cpxiangqing.
        assertEquals("每月五百吨", info.cpxiangqing);
    }
}
