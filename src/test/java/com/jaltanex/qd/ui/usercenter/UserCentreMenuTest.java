/*
 * Robolectric tests for the user-centre screens, run against the stub server that ServerTestCase
 * provides. Each test first prepares a user through the ScreenSteps helpers, then opens a screen
 * with open(). It clicks buttons and uses started() to collect the intent of the activity each
 * click should launch. The expected URLs are built from ConstantsPool.accountName as it stands
 * after sign-in. That static value is shared by every test here, so each test must sign in before
 * it reads it.
 */
package com.jaltanex.qd.ui.usercenter;

import static com.jaltanex.qd.ui.base.ScreenSteps.firstQqSignIn;
import static com.jaltanex.qd.ui.base.ScreenSteps.open;
import static com.jaltanex.qd.ui.base.ScreenSteps.signedInMain;
import static com.jaltanex.qd.ui.base.ScreenSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.CollectionsActivity;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.ui.fragment.Screens;
import com.jaltanex.qd.ui.security.AfterRegisteringActivity;
import com.jaltanex.qd.ui.security.BindActivity;
import com.jaltanex.qd.widget.BadgeView;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The sub user centre, fortune pay pages, browse history and the first QQ sign-in's choice. */
public class UserCentreMenuTest extends ServerTestCase {

    @Test
    public void subUserCentreOpensTheUsersPagesAndSettings() {
        signedInMain("zhongxin");
        // Each click below is paired at once with its started() check, and started() returns that
        // launch's intent. Keep each button next to the check for the activity it should open.
        NewSubUserCentreActivity sub = open(NewSubUserCentreActivity.class);
        sub.findViewById(R.id.bt_my_data).performClick();
        assertEquals("http://app.company.example/ckgrxx.aspx?uid=" + ConstantsPool.accountName,
                started(sub, WebActivity.class).getStringExtra("url"));
        sub.findViewById(R.id.bt_my_qrcode_vcard).performClick();
        assertEquals("我的二维码名片", started(sub, WebActivity.class).getStringExtra("title"));
        sub.findViewById(R.id.bt_my_notice).performClick();
        assertTrue(started(sub, WebActivity.class).getStringExtra("url").contains("tishi.aspx"));
        sub.findViewById(R.id.bt_f_fortune).performClick();
        assertTrue(started(sub, WebActivity.class).getStringExtra("url").contains("moneycenter.aspx"));
        sub.findViewById(R.id.bt_secure_settings).performClick();
        // The default of 1 means a missing isReg extra fails the check, so only an explicit 0
        // passes.
        assertEquals(0, started(sub, AfterRegisteringActivity.class).getIntExtra("isReg", 1));
        sub.findViewById(R.id.bt_my_collections).performClick();
        started(sub, CollectionsActivity.class);
        sub.findViewById(R.id.bt_my_history).performClick();
        started(sub, HistoryActivity.class);
        // The left action-bar button both sets RESULT_OK and finishes the screen, and both are
        // asserted.
        sub.findViewById(R.id.left_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sub).getResultCode());
        assertTrue(sub.isFinishing());
    }

    @Test
    public void aReadSystemMessageLosesItsBadge() {
        // The login result becomes the account that the screens and the member fetch below read.
        ConstantsPool.accountName = Screens.login("xiaoxi");
        // the user as the app's fetch keeps it, with no later fetch from the right menu to race
        ((CrApplication) RuntimeEnvironment.getApplication()).userDetail = UserApi.getMemberInfo(ConstantsPool.accountName);
        // A newly opened screen is read before the notice is opened, and it must show the badge.
        assertEquals(View.VISIBLE, noticeBadge(open(NewSubUserCentreActivity.class)));
        NewSubUserCentreActivity sub = open(NewSubUserCentreActivity.class);
        sub.findViewById(R.id.bt_my_notice).performClick();
        started(sub, WebActivity.class);
        // Only a screen opened after the notice page was started must hide the badge.
        assertEquals(View.GONE, noticeBadge(open(NewSubUserCentreActivity.class)));
    }

    /**
     * Takes the notice button's parent and looks at its last child. If that child is a BadgeView,
     * its visibility is returned; otherwise the result is GONE, so a missing badge counts as
     * hidden.
     */
    private static int noticeBadge(NewSubUserCentreActivity sub) {
        ViewGroup box = (ViewGroup) sub.findViewById(R.id.bt_my_notice).getParent();
        return box.getChildAt(box.getChildCount() - 1) instanceof BadgeView ? box.getChildAt(box.getChildCount() - 1).getVisibility() : View.GONE;
    }

    @Test
    public void fortunePayOpensTheWealthFlowAndTheBuyPage() {
        signedInMain("caifu");
        PayForFortuneActivity pay = open(PayForFortuneActivity.class);
        // The wealth-flow URL is checked exactly, with the signed-in account's name appended as
        // uid.
        pay.findViewById(R.id.bt_e_fortune).performClick();
        assertEquals("http://app.company.example/cfzls.aspx?uid=" + ConstantsPool.accountName,
                started(pay, WebActivity.class).getStringExtra("url"));
        pay.findViewById(R.id.bt_y_alipay).performClick();
        assertEquals("购买财富", started(pay, WebActivity.class).getStringExtra("title"));
    }

    @Test
    public void browseHistoryListsTheProjectsTheUserOpened() {
        signedInMain("liulan");
        // Reading project 5003's full details is the only step before the history check, so it is
        // what gives the history its single entry.
        UserApi.getFullInfo("5003");
        NewSubUserCentreActivity sub = open(NewSubUserCentreActivity.class);
        sub.findViewById(R.id.bt_my_history).performClick();
        // The history screen is built from the intent the sub-centre started, so any extras that
        // intent carries reach it.
        HistoryActivity history = open(HistoryActivity.class, started(sub, HistoryActivity.class));
        ListView list = (ListView) history.findViewById(R.id.list);
        // The adapter fills in the background, so the test polls until it holds exactly one row.
        // populateItems then makes the ListView create its child views, so that getChildAt(0)
        // exists.
        waitFor(() -> history.adapter.getCount() == 1);
        shadowOf(list).populateItems();
        assertEquals("深圳商业项目4期", ((TextView) list.getChildAt(0).findViewById(R.id.tv_info_title)).getText().toString());
        // Tapping the row must open the detail screen for the same project, with from set to
        // collect.
        shadowOf(list).performItemClick(0);
        Intent detail = started(history, DetailActivity.class);
        assertEquals("5003", detail.getStringExtra("newsid"));
        assertEquals("collect", detail.getStringExtra("from"));
    }

    @Test
    public void aFirstQqSignInChoosesBindingOrANewAccount() {
        // firstQqSignIn supplies the intent a first QQ sign-in would start this chooser with.
        SelectRegisterWayActivity choose = open(SelectRegisterWayActivity.class, firstQqSignIn("qq-choose"));
        // Back is delivered straight to onKeyDown, and the chooser must stay open, so the user
        // cannot leave it without choosing.
        choose.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!choose.isFinishing());
        choose.findViewById(R.id.bt_now_bind).performClick();
        // The default of -1 makes a missing extra fail. The bind button sends 0, and the
        // no-account button sends 1.
        assertEquals(0, started(choose, BindActivity.class).getIntExtra("bind", -1));
        choose.findViewById(R.id.bt_no_account).performClick();
        Intent create = started(choose, BindActivity.class);
        assertEquals(1, create.getIntExtra("bind", -1));
        // Returning RESULT_OK for the create-account launch is what makes the chooser finish.
        shadowOf(choose).receiveResult(create, Activity.RESULT_OK, null);
        assertTrue(choose.isFinishing());
    }
}
