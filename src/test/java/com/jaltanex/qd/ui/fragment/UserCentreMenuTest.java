/*
 * Covers the right-hand menu. While logged out it holds ForceLoginFragment, whose buttons log in
 * by account, QQ or Weibo, or lead to the register and reset screens. Once logged in it holds
 * RightMenuUserCenter. loginMenu and userCentre wait until the right-menu container holds the
 * expected fragment with its view made, so a test can await the swap that follows a login.
 * storedLogin reads the login the app keeps, from the same preference store that Screens.loginOnly
 * writes. The last tests build PersonalBangEmptyActivity directly with a role and a puid, to check
 * the one-key nudge, its limit of five, and the links to posting.
 */
package com.jaltanex.qd.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.ui.SellInfoActivity;
import com.jaltanex.bangbang.ui.personalcenter.PersoncenterActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.AboutUsActivity;
import com.jaltanex.qd.ui.BusinessNoteAllGroupsListFragment;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.QuickRegisterActivity;
import com.jaltanex.qd.ui.feed.BeamUserCentreActivity;
import com.jaltanex.qd.ui.feed.PersonalBangEmptyActivity;
import com.jaltanex.qd.ui.security.AfterRegisteringActivity;
import com.jaltanex.qd.ui.security.ResetPasswordBySecureActivity;
import com.jaltanex.qd.ui.usercenter.SelectRegisterWayActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.widget.BadgeView;
import com.jaltanex.resources.R;
import com.sina.weibo.sdk.AccessTokenKeeper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The right menu: login when logged out, the user centre when logged in; and the empty bang pages. */
public class UserCentreMenuTest extends ServerTestCase {

    @Before
    public void reset() {
        Screens.reset();
    }

    /**
     * This polls because the right menu is filled after start and replaced on login. The view
     * check makes sure the fragment's buttons exist before a test clicks them.
     */
    static ForceLoginFragment loginMenu(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right) instanceof ForceLoginFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right).getView() != null);
        return (ForceLoginFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right);
    }

    static RightMenuUserCenter userCentre(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right) instanceof RightMenuUserCenter
                && main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right).getView() != null);
        return (RightMenuUserCenter) main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right);
    }

    /**
     * Returns the record the app stored under loginuser; tests where no login was kept expect null
     * here.
     */
    static MuidUser storedLogin() {
        return new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").get("loginuser");
    }

    @Test
    public void anAccountLoginStoresTheUserAndShowsTheUserCentre() {
        // The account is registered only on the server and nothing is stored locally, so the main
        // screen starts logged out and shows the login menu.
        String muid = UserApi.register("account", "secret9").getMuid();
        MainActivity main = Screens.startMain();
        ForceLoginFragment login = loginMenu(main);
        login.quickRegButton.performClick();
        // getNextStartedActivity removes the intent it returns, so each button's started activity
        // is checked right after its own click.
        assertEquals(QuickRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login.resetPwdButton.performClick();
        assertEquals(ResetPasswordBySecureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login.accountInput.setText("account");
        login.passwordInput.setText("secret9");
        login.loginButton.performClick();
        // Login runs asynchronously, and accountName turning non-null is the sign that it
        // finished.
        waitFor(() -> ConstantsPool.accountName != null);
        assertEquals(muid, ConstantsPool.accountName);
        assertEquals(muid, storedLogin().getMuid());
        // After login the right menu must swap to the user centre; userCentre fails by timing out
        // otherwise.
        userCentre(main);
    }

    @Test
    public void aShortPasswordIsRefusedAtOnceAndAWrongOneByTheServer() {
        UserApi.register("careful", "secret9");
        MainActivity main = Screens.startMain();
        ForceLoginFragment login = loginMenu(main);
        login.accountInput.setText("careful");
        // Five characters fails the local rule of at least six before any request is sent, so the
        // error is already set when the next line reads it.
        login.passwordInput.setText("short");
        login.loginButton.performClick();
        assertEquals("密码长度必须至少6位", login.passwordInput.getError().toString());
        // A six-character wrong password passes the local check and is refused by the server,
        // whose answer puts the error on the account field.
        login.passwordInput.setText("secret0");
        login.loginButton.performClick();
        waitFor(() -> login.accountInput.getError() != null);
        assertEquals("用户名或密码错误", login.accountInput.getError().toString());
        assertNull(ConstantsPool.accountName);
        assertNull(storedLogin());
    }

    @Test
    public void aQqLoginMakesANewAccountAndAsksHowToRegister() {
        MainActivity main = Screens.startMain();
        loginMenu(main).qqLoginButton.performClick();
        waitFor(() -> ConstantsPool.accountName != null);
        assertEquals(ConstantsPool.accountName, storedLogin().getMuid());
        // A QQ login creates a new account, keeps a token with the QQ prefix, and then starts the
        // screen that asks how to register.
        assertTrue(ConstantsPool.accountToken.startsWith("QQ用户"));
        assertEquals(SelectRegisterWayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        userCentre(main);
    }

    @Test
    public void aWeiboLoginKeepsTheTokenAndMakesANewAccount() {
        MainActivity main = Screens.startMain();
        loginMenu(main).weiboLoginButton.performClick();
        waitFor(() -> ConstantsPool.accountName != null);
        assertEquals(ConstantsPool.accountName, storedLogin().getMuid());
        // The Weibo token must be kept by the SDK's AccessTokenKeeper and still be valid
        // afterwards.
        assertTrue(AccessTokenKeeper.readAccessToken(main).isSessionValid());
        assertEquals(SelectRegisterWayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        userCentre(main);
    }

    @Test
    public void theUserCentreShowsTheUserAndOpensItsPages() {
        String uid = Screens.login("centre");
        MainActivity main = Screens.startMain();
        RightMenuUserCenter centre = userCentre(main);
        // The user name arrives from the server after the centre is shown, so the wait makes sure
        // there is text before comparing it.
        waitFor(() -> centre.loginUserText.length() > 0);
        assertEquals("centre", centre.loginUserText.getText().toString());
        assertEquals("100", centre.fortunesText.getText().toString());
        centre.aboutButton.performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        centre.secureButton.performClick();
        Intent secure = shadowOf(main).getNextStartedActivity();
        assertEquals(AfterRegisteringActivity.class.getName(), secure.getComponent().getClassName());
        // The extra defaults to -1 here, so a missing isReg extra fails this check rather than
        // passing as 0.
        assertEquals(0, secure.getIntExtra("isReg", -1));
        centre.myBeamButton.performClick();
        Intent beam = shadowOf(main).getNextStartedActivity();
        assertEquals(BeamUserCentreActivity.class.getName(), beam.getComponent().getClassName());
        // The beam page targets the logged-in user's own uid, parsed to int because the extra is
        // read as an int.
        assertEquals(Integer.parseInt(uid), beam.getIntExtra("targetUid", 0));
        centre.bnButton.performClick();
        // The business-note button swaps the main content instead of starting an activity, so this
        // waits for the fragment to appear.
        Screens.content(main, BusinessNoteAllGroupsListFragment.class);
    }

    @Test
    public void aUserWithoutAMadeUpProfileMustMakeItUpFirst() {
        // loginOnly skips setUserInfo, so the profile is not made up; the wait expects the app to
        // set loginState to 2 for such a user.
        Screens.loginOnly("raw");
        MainActivity main = Screens.startMain();
        userCentre(main);
        waitFor(() -> CrApplication.loginState == 2);
    }

    @Test
    public void aNudgeShowsOnTheNoticesBadgeAndItsClickOpensThePersonalCentre() {
        String uid = Screens.login("nudged");
        // A nudge is posted to the user before the screen starts, so the stats have something to
        // show on the badge.
        ApiClient.postToMessage(uid, "friend");
        MainActivity main = Screens.startMain();
        RightMenuUserCenter centre = userCentre(main);
        // Both the user detail and a visible badge must be in place, since the badge is added
        // beside the button only after the stats arrive.
        waitFor(() -> centre.app.userDetail != null && badgeText(centre.myDataButton) != null);
        // the badge shows the total of the stats' nine counters
        assertEquals(String.valueOf(BangBangApi.getUserDynamicStats().getTotalCount()), badgeText(centre.myDataButton));
        centre.myDataButton.performClick();
        Intent personal = shadowOf(main).getNextStartedActivity();
        assertEquals(PersoncenterActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("nudged", personal.getStringExtra("username"));
    }

    /** The shown badge BadgeView put beside the target. */
    static String badgeText(View target) {
        // Scans the target's siblings in order and returns the first visible BadgeView's text, or
        // null when none is visible; a target whose parent is not a ViewGroup throws on this cast.
        ViewGroup box = (ViewGroup) target.getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof BadgeView && box.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((BadgeView) box.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    static PersonalBangEmptyActivity emptyBang(int role, String puid) {
        // as BeamUserStatsBar starts it for a user with no bang entries
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalBangEmptyActivity.class)
                .putExtra("role", role).putExtra("puid", puid);
        // setup takes the activity through create, start and resume, so its buttons are laid out
        // and clickable.
        return Robolectric.buildActivity(PersonalBangEmptyActivity.class, intent).setup().get();
    }

    @Test
    public void oneKeyTellNudgesTheOtherUser() {
        String other = Screens.login("quiet");
        // Screens.login stores each login over the last one, and the nudging user is made current
        // by putting its muid in accountName.
        ConstantsPool.accountName = Screens.login("eager");
        ConstantsPool.accountToken = "eager";
        // The page is built for the other user's puid, with the same role value used by the limit
        // test below.
        PersonalBangEmptyActivity page = emptyBang(61683, other);
        page.findViewById(R.id.bt_one_key_tell).performClick();
        // The toast follows the server call, and lastToast returns null rather than throwing while
        // no toast exists yet.
        waitFor(() -> "发送成功".equals(lastToast()));
        // Pointing accountName at the other user makes the stats call read that user's counters,
        // where exactly one reminder must be counted.
        ConstantsPool.accountName = other;
        assertEquals(1, BangBangApi.getUserDynamicStats().getXt_tixing());
    }

    @Test
    public void afterFiveNudgesTheOneKeyButtonStops() {
        String other = Screens.login("busy");
        ConstantsPool.accountName = Screens.login("pushy");
        ConstantsPool.accountToken = "pushy";
        // Five nudges are posted beforehand, so the page's first click already meets the limit of
        // five.
        for (int i = 0; i < 5; i++) {
            ApiClient.postToMessage(other, "pushy");
        }
        PersonalBangEmptyActivity page = emptyBang(61683, other);
        View button = page.findViewById(R.id.bt_one_key_tell);
        button.performClick();
        waitFor(() -> "对不起，最多只能发送5条".equals(lastToast()));
        // Once the limit is hit, the button's click listener is removed, so further taps do
        // nothing.
        assertTrue(!button.hasOnClickListeners());
    }

    static String lastToast() {
        // Returns null when no toast has been shown yet, instead of letting Screens.toast call
        // getView on a missing toast.
        return org.robolectric.shadows.ShadowToast.getLatestToast() == null ? null : Screens.toast();
    }

    @Test
    public void myEmptyBangPageLeadsToPostingARewardOrASale() {
        ConstantsPool.accountName = Screens.login("starter");
        // The page is built for the current user's own puid with another role value, which offers
        // the posting buttons checked below.
        PersonalBangEmptyActivity page = emptyBang(61681, ConstantsPool.accountName);
        page.findViewById(R.id.bt_null_post_reward).performClick();
        assertEquals(PostrewardActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.bt_null_sell_info).performClick();
        assertEquals(SellInfoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
