/*
 * Opens the edit screen from the owner's 编辑 menu item, once on a reward and once on one's own
 * sale, and drives each edit action against the stub server. Each action saves and finishes the
 * screen, so every further edit builds a fresh screen from the same captured intent. After a
 * wealth or price change the result is handed back to the opener, which must reload and show the
 * new value. Area, validity and category changes are checked on the server row, and the area also
 * on the result intent.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend;
import stubserver.Backend.Row;

/** The edit screen, opened by the owner's 编辑 on a reward (request 3000) and on one's own sale (5000). */
public class EditInfoTest extends BangTestCase {

    static Activity_edit_info edit(Intent intent) {
        Activity_edit_info e = Robolectric.buildActivity(Activity_edit_info.class, intent).setup().get();
        // Waiting for a positive project id keeps the test from acting before the loaded info is
        // on the screen.
        waitFor(() -> e.projectId > 0);
        return e;
    }

    /**
     * Types into the latest dialog's price field and presses its OK button; used for both the
     * reward increase and the sale price.
     */
    static void enterInDialog(String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_alertdialog_price)).setText(value);
        d.findViewById(R.id.bt_alertdialog_ok).performClick();
    }

    @Test
    public void theOwnerAddsToARewardMovesItAndExtendsIt() throws Exception {
        String owner = login();
        String id = postReward("求南京体育馆项目信息", "市政", "南京", 20);
        Activity_reward_information a = RewardInformationTest.open(
                RewardInformationTest.fromHall(hallItem(id), owner));
        a.findViewById(R.id.right_button).performClick();
        menu("编辑");
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3000, opened.requestCode);

        Activity_edit_info e = edit(opened.intent);
        e.findViewById(R.id.tv_add_reward).performClick();
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_info_title);
        // The owner has 80 available with 20 already staked on this reward; adding 10 below leaves
        // 70 available and raises the reward to 30.
        assertEquals("您的可用财富值80当前悬赏财富值是20", title.getText().toString());
        enterInDialog("abc"); // not a number: refused like 0, the dialog stays
        assertEquals("请输入大于0的数字", toast());
        enterInDialog("10");
        waitFor(() -> e.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // JinBiShu holds the reward's amount on the server: 20 + 10.
        assertEquals(30, server.backend.find(server.backend.infos, "id", id).num("JinBiShu"));
        assertEquals(70, server.backend.user(owner).amount);
        // back on the reward, the 3000 result reloads it
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_OK, null);
        waitFor(() -> text(a, R.id.tv_answer_wealth_value).equals("30"));

        Activity_edit_info area = edit(opened.intent);
        area.findViewById(R.id.tv_adjust_local).performClick();
        Intent city = shadowOf(area).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        // The city screen is not run; its result is faked with the city extra the edit screen
        // reads.
        shadowOf(area).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("city", "苏州市"));
        waitFor(() -> area.isFinishing());
        // The new area is returned to the opener in the location extra as well as being saved.
        assertEquals("苏州市", shadowOf(area).getResultIntent().getStringExtra("location"));
        assertEquals("苏州市", server.backend.find(server.backend.infos, "id", id).str("FaBuDiZhi"));

        Activity_edit_info validity = edit(opened.intent);
        validity.findViewById(R.id.tv_adjust_validity).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens at the reward's current validity, whose year comes from postReward.
        assertEquals(2030, picker.getDatePicker().getYear());
        // Month index 2 is the third month, matching the "yyyy-M-d" string parsed for the expected
        // value.
        picker.updateDate(2031, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> validity.isFinishing());
        // The server keeps the validity in its JSON date form, so the expected value is built by
        // Backend.jsonDate from the parsed day's milliseconds.
        assertEquals(Backend.jsonDate(new java.text.SimpleDateFormat("yyyy-M-d").parse("2031-3-5").getTime()),
                server.backend.find(server.backend.infos, "id", id).str("YouXiaoQi"));
    }

    @Test
    public void theOwnerRepricesASaleAndChangesItsCategory() throws Exception {
        String seller = login();
        String id = postSale("出售武汉住宅项目信息", "住宅", "武汉", 20);
        MySaledActivity my = MySaleTest.open(id, seller);
        my.findViewById(R.id.right_button).performClick();
        menu("编辑");
        ShadowActivity.IntentForResult opened = shadowOf(my).getNextStartedActivityForResult();
        assertEquals(5000, opened.requestCode);

        Activity_edit_info price = edit(opened.intent);
        // The price action must be visible when the screen is opened from a sale.
        assertEquals(android.view.View.VISIBLE, price.findViewById(R.id.tv_modify_sale).getVisibility());
        price.findViewById(R.id.tv_modify_sale).performClick();
        enterInDialog("45");
        waitFor(() -> price.isFinishing());
        // A sale's new price replaces JinBiShu outright, 20 becoming 45, whereas the reward's
        // amount above was added to.
        assertEquals(45, server.backend.find(server.backend.infos, "id", id).num("JinBiShu"));
        shadowOf(my).receiveResult(opened.intent, Activity.RESULT_OK, null);
        waitFor(() -> text(my, R.id.tv_wealth_value).equals("45"));

        Activity_edit_info category = edit(opened.intent);
        category.findViewById(R.id.tv_adjust_class).performClick();
        Intent types = shadowOf(category).getNextStartedActivityForResult().intent;
        assertEquals(TypeSelectorActivity.class.getName(), types.getComponent().getClassName());
        // The current category is passed to the selector in sortAndType.
        assertTrue(types.getStringExtra("sortAndType").contains("住宅"));
        // The selector's result is faked; its types string, with commas at both ends, is stored
        // unchanged as the sale's leibie.
        shadowOf(category).receiveResult(types, Activity.RESULT_OK, new Intent().putExtra("types", ",住宅,商业,"));
        waitFor(() -> category.isFinishing());
        Row sale = server.backend.find(server.backend.infos, "id", id);
        assertEquals(",住宅,商业,", sale.str("leibie"));
    }
}
