/*
 * Robolectric tests drive the personal centre screens against ServerTestCase's stub server. market
 * builds the common fixture: one user posts a reward and a sale, and a second user answers, buys,
 * follows and collects them and stays logged in. The tests index the returned array as owner,
 * reward, sale, me and answer. start builds each activity with its class set on the given intent.
 * listIntent picks which list PersonCenterInfoListActivity shows. rowWith polls a ListView until a
 * row holds some text. Each test then clicks through lists, editors and dialogs, and checks the
 * started intents and what the backend stored.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.BangUsers;
import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.MySaledActivity;
import com.jaltanex.bangbang.utils.DraftDao;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

public class PersonalCenterTest extends ServerTestCase {

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // setClass replaces any component the intent had, so intents taken from
        // getNextStartedActivity can be replayed into a real activity, as the system and editor
        // tests do.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** PersoncenterActivity's intent for one of its lists. */
    private static Intent listIntent(String sort) {
        // LIST_SORT travels in a Bundle. The values used here are sale, reward, answer, attention,
        // buy, collect, drafts and system.
        Bundle b = new Bundle();
        b.putString("LIST_SORT", sort);
        return new Intent().putExtras(b);
    }

    /** Waits until the list shows a row holding text; returns that row. */
    private static View rowWith(ListView list, String text) {
        // A one-element array lets the lambda hand the row back. populateItems runs on each poll
        // because the rows only arrive after the server answers.
        View[] found = new View[1];
        waitFor(() -> {
            shadowOf(list).populateItems();
            for (int i = 0; i < list.getChildCount(); i++) {
                // The text is matched against BangUsers.texts of the whole row rather than one
                // chosen view.
                if (BangUsers.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void click(ListView list, View row) {
        // performItemClick needs the adapter position: the child index plus the first visible
        // position, so a row further down the list still maps to the right item.
        list.performItemClick(row, list.indexOfChild(row) + list.getFirstVisiblePosition(), 0);
    }

    /** An owner's reward and sale; a second user answers, buys, follows and collects them. Logs in as the second user. */
    private static String[] market(String tag) throws Exception {
        String owner = BangUsers.login(BangUsers.register(tag + "owner"));
        String reward = BangUsers.postReward(tag + "悬赏", 20);
        String sale = BangUsers.postSale(tag + "出售", 5, "付费内容");
        // The second user registers last, so it is the session left logged in for the caller.
        String me = BangUsers.login(BangUsers.register(tag + "me"));
        String answer = BangUsers.answer(reward, tag + "的回答", "收费部分");
        // The second user pays for the sale, follows the reward and collects the sale, so the buy,
        // attention and collect lists have entries to show.
        BangBangApi.getPayInfo(sale);
        BangBangApi.addFollow(reward);
        BangBangApi.collectSaleInfo(sale);
        return new String[] {owner, reward, sale, me, answer};
    }

    @Test
    public void theHubShowsNewActivityAndOpeningAListClearsItsDot() throws Exception {
        String owner = BangUsers.login(BangUsers.register("hubowner"));
        String reward = BangUsers.postReward("枢纽悬赏", 20);
        BangUsers.login(BangUsers.register("hubanswerer"));
        BangUsers.answer(reward, "一个回答", "");
        // The owner logs back in after another user has answered, so the owner has one unread
        // answer.
        BangUsers.login(owner);
        // OpenPersonCenterClickListener's intent
        PersoncenterActivity hub = (PersoncenterActivity) start(PersoncenterActivity.class, new Intent().putExtra("username", "王工"));
        assertEquals("王工", hub.personNameText.getText().toString());
        // The hub's dots load from the server: infoTips2Image and bbRedImage become visible for
        // the new answer, while infoTips1Image stays gone.
        waitFor(() -> hub.infoTips2Image.getVisibility() == View.VISIBLE && hub.bbRedImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hub.infoTips1Image.getVisibility());
        hub.myRewardLayout.performClick();
        Intent list = shadowOf(hub).getNextStartedActivity();
        assertEquals(PersonCenterInfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("reward", list.getStringExtra("LIST_SORT"));
        // Opening the reward list hides infoTips2Image, and the backend drops the myxuanshang
        // unread key for the owner.
        waitFor(() -> hub.infoTips2Image.getVisibility() == View.GONE);
        assertFalse(server.backend.user(owner).unread.containsKey("myxuanshang"));
    }

    @Test
    public void myListsShowWhatIPostedBoughtAnsweredFollowedCollectedAndDrafted() throws Exception {
        String[] m = market("lists");
        BangUsers.postSale("我的出售信息", 8, "x");
        BangUsers.postReward("我的悬赏问题", 21);
        // A draft saved through DraftDao with only a title and a time must still show in the
        // drafts list.
        Draft draft = new Draft();
        draft.title = "未发完的草稿";
        draft.savedTime = System.currentTimeMillis();
        new DraftDao(RuntimeEnvironment.getApplication()).save(draft);
        // Each entry holds the LIST_SORT, a title expected in that list and the detail class a
        // click must open. For drafts the class is null, so only the row's presence is checked.
        Object[][] lists = {{"sale", "我的出售信息", MySaledActivity.class}, {"reward", "我的悬赏问题", Activity_reward_information.class},
                {"answer", "lists悬赏", Activity_answer_reward.class}, {"attention", "lists悬赏", Activity_reward_information.class},
                {"buy", "lists出售", Activity_sell_details.class}, {"collect", "lists出售", Activity_sell_details.class},
                {"drafts", "未发完的草稿", null}};
        for (Object[] l : lists) {
            PersonCenterInfoListActivity screen = (PersonCenterInfoListActivity) start(PersonCenterInfoListActivity.class, listIntent((String) l[0]));
            View row = rowWith(screen.infoListView, (String) l[1]);
            if (l[2] != null) {
                click(screen.infoListView, row);
                Intent detail = shadowOf(screen).getNextStartedActivity();
                // The sort name is used as the assertion message, so a failure names the list that
                // opened the wrong screen.
                assertEquals(l[0] + "", ((Class<?>) l[2]).getName(), detail.getComponent().getClassName());
                if (l[0].equals("answer")) {
                    // Activity_answer_reward reads a boolean
                    assertFalse(detail.getBooleanExtra("isanonymous", true));
                }
            }
        }
    }

    @Test
    public void theLeftMenuShowsMyPurchasesAsAFragment() throws Exception {
        market("menu");
        // a complete profile, so that the menu's login check lets the user through
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo("孙工", "采购", "1", "1979-3-3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                .setup().get();
        main.findViewById(R.id.bt_my_buy).performClick();
        // bt_my_buy swaps a PersonCenterInfoListFragment into MainActivity.mainContentId instead
        // of starting an activity. The test waits for the fragment, then for the bought sale's
        // row.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(MainActivity.mainContentId) instanceof PersonCenterInfoListFragment);
        PersonCenterInfoListFragment buys = (PersonCenterInfoListFragment) main.getSupportFragmentManager().findFragmentById(MainActivity.mainContentId);
        rowWith(buys.listView, "menu出售");
    }

    @Test
    public void systemMessagesSwitchTabsAndOpenTheirDetail() throws Exception {
        String[] m = market("sys");
        // The fixture's second user complains about the owner's sale. Then the owner logs in to
        // read the system lists.
        BangBangApi.reportSaleComplaint(m[2], "价格虚高");
        BangUsers.login(m[0]);
        // PersoncenterActivity's intent; the default tab is the reminders
        PersonCenterInfoListActivity screen = (PersonCenterInfoListActivity) start(PersonCenterInfoListActivity.class, listIntent("system"));
        waitFor(() -> screen.warningBadge != null);
        // The owner's reminder list holds a 新回答 entry from the answer made in market. Its intent
        // carries Sort warning and, replayed into PersonCenterSystemDetailInfo, shows content that
        // names the reward.
        View reminder = rowWith((ListView) screen.findViewById(R.id.lv_system_warning), "新回答");
        click((ListView) screen.findViewById(R.id.lv_system_warning), reminder);
        Intent detailIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals("warning", detailIntent.getStringExtra("Sort"));
        PersonCenterSystemDetailInfo detail = (PersonCenterSystemDetailInfo) start(PersonCenterSystemDetailInfo.class, detailIntent);
        waitFor(() -> detail.titleView.getText().toString().equals("新回答"));
        assertTrue(detail.contentView.getText().toString().contains("sys悬赏"));
        // the notices tab: the welcome notice; opening the tab clears its badge
        screen.informButton.performClick();
        waitFor(() -> !screen.warningBadge.isShown());
        // The notices list holds a welcome entry, whose detail intent carries Sort notice.
        View welcome = rowWith((ListView) screen.findViewById(R.id.lv_system_notice), "欢迎");
        click((ListView) screen.findViewById(R.id.lv_system_notice), welcome);
        assertEquals("notice", shadowOf(screen).getNextStartedActivity().getStringExtra("Sort"));
        screen.complainButton.performClick();
        // The complaint tab swaps ComplainFragment into fragment_system_info, so its list is found
        // through the fragment's view.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_system_info) instanceof com.jaltanex.bangbang.fragment.ComplainFragment);
        ListView complaints = (ListView) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_system_info).getView()
                .findViewById(R.id.lv_system_complain);
        click(complaints, rowWith(complaints, "价格虚高"));
        PersonCenterSystemDetailInfo report = (PersonCenterSystemDetailInfo) start(PersonCenterSystemDetailInfo.class,
                shadowOf(screen).getNextStartedActivity());
        // The complaint detail shows the typed reason as its content and 投诉 as its title.
        waitFor(() -> report.contentView.getText().toString().equals("价格虚高"));
        assertEquals("投诉", report.titleView.getText().toString());
    }

    @Test
    public void theProfileShowsWhatTheEditorsSave() throws Exception {
        String uid = BangUsers.login(BangUsers.register("profile"));
        // PersoncenterActivity's and FansListNoFansActivity's intent
        PersoninfoActivity info = (PersoninfoActivity) start(PersoninfoActivity.class, new Intent());
        // The profile loads asynchronously, so the test waits for uname before it opens any
        // editor.
        waitFor(() -> info.uname != null);
        // job
        info.jobInfoEdit.performClick();
        // Each editor is started for a result. Its intent is taken from the shadow and replayed
        // into a real editor, whose right_button saves and finishes it.
        Intent jobIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity job = start(PersonCenterPositionActivity.class, jobIntent);
        ((EditText) job.findViewById(R.id.et_pc_edit_job_duty)).setText("总工程师");
        ((EditText) job.findViewById(R.id.et_pc_edit_job_company)).setText("星桥建设");
        job.findViewById(R.id.right_button).performClick();
        waitFor(job::isFinishing);
        // receiveResult passes null data, so the values the profile then shows must come from its
        // own reload rather than from the result.
        shadowOf(info).receiveResult(jobIntent, Activity.RESULT_OK, null);
        waitFor(() -> info.dutyText.getText().toString().equals("总工程师"));
        assertEquals("星桥建设", info.companyText.getText().toString());
        // supply and demand
        info.supplyInfoEdit.performClick();
        Intent supplyIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity supply = start(PersoncenterSupplyInfoActivity.class, supplyIntent);
        ((EditText) supply.findViewById(R.id.pc_edit_supply_product_supply)).setText("钢材");
        ((EditText) supply.findViewById(R.id.pc_edit_supply_need_detail)).setText("求购水泥");
        supply.findViewById(R.id.right_button).performClick();
        waitFor(supply::isFinishing);
        shadowOf(info).receiveResult(supplyIntent, Activity.RESULT_OK, null);
        waitFor(() -> info.supplyProductText.getText().toString().equals("钢材"));
        assertEquals("求购水泥", info.needDetailText.getText().toString());
        // The need detail is also checked in the backend, under cpxiangqing.
        assertEquals("求购水泥", server.backend.user(uid).profile.get("cpxiangqing"));
    }

    @Test
    public void theBasicInfoEditorSavesTheFormAndTheAvatar() throws Exception {
        String uid = BangUsers.login(BangUsers.register("basic"));
        PersoninfoActivity info = (PersoninfoActivity) start(PersoninfoActivity.class, new Intent());
        waitFor(() -> info.uname != null);
        info.basicInfoEdit.performClick();
        Intent basicIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        // A new user's sex reaches the editor as 男 and is still stored that way after saving.
        assertEquals("男", basicIntent.getStringExtra("sex"));
        PersonCenterBasicInfoActivity basic = (PersonCenterBasicInfoActivity) start(PersonCenterBasicInfoActivity.class, basicIntent);
        basic.nameEdit.setText("赵工");
        basic.emailEdit.setText("zhao@example.com");
        basic.birthdayView.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Month 0 is January, so the stored birthday is 1985-01-20.
        picker.updateDate(1985, 0, 20);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // an avatar from the album
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        basic.avatarView.performClick();
        android.app.AlertDialog chooser = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Chooser item 1 starts an ACTION_PICK request, which is answered with the PNG's file uri.
        shadowOf(chooser).clickOnItem(1);
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(basic).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(basic).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // leaving with changes asks first; confirming commits
        basic.findViewById(R.id.left_button).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("是否提交修改的内容？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.bt_green_take_amount).performClick();
        waitFor(basic::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(basic).getResultCode());
        Backend.User saved = server.backend.user(uid);
        assertEquals("赵工", saved.profile.get("USER_ZHENMING"));
        assertEquals("男", saved.profile.get("USER_SEX"));
        assertEquals("1985-01-20", saved.profile.get("USER_BIRTHDAY"));
        assertEquals("zhao@example.com", saved.profile.get("USER_EMAIL"));
        assertTrue(server.backend.images.containsKey("/p/" + uid + ".png"));
    }

    @Test
    public void aComplaintAboutASaleReachesItsOwner() throws Exception {
        String[] m = market("complain");
        // OwnerComplainListener's intent
        ComplainActivity complain = (ComplainActivity) start(ComplainActivity.class, new Intent().putExtra("from", "20").putExtra("infoid", m[2]));
        complain.otherButton.performClick();
        complain.otherEditText.setText("内容与标题不符");
        complain.submitButton.performClick();
        waitFor(complain::isFinishing);
        Backend.Row notice = server.backend.find(server.backend.notices, "neirong", "其他:内容与标题不符");
        assertEquals(m[0], notice.str("uid"));
        // The notice goes to the owner's uid, and the sale's row gets istousu 1.
        assertEquals(1, server.backend.find(server.backend.infos, "id", m[2]).num("istousu"));
    }

    @Test
    public void aTipOffOnAnAnswerReachesItsAuthor() throws Exception {
        String[] m = market("tipoff");
        BangUsers.login(m[0]);
        // TipOffAnswerClickListener's intent
        TipOffActivity tipOff = (TipOffActivity) start(TipOffActivity.class, new Intent().putExtra("infoid", m[4]).putExtra("from", "100"));
        tipOff.findViewById(R.id.cb_advertise).performClick();
        tipOff.findViewById(R.id.bt_submit).performClick();
        waitFor(tipOff::isFinishing);
        assertEquals(1, server.backend.find(server.backend.answers, "id", m[4]).num("isjubao"));
        assertEquals(m[3], server.backend.find(server.backend.notices, "biaoti", "举报").str("uid"));
    }

    @Test
    public void aPullToRefreshTellsTheListItsRowsWereCleared() throws Exception {
        BangUsers.login(BangUsers.register("refresher"));
        BangUsers.postSale("刷新前的出售", 5, "x");
        PersonCenterInfoListActivity screen = (PersonCenterInfoListActivity) start(PersonCenterInfoListActivity.class, listIntent("sale"));
        ListView list = screen.infoListView;
        rowWith(list, "刷新前的出售");
        // pulled down and let go: the rows are cleared and the reload starts
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
        assertEquals(0, screen.saleAdapter.getCount());
        // the list is laid out again, a little shorter, before the reload has answered
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() - 1);
        rowWith(list, "刷新前的出售");
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        BangUsers.login(BangUsers.register("pager"));
        // Eleven sales fill more than one page, which the load-more below depends on.
        for (int i = 1; i <= 11; i++) {
            BangUsers.postSale("图纸第" + i + "套", 5, "x");
        }
        PersonCenterInfoListActivity screen = (PersonCenterInfoListActivity) start(PersonCenterInfoListActivity.class, listIntent("sale"));
        ListView list = screen.infoListView;
        rowWith(list, "图纸第2套");
        // The footer is taken from the adapter's last position, and the same view is clicked
        // twice.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        // server.failing is a predicate on requests. Matching /info/MyPayInfo makes page 2 fail,
        // and the finally block clears it even if the wait times out.
        server.failing = r -> r.path.equals("/info/MyPayInfo"); // the server fails page 2, then is back
        try {
            footer.performClick();
            // The failure shows as a busy toast, read through Bang.toast.
            waitFor(() -> "服务器真的很忙，请再等会儿重试".equals(Bang.toast()));
        } finally {
            server.failing = null;
        }
        // the server is back: the next load-more brings page 2
        footer.performClick();
        rowWith(list, "图纸第1套");
    }
}
