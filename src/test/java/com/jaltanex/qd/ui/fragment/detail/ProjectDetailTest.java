/*
 * Robolectric tests that drive the project detail screen against the test server from
 * ServerTestCase, opening DetailActivity with a "newsid" extra and comparing what it shows with
 * what UserApi fetches straight from that server. The helpers share one order of steps: reset runs
 * before every test, loggedIn (when a test needs a user) signs in and starts the main screen, open
 * builds the detail screen and waits for its intro, and tab swaps in a tab's fragment and returns
 * it. Each test then clicks a button, tab or menu and checks the intent started, a dialog, the
 * WebView URL, the static FavoriteMenu items or the records the server holds.
 */
package com.jaltanex.qd.ui.fragment.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.ui.SellInfoActivity;
import com.jaltanex.bangbang.ui.bangentry.ForceMakeUpActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.Detail;
import com.jaltanex.qd.launch.FavoriteMenu;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.AddNoteActivity;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.fragment.Screens;
import com.jaltanex.qd.ui.fragment.TipForRemarkFragment;
import com.jaltanex.qd.widget.ShareDialog4Detail;
import com.jaltanex.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The project detail screen's tabs and menus, opened as the project list opens it. */
public class ProjectDetailTest extends ServerTestCase {

    @Before
    public void reset() {
        // Runs before every test, so each test starts from the state Screens.reset sets up rather
        // than from what the previous test left behind.
        Screens.reset();
    }

    /** A logged-in user whose main screen has checked the profile, as before any detail is opened. */
    static void loggedIn(String name) {
        Screens.login(name);
        Screens.startMain();
        // Blocks until loginState reaches 1, the value this path waits for; Screens.loginOnly is
        // followed by a wait for 2 instead.
        waitFor(() -> CrApplication.loginState == 1);
    }

    static DetailActivity open(String newsId) {
        // setup() runs the activity through its lifecycle. The method waits until the intro's
        // title view has text, so callers can read the intro fields straight away. The
        // fetch-failure test builds the activity itself and waits on the progress layer instead.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("newsid", newsId)
                        .putExtra("title", "t")).setup().get();
        waitFor(() -> detail.introFragment.titleView != null && detail.introFragment.titleView.length() > 0);
        return detail;
    }

    static <T> T tab(DetailActivity detail, int tab, Class<T> type) {
        // Clicks the tab view with this id, then waits until the fragment in R.id.main is of the
        // requested type and has a view before casting it. For example, tab(detail, R.id.rb_b,
        // Fragment2ProjectIntro.class) returns the contacts fragment.
        detail.findViewById(tab).performClick();
        waitFor(() -> type.isInstance(detail.getSupportFragmentManager().findFragmentById(R.id.main))
                && detail.getSupportFragmentManager().findFragmentById(R.id.main).getView() != null);
        return type.cast(detail.getSupportFragmentManager().findFragmentById(R.id.main));
    }

    @Test
    public void theIntroShowsTheProjectAndKeepsItInTheCache() {
        DetailActivity detail = open("5003");
        Fragment1Intro intro = detail.introFragment;
        // Fetched directly from the server, so each view's text is checked against the served
        // record and not against fixed strings.
        Detail served = UserApi.getFullInfo("5003");
        assertEquals(served.getTitle(), intro.titleView.getText().toString());
        assertEquals(served.getJine(), intro.sumView.getText().toString());
        assertEquals(served.getJieduan(), intro.stageView.getText().toString());
        assertEquals(served.getDizhi(), intro.addressView.getText().toString());
        assertEquals(View.GONE, intro.progressLayer.getVisibility());
        // The intro keeps fetched details in detailCache keyed by the newsid string.
        assertEquals(served.getTitle(), intro.detailCache.get("5003").getTitle());
    }

    @Test
    public void aDetailThatCannotBeFetchedDropsItsProgress() {
        // With the HTTP proxy pointed at port 1, requests fail. The finally block points the proxy
        // back at the test server so later tests can reach it.
        System.setProperty("http.proxyPort", "1"); // the network is down
        try {
            DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("newsid", "5007")
                            .putExtra("title", "t")).setup().get();
            waitFor(() -> detail.introFragment.progressLayer.getVisibility() == View.GONE);
            // After a failed fetch the progress layer is hidden and nothing is cached for the id.
            assertNull(detail.introFragment.detailCache.get("5007"));
        } finally {
            server.useAsProxy();
        }
    }

    @Test
    public void thePublishButtonsOpenTheRewardAndSaleFormsForTheProject() {
        loggedIn("publisher");
        DetailActivity detail = open("5004");
        detail.introFragment.rewardButton.performClick();
        // getNextStartedActivity consumes the intent, so the call after the sale click sees only
        // the SellInfoActivity intent.
        Intent reward = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostrewardActivity.class.getName(), reward.getComponent().getClassName());
        // The newsid extra is the string "5004", but the reward form receives the id as an int
        // under "proj.id".
        assertEquals(5004, reward.getIntExtra("proj.id", 0));
        assertEquals(detail.introFragment.titleView.getText().toString(), reward.getStringExtra("proj.title"));
        detail.introFragment.saleButton.performClick();
        assertEquals(SellInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishingNeedsAMadeUpProfileAndALogin() {
        DetailActivity loggedOut = open("5004");
        loggedOut.introFragment.rewardButton.performClick();
        // A logged-out user gets a dialog. Its positive button leads to MainActivity with the
        // "login" action, and that start is awaited on the next line.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(loggedOut).peekNextStartedActivity() != null);
        Intent login = shadowOf(loggedOut).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("action"));

        // loginOnly leaves the profile unfinished (loginState 2), so the sale button opens
        // ForceMakeUpActivity, naming SellInfoActivity in "to" as the screen to continue to.
        Screens.loginOnly("unfinished");
        Screens.startMain();
        waitFor(() -> CrApplication.loginState == 2);
        DetailActivity detail = open("5004");
        detail.introFragment.saleButton.performClick();
        Intent makeUp = shadowOf(detail).getNextStartedActivity();
        assertEquals(ForceMakeUpActivity.class.getName(), makeUp.getComponent().getClassName());
        assertEquals(SellInfoActivity.class.getName(), makeUp.getStringExtra("to"));
    }

    @Test
    public void sharingTheProjectSendsItsSummaryAndId() {
        DetailActivity detail = open("5005");
        detail.introFragment.shareButton.performClick();
        ShareDialog4Detail share = (ShareDialog4Detail) ShadowDialog.getLatestDialog();
        GridView grid = (GridView) share.findViewById(R.id.gv_share_4_liudu);
        grid.performItemClick(null, 3, grid.getItemIdAtPosition(3)); // 短信分享
        Intent sms = shadowOf(detail).getNextStartedActivity();
        String overview = UserApi.getFullInfo("5005").getGaikuang();
        // The expected body is the overview's first 20 characters with the id appended, e.g. those
        // 20 characters followed by "5005". substring needs the seeded overview to be at least 20
        // characters long.
        assertEquals(overview.substring(0, 20) + "5005", sms.getStringExtra("sms_body"));
    }

    @Test
    public void theContactsTabLoadsTheProjectsContactsPageForTheUser() {
        String uid = Screens.login("contacts");
        // Setting accountName to the logged-in uid makes the Uid parameter in the contacts URL
        // equal to uid.
        ConstantsPool.accountName = uid;
        DetailActivity detail = open("5006");
        Fragment2ProjectIntro contacts = tab(detail, R.id.rb_b, Fragment2ProjectIntro.class);
        WebView web = (WebView) contacts.getView().findViewById(R.id.wv_contacts);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://app.sample-site.example/lxr6d.aspx?Pid=5006&Uid=" + uid));
        // The WebView does not load pages under Robolectric, so onPageFinished is called by hand.
        // After it, the right button is visible and the shared FavoriteMenu list starts with the
        // favorite label.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, detail.actionBar.right_button.getVisibility());
        assertEquals(FavoriteMenu.FAVORITE_LABEL, FavoriteMenu.menuItems.get(0));
    }

    @Test
    public void theContactsTabAsksALoggedOutUserToLogIn() {
        DetailActivity detail = open("5006");
        // When logged out, the contacts tab still shows Fragment2ProjectIntro but raises a login
        // dialog. Its positive button finishes the detail screen and starts the "login" action.
        tab(detail, R.id.rb_b, Fragment2ProjectIntro.class);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> detail.isFinishing());
        assertEquals("login", shadowOf(detail).getNextStartedActivity().getStringExtra("action"));
    }

    @Test
    public void theMapTabLoadsTheProjectsMapWithTheNoteMenu() {
        DetailActivity detail = open("5007");
        Fragment4Map map = tab(detail, R.id.rb_c, Fragment4Map.class);
        WebView web = (WebView) map.getView().findViewById(R.id.showmap);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://app.mapsite.example/mobiledingweione.aspx?pid=5007"));
        // The button is hidden first, so the assertion proves that onPageStarted is what makes it
        // visible and clickable.
        detail.actionBar.right_button.setVisibility(View.GONE);
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, detail.actionBar.right_button.getVisibility());
        assertTrue(detail.actionBar.right_button.isClickable());
    }

    @Test
    public void theRemarksTabListsTheUsersRemarksAndDeletesOne() {
        String uid = Screens.login("remarker");
        ConstantsPool.accountName = uid;
        // Both account name and token are set before addRemark seeds the one remark the tab is
        // expected to list.
        ConstantsPool.accountToken = "remarker";
        UserApi.addRemark("5008", "t", "约了业主下周见面");
        DetailActivity detail = open("5008");
        Fragment3BusinessNote remarks = tab(detail, R.id.rb_e, Fragment3BusinessNote.class);
        waitFor(() -> remarks.noteHandler.getCount() == 1);
        assertTrue(Screens.shows(remarks.listView, "约了业主下周见面"));
        remarks.addButton.performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddNoteActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("5008", add.getStringExtra("newsid"));
        // A long press on row 0 opens a list dialog, and item 0 of that list is the delete action,
        // after which the handler's count drops to 0.
        remarks.listView.getOnItemLongClickListener().onItemLongClick(remarks.listView, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // 删除
        waitFor(() -> remarks.noteHandler.getCount() == 0);
        try {
            // The check relies on getRemarks throwing ApiException when no remarks remain; a
            // normal return fails the test.
            UserApi.getRemarks("5008");
            throw new AssertionError("the server still holds the remark");
        } catch (com.jaltanex.qd.net.ApiException gone) {
            // no remarks left
        }
    }

    @Test
    public void theRemarksTabAsksALoggedOutUserToLogIn() {
        DetailActivity detail = open("5008");
        // When logged out, the remarks tab shows TipForRemarkFragment instead of the notes list.
        // Its launch button starts login and finishes the detail screen.
        TipForRemarkFragment tip = tab(detail, R.id.rb_e, TipForRemarkFragment.class);
        tip.getView().findViewById(R.id.launch).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("action"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theOverflowMenuCollectsTheProjectAndOffersToCancel() throws Exception {
        String uid = Screens.login("overflow");
        ConstantsPool.accountName = uid;
        DetailActivity detail = open("5009");
        detail.actionBar.right_button.performClick();
        // The overflow menu is a PopupWindow, read back as the latest one the application shadow
        // recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = Screens.find(menu.getContentView(), ListView.class);
        assertEquals("收藏", items.getAdapter().getItem(0));
        // Clicking "收藏" collects the project. Once detail.unusedFlag turns true, the first menu
        // item becomes the cancel label and the server's first collected entry is this project.
        items.performItemClick(null, 0, 0);
        waitFor(() -> detail.unusedFlag);
        assertEquals(FavoriteMenu.CANCEL_FAVORITE_LABEL, FavoriteMenu.menuItems.get(0));
        assertEquals("5009", UserApi.getCollected(1).get(0).getNewsid());
    }
}
