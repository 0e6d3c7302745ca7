/*
 * Covers the user centre, the bang list opened from its header button, the empty-bang placeholders
 * and the message board. Each test posts rewards through BangBangApi as whichever user signed up
 * last, then opens the centre either from the right menu (myCentre) or from an implicit intent
 * carrying targetUid (centreOf). Both helpers wait until the header counts arrive before
 * returning. The tests follow the intents that taps start with started() and build each next
 * screen from those intents. Results are checked through views, toasts and the stub backend's
 * stored rows.
 */
package com.jaltanex.qd.ui.feed;

import static com.jaltanex.qd.ui.base.ScreenSteps.find;
import static com.jaltanex.qd.ui.base.ScreenSteps.open;
import static com.jaltanex.qd.ui.base.ScreenSteps.shows;
import static com.jaltanex.qd.ui.base.ScreenSteps.signUp;
import static com.jaltanex.qd.ui.base.ScreenSteps.signedInMain;
import static com.jaltanex.qd.ui.base.ScreenSteps.started;
import static com.jaltanex.qd.ui.base.ScreenSteps.tap;
import static com.jaltanex.qd.ui.base.ScreenSteps.toast;
import static com.jaltanex.qd.ui.base.ScreenSteps.type;
import static com.jaltanex.qd.ui.base.ScreenSteps.mainAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.SellInfoActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.MessageBoardDetailActivity;
import com.jaltanex.qd.ui.fragment.MyBangNullFragment;
import com.jaltanex.qd.ui.fragment.OtherNullFragment;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend;

/** The user centre and what its header opens: bang lists, the message board; the left menu and the guide grid. */
public class FeedJobsTest extends ServerTestCase {

    static String postReward(String title) throws Exception {
        // Posts a reward as the current account, with the title plus a suffix as its text, and
        // returns the new entry's infoid.
        return BangBangApi.addRewardInfo(null, null, title, "0", "北京", "20", title + "，急需", "2030-1-1", "建筑", "0", null).getInfoid();
    }

    /** The header's bang-count button; its text is set once the counts are in. */
    static Button bangButton(BeamUserCentreActivity centre) {
        return (Button) centre.headerView.findViewById(R.id.bt_bangbang);
    }

    /** My own centre, from the right menu's "my page" button (UserCentreClickListener). */
    static BeamUserCentreActivity myCentre(MainActivity main) {
        main.findViewById(R.id.bt_my_beam_user_page).performClick();
        BeamUserCentreActivity centre = open(BeamUserCentreActivity.class, started(main, BeamUserCentreActivity.class));
        // The button text gains a newline only once the counts are in, for example "1\n帮帮" after
        // one post.
        waitFor(() -> bangButton(centre).getText().toString().contains("\n"));
        return centre;
    }

    /** Someone's centre, as an avatar tap opens it (BeamUserCentreClickListener's implicit Intent). */
    static BeamUserCentreActivity centreOf(String uid) {
        // Opens the centre through its implicit action, with the target uid as an int extra.
        BeamUserCentreActivity centre = open(BeamUserCentreActivity.class,
                new Intent("com.jaltanex.qd.BeamUserCentre").putExtra("targetUid", Integer.parseInt(uid)));
        waitFor(() -> bangButton(centre).getText().toString().contains("\n"));
        return centre;
    }

    @Test
    public void theUserCentreShowsTheUsersFeedAndCounts() throws Exception {
        MainActivity main = signedInMain("zhuye");
        String reward = postReward("求购钢材");
        BeamUserCentreActivity centre = myCentre(main);
        assertEquals("1\n帮帮", bangButton(centre).getText().toString());
        // tap climbs from the title text to the row ancestor that has a click listener.
        tap(find(centre.listView, "求购钢材"));
        Intent detail = started(centre, Activity_reward_information.class);
        assertEquals(reward, detail.getStringExtra("infoid"));
        // 0xf0f1 is 61681, the same role value the bang-list test expects below.
        assertEquals(0xf0f1, detail.getIntExtra("role", 0));
    }

    @Test
    public void myBangListShowsMyEntriesAndLetsMePostMore() throws Exception {
        MainActivity main = signedInMain("wodebang");
        postReward("找施工队");
        BeamUserCentreActivity centre = myCentre(main);
        bangButton(centre).performClick();
        Intent intent = started(centre, PersonalBangEntryListActivity.class);
        assertEquals(61681, intent.getIntExtra("role", 0));
        PersonalBangEntryListActivity list = open(PersonalBangEntryListActivity.class, intent);
        // The adapter fills asynchronously, so the test waits for the single posted entry.
        waitFor(() -> list.adapter.getCount() == 1);
        assertTrue(shows(list, "找施工队"));
        assertEquals("我的帮帮", ((TextView) list.findViewById(R.id.title)).getText().toString());
        list.findViewById(R.id.iv_personal_bang_sale).performClick();
        // started throws if the sale button didn't start SellInfoActivity.
        started(list, SellInfoActivity.class);
    }

    @Test
    public void belowTheMinimumWealthPostingShowsTheBalanceDialog() throws Exception {
        String me = signUp("qiongren");
        // A reward with 60 in its amount field is posted before the centre is opened.
        BangBangApi.addRewardInfo(null, null, "求购钢筋", "0", "北京", "60", "急需", "2030-1-1", "建筑", "0", null);
        BeamUserCentreActivity centre = myCentre(mainAs(me, "qiongren"));
        bangButton(centre).performClick();
        PersonalBangEntryListActivity list = open(PersonalBangEntryListActivity.class, started(centre, PersonalBangEntryListActivity.class));
        list.findViewById(R.id.iv_personal_bang_reward).performClick();
        TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The dialog text is built from the MIN_WEALTH constant.
        assertEquals("您的财富值余额不足 " + PersonalBangEntryListActivity.MIN_WEALTH + " 财富值", text.getText().toString());
    }

    @Test
    public void someoneElsesBangListHasNoPostButtons() throws Exception {
        String other = signUp("tadebang");
        postReward("求设计合作");
        postReward("出售项目信息");
        // The later signUp makes a second user the viewer of the first user's two posts.
        signUp("kanke");
        BeamUserCentreActivity centre = centreOf(other);
        bangButton(centre).performClick();
        PersonalBangEntryListActivity list = open(PersonalBangEntryListActivity.class, started(centre, PersonalBangEntryListActivity.class));
        waitFor(() -> list.adapter.getCount() == 2);
        assertEquals("TA的帮帮", ((TextView) list.findViewById(R.id.title)).getText().toString());
        // The post buttons are hidden on someone else's list.
        assertEquals(View.GONE, list.bangButtonsLayout.getVisibility());
    }

    @Test
    public void anEmptyBangShowsMineOrSomeoneElsesPlaceholder() {
        // This user posts nothing; signedInMain then signs in a second user who also has no posts.
        String other = signUp("kongbang");
        MainActivity main = signedInMain("wokong");
        BeamUserCentreActivity mine = myCentre(main);
        bangButton(mine).performClick();
        // With no entries, the count button starts PersonalBangEmptyActivity rather than the list.
        PersonalBangEmptyActivity empty = open(PersonalBangEmptyActivity.class, started(mine, PersonalBangEmptyActivity.class));
        assertTrue(empty.getSupportFragmentManager().findFragmentById(R.id.fl_null_fragment) instanceof MyBangNullFragment);
        assertEquals("我的帮帮", ((TextView) empty.findViewById(R.id.title)).getText().toString());
        // The centre itself also shows its empty view.
        assertTrue(mine.emptyView.isShown());

        BeamUserCentreActivity theirs = centreOf(other);
        bangButton(theirs).performClick();
        PersonalBangEmptyActivity otherEmpty = open(PersonalBangEmptyActivity.class, started(theirs, PersonalBangEmptyActivity.class));
        assertTrue(otherEmpty.getSupportFragmentManager().findFragmentById(R.id.fl_null_fragment) instanceof OtherNullFragment);
        assertEquals("TA的帮帮", ((TextView) otherEmpty.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aSecretMessageIsLeftOnSomeonesBoard() {
        String owner = signUp("liuyanban");
        signUp("fangke");
        MessageBoardDetailActivity board = open(MessageBoardDetailActivity.class,
                new Intent("com.jaltanex.qd.MessageBoard").putExtra("targetUid", Integer.parseInt(owner)));
        board.findViewById(R.id.right_button).performClick();
        LeaveMessageActivity leave = open(LeaveMessageActivity.class, started(board, LeaveMessageActivity.class));
        Button publish = (Button) leave.findViewById(R.id.right_button);
        // Whitespace-only content is rejected with a toast, and the screen stays open.
        type(leave, R.id.et_content, "   ");
        publish.performClick();
        assertEquals("请输入留言内容", toast());
        type(leave, R.id.et_content, "你好，想合作");
        leave.findViewById(R.id.cb_for_secret).performClick();
        publish.performClick();
        // Publishing finishes the screen once the server call returns.
        waitFor(leave::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(leave).getResultCode());
        // The first stored message row holds the board owner as puid and the signed-in visitor as
        // reuid. isneed is 1 after the secret box was ticked.
        Backend.Row left = server.backend.messages.get(0);
        assertEquals(Integer.parseInt(owner), left.num("puid"));
        assertEquals(Integer.parseInt(ConstantsPool.accountName), left.num("reuid"));
        assertEquals(1, left.num("isneed"));
        assertEquals("你好，想合作", left.str("recontent"));
    }
}
