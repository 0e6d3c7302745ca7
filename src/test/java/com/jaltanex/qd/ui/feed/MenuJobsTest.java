/*
 * Drives the main screen's left menu, the guide grid and the message board's delete dialog under
 * Robolectric against the test server from ServerTestCase. Each test checks which fragment ends up
 * in the content area, the title bar text, and the server's stored state. The helpers content,
 * title and idle read the fragment at MainActivity.mainContentId, read the title TextView and
 * drain the main looper. Fragment swaps posted from click handlers only show after idle or a
 * waitFor. Tests that need an account create it with signUp before the screen opens, so the
 * backend already holds the users, rewards and messages the screens load.
 */
package com.jaltanex.qd.ui.feed;

import static com.jaltanex.qd.ui.base.ScreenSteps.find;
import static com.jaltanex.qd.ui.base.ScreenSteps.longPress;
import static com.jaltanex.qd.ui.base.ScreenSteps.mainAs;
import static com.jaltanex.qd.ui.base.ScreenSteps.open;
import static com.jaltanex.qd.ui.base.ScreenSteps.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.SearchSelectorActivity;
import com.jaltanex.bangbang.ui.bangentry.SightSeeingFragment;
import com.jaltanex.bangbang.ui.personalcenter.PersonCenterInfoListFragment;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.BusinessNoteAllGroupsListFragment;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.MessageBoardDetailActivity;
import com.jaltanex.qd.ui.fragment.EngineerListFragment;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The left menu, the guide grid, and the two-button dialog of the message board. */
public class MenuJobsTest extends ServerTestCase {

    /**
     * Returns whatever fragment the content container holds right now; if nothing has been
     * committed it is null, and the instanceof checks on it simply fail.
     */
    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(MainActivity.mainContentId);
    }

    /**
     * Runs every task queued on the main looper, so posted fragment transactions and UI updates
     * started by a click have happened before the asserts read them.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the shared title bar text, which the menu entries set along with the content swap; it
     * is read after idle so the new title is in place.
     */
    static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.title)).getText().toString();
    }

    /** Nothing in the code shows the grid: it is put where the menus put their screens. */
    static void showGuide(MainActivity main) {
        // commit only queues the transaction; executePendingTransactions runs it now, so the
        // grid's buttons can be found with findViewById straight after.
        main.getSupportFragmentManager().beginTransaction().replace(MainActivity.mainContentId, new V3UserGuideCentreFragment()).commit();
        main.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void leftMenuEntriesSwapTheContentAndClearTheirTip() throws Exception {
        // One user posts a reward and a second user answers it, which leaves the first user with
        // an unread reward count that the left menu shows as tipIcon2.
        String me = signUp("zuocaidan");
        String reward = BangBangApi.addRewardInfo(null, null, "求购水泥", "0", "北京", "20", "急需", "2030-1-1", "建筑", "0", null).getInfoid();
        signUp("huidazhe");
        BangBangApi.addAnswer(reward, "我有水泥", "0", "", "0", null, null);
        MainActivity main = mainAs(me, "zuocaidan");
        // The cast requires the main screen's user-centre fragment to be this left-menu type; any
        // other type throws ClassCastException here.
        NewLeftBangUserCenterFragment left = (NewLeftBangUserCenterFragment) main.getUserCenterFragment();
        // the counts have landed when the reward tip shows and the sales tip does not
        waitFor(() -> left.tipIcon2.getVisibility() == View.VISIBLE && left.tipIcon1.getVisibility() != View.VISIBLE);
        // Opening the reward list must hide its tip and clear the unread key on the server; the
        // next steps check both.
        main.findViewById(R.id.bt_my_reward).performClick();
        waitFor(() -> left.tipIcon2.getVisibility() == View.GONE);
        assertTrue(content(main) instanceof PersonCenterInfoListFragment);
        assertEquals("我的悬赏", title(main));
        // Checks the backend record directly, so a tip that is only hidden in the UI while the
        // server still counts it as unread fails here.
        assertFalse(server.backend.user(me).unread.containsKey("myxuanshang"));
        // This entry swaps the content without waiting on the server, so draining the looper is
        // enough before the check.
        main.findViewById(R.id.rb_note).performClick();
        idle();
        assertTrue(content(main) instanceof BusinessNoteAllGroupsListFragment);
        assertEquals("业务笔记", title(main));
    }

    @Test
    public void loggedOutTheLeftMenuAsksForALoginAndKeepsTheList() {
        // The screen opens with no sign-up, so the app has no account and any login-only entry
        // must refuse.
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.bt_my_sale).performClick();
        // The click only raises the login dialog; the next assert checks that the content stayed
        // the default engineer list.
        assertEquals("您还没有登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(content(main) instanceof EngineerListFragment);
        // This entry needs no login and swaps in the sightseeing fragment with its own title.
        main.findViewById(R.id.bt_sale).performClick();
        idle();
        assertTrue(content(main) instanceof SightSeeingFragment);
        assertEquals("出  售", title(main));
    }

    @Test
    public void theGuideGridSwitchesTheContentAndSearchNeedsALogin() {
        MainActivity main = open(MainActivity.class);
        // The grid is placed by hand before each button is used, because a grid button replaces
        // the grid in the content area.
        showGuide(main);
        main.findViewById(R.id.bt_v3_reward).performClick();
        idle();
        assertTrue(content(main) instanceof SightSeeingFragment);
        assertEquals("悬  赏", title(main));

        showGuide(main);
        main.findViewById(R.id.bt_v3_search).performClick();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录", shadowOf(login).getTitle().toString());
        // Confirming the login dialog opens the sliding menu's behind view, where the login
        // happens.
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.getSlidingMenu().isBehindShowing());

        signUp("sousuo");
        // The search button is clicked again without showing the grid again, so the login-dialog
        // path must have left the grid in place; with an account it now starts the search
        // selector.
        main.findViewById(R.id.bt_v3_search).performClick();
        assertEquals(SearchSelectorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBoardOwnerDeletesAMessageThroughTheTwoButtonDialog() {
        // Sign-ups run in order, and the message is added with the owner's id as both author and
        // target, so it lands on the owner's own board.
        String owner = signUp("banzhu");
        signUp("liuyanren");
        ApiClient.addLiuYan(Integer.parseInt(owner), Integer.parseInt(owner), "请删掉我", false);
        // Setting accountName to the owner makes the board viewer its owner; that is the case
        // where the long-press list offers deletion.
        ConstantsPool.accountName = owner;
        MessageBoardDetailActivity board = open(MessageBoardDetailActivity.class,
                new Intent("com.jaltanex.qd.MessageBoard").putExtra("targetUid", Integer.parseInt(owner)));
        // Messages load asynchronously, and the long press needs the row's text view to exist
        // first.
        waitFor(() -> find(board.getWindow().getDecorView(), "请删掉我") != null);
        longPress(find(board.getWindow().getDecorView(), "请删掉我"));
        // Item 0 of the long-press list opens the custom two-button confirmation, a CapacityDialog
        // rather than an AlertDialog, so it is read with ShadowDialog.getLatestDialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CapacityDialog);
        assertEquals("删除提示", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("要删除这条留言吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // The green button dismisses the dialog without deleting: the dialog closes and the
        // backend still holds its one message.
        confirm.findViewById(R.id.bt_green_take_amount).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(1, server.backend.messages.size());
        // A second round presses the other button, bt_wark, which sends the delete; the backend
        // list empties asynchronously, hence the final wait.
        longPress(find(board.getWindow().getDecorView(), "请删掉我"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_wark).performClick();
        waitFor(() -> server.backend.messages.isEmpty());
    }
}
