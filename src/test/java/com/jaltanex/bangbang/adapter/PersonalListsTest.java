/*
 * These tests drive each user-centre list from its button on MainActivity against the test server.
 * Each test first creates data through BangBangApi as one or more accounts, then checks the row
 * text and the Intent that a row tap starts. mainScreen waits for login to finish; open waits
 * until info_list is visible and returns the adapter inside the header wrapper; tap clicks a row
 * at its header-adjusted position and returns the next started activity. Bang.register and
 * Bang.signIn both set ConstantsPool.accountName, so the order of calls decides which account owns
 * each post.
 */
package com.jaltanex.bangbang.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.entity.InfoResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.entity.AddAnswerResult;
import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.MySaledActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The user-centre lists of the left menu, each opened by its button on the main screen. */
public class PersonalListsTest extends ServerTestCase {

    @Before
    public void notChecked() {
        // Resetting the state keeps mainScreen's wait from passing on a login left over from an
        // earlier test.
        CrApplication.loginState = 0;
    }

    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list buttons act for the logged-in user, so nothing is clicked until loginState
        // reaches 1.
        waitFor(() -> CrApplication.loginState == 1);
        return main;
    }

    private static ListAdapter open(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // Both presence and VISIBLE are awaited before the adapter is read.
        waitFor(() -> main.findViewById(R.id.info_list) != null
                && main.findViewById(R.id.info_list).getVisibility() == View.VISIBLE);
        XListView list = (XListView) main.findViewById(R.id.info_list);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static Intent tap(MainActivity main, ListAdapter rows, int row) {
        XListView list = (XListView) main.findViewById(R.id.info_list);
        // The item position counts headers and the id is the adapter row; for example, with one
        // header, row 0 is list position 1.
        list.performItemClick(rows.getView(row, null, list), row + list.getHeaderViewsCount(), row);
        // Robolectric returns and removes the oldest unread started Intent, so every tap must be
        // followed by its own read.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mySalesListShowsMySaleAndOpensItsOwnerScreen() throws Exception {
        String me = Bang.signIn("seller");
        // This sale is posted with "1" just before the trailing nulls, and the row tap later hands
        // that on as the int extra anonymous = 1.
        InfoResult sale = BangBangApi.addSaleInfo(null, null, "出售图纸", "0", "北京", "10", "免费部分", "收费部分",
                "2030-1-1", "建筑", "1", null, null);
        MainActivity main = mainScreen();
        ListAdapter rows = open(main, R.id.bt_my_sale);
        // This is the account's only sale, so the list has exactly one row.
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, null);
        assertEquals("出售图纸", ((TextView) row.findViewById(R.id.tv_mysell_title)).getText().toString());
        Intent next = tap(main, rows, 0);
        assertEquals(MySaledActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sale.getInfoid(), next.getStringExtra("infoid"));
        // The owner screen gets the sale's info id, and sellerid is the signed-in seller's uid.
        assertEquals(me, next.getStringExtra("sellerid"));
        assertEquals(1, next.getIntExtra("anonymous", 0));
    }

    private static String reward(String title) throws Exception {
        // The reward and sale helpers post as whichever account is current at the time of the
        // call.
        return BangBangApi.addRewardInfo(null, null, title, "0", "北京", "10", "说明", "2030-1-1", "建筑", "0", null).getInfoid();
    }

    private static String sale(String title) throws Exception {
        return BangBangApi.addSaleInfo(null, null, title, "0", "北京", "10", "免费部分", "收费部分", "2030-1-1", "建筑", "0",
                null, null).getInfoid();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCollectedSalesHideTheTagsAndOpenTheSaleAsABuyer() throws Exception {
        // register makes owner current, so the sale below is owner's; signIn then switches to the
        // collector before the collect call.
        String seller = Bang.register("owner");
        String infoid = sale("二手钢管");
        Bang.signIn("collector");
        // The collect call is expected to answer "1".
        assertEquals("1", BangBangApi.collectSaleInfo(infoid).result);
        MainActivity main = mainScreen();
        ListAdapter rows = open(main, R.id.bt_my_collect);
        View row = rows.getView(0, null, null);
        assertEquals("二手钢管", text(row, R.id.tv_mysell_title));
        // Collected rows hide the ll_states block.
        assertEquals(View.GONE, row.findViewById(R.id.ll_states).getVisibility());
        Intent next = tap(main, rows, 0);
        assertEquals(Activity_sell_details.class.getName(), next.getComponent().getClassName());
        assertEquals(infoid, next.getStringExtra("infoid"));
        assertEquals(seller, next.getStringExtra("sellerid"));
        // The sale opens in Activity_sell_details with the seller's uid and role 61683, the same
        // role the follows list passes.
        assertEquals(61683, next.getIntExtra("role", 0));
    }

    @Test
    public void myRewardsListCountsAnswersAndOpensTheRewardAsItsAsker() throws Exception {
        String me = Bang.signIn("asker");
        String mine = reward("求施工队");
        // register switches to helper, so the answer below is helper's.
        Bang.register("helper");
        BangBangApi.addAnswer(mine, "我们可以", "0", "", "0", null, null);
        // Setting accountName back makes the asker current again; the login that signIn stored
        // still names the asker.
        ConstantsPool.accountName = me;
        MainActivity main = mainScreen();
        ListAdapter rows = open(main, R.id.bt_my_reward);
        View row = rows.getView(0, null, null);
        assertEquals("求施工队", text(row, R.id.tv_mysell_title));
        // The row shows the count of the one answer, as 回答 1.
        assertEquals("回答 1", text(row, R.id.tv_trade_number));
        Intent next = tap(main, rows, 0);
        assertEquals(Activity_reward_information.class.getName(), next.getComponent().getClassName());
        assertEquals(mine, next.getStringExtra("infoid"));
        // Role 61681 matches what RewardAnswersTest passes when the asker opens a reward.
        assertEquals(61681, next.getIntExtra("role", 0));
    }

    @Test
    public void myAnswersListShowsTheRewardTitleAndOpensMyAnswer() throws Exception {
        String asker = Bang.register("asker");
        String infoid = reward("求设计院");
        Bang.signIn("answerer");
        // The fifth argument "1" shows up below as isanonymous true; the same call with "0" is
        // used elsewhere.
        AddAnswerResult answer = BangBangApi.addAnswer(infoid, "我们是设计院", "0", "", "1", null, null);
        MainActivity main = mainScreen();
        ListAdapter rows = open(main, R.id.bt_my_answer);
        View row = rows.getView(0, null, null);
        assertEquals("求设计院", text(row, R.id.tv_myanswer_title));
        // A fresh answer shows the state 等悬赏者采纳.
        assertEquals("等悬赏者采纳", text(row, R.id.tv_answer_states_txt));
        Intent next = tap(main, rows, 0);
        assertEquals(Activity_answer_reward.class.getName(), next.getComponent().getClassName());
        assertEquals(answer.getHuiyingid(), next.getStringExtra("answerinfoid"));
        // rewardId carries the asker's uid, not the reward's info id.
        assertEquals(asker, next.getStringExtra("rewardId"));
        assertEquals(61682, next.getIntExtra("role", 0));
        assertTrue(next.getBooleanExtra("isanonymous", false));
    }

    @Test
    public void myFollowsListShowsTheFollowedRewardAndOpensIt() throws Exception {
        String asker = Bang.register("asker");
        String infoid = reward("求塔吊");
        Bang.signIn("follower");
        // The follow call is expected to answer "1".
        assertEquals("1", BangBangApi.addFollow(infoid).result);
        MainActivity main = mainScreen();
        ListAdapter rows = open(main, R.id.bt_my_attention);
        assertEquals("求塔吊", text(rows.getView(0, null, null), R.id.tv_mysell_title));
        Intent next = tap(main, rows, 0);
        assertEquals(Activity_reward_information.class.getName(), next.getComponent().getClassName());
        assertEquals(infoid, next.getStringExtra("infoid"));
        // rewarderId is the asker's uid, and the role equals the one for collected sales.
        assertEquals(asker, next.getStringExtra("rewarderId"));
        assertEquals(61683, next.getIntExtra("role", 0));
    }

    @Test
    public void myPurchasesListOpensTheBoughtSaleOrAnswer() throws Exception {
        // Three accounts are registered in turn, and each post is made while its author is
        // current; the buyer then signs in and pays for both.
        String seller = Bang.register("seller");
        String infoid = sale("厂房图纸");
        String asker = Bang.register("asker");
        String rewardid = reward("求厂房结构计算书");
        String helper = Bang.register("helper");
        String answerid = BangBangApi.addAnswer(rewardid, "结构计算书要点", "0", "完整计算书", "1", null, null).getHuiyingid();
        Bang.signIn("buyer");
        // getPayInfo buys the sale and payAnswer buys the answer.
        assertEquals("1", BangBangApi.getPayInfo(infoid).getResult());
        BangBangApi.payAnswer(answerid);
        MainActivity main = mainScreen();
        ListAdapter rows = open(main, R.id.bt_my_buy);
        // Both purchases are listed, with the answer expected at row 0 and the sale at row 1.
        assertEquals(2, rows.getCount());
        assertEquals("厂房图纸", text(rows.getView(1, null, null), R.id.tv_pc_mydrafts_title));
        Intent next = tap(main, rows, 1);
        assertEquals(Activity_sell_details.class.getName(), next.getComponent().getClassName());
        assertEquals(infoid, next.getStringExtra("infoid"));
        assertEquals(seller, next.getStringExtra("sellerid"));
        next = tap(main, rows, 0);
        assertEquals(Activity_answer_reward.class.getName(), next.getComponent().getClassName());
        assertEquals(answerid, next.getStringExtra("answerinfoid"));
        // The answer row passes helper as answerId and asker as rewardId, and isanonymous is true
        // from the answer's "1" flag.
        assertEquals(helper, next.getStringExtra("answerId"));
        assertEquals(asker, next.getStringExtra("rewardId"));
        assertTrue(next.getBooleanExtra("isanonymous", false));
    }

    @Test
    public void aListLoadsItsNextPageFromTheFooterUntilTheServerHasNoMore() throws Exception {
        Bang.signIn("bigseller");
        // Eleven sales are one more than the first page of ten asserted below.
        for (int i = 1; i <= 11; i++) {
            sale("施工图纸第" + i + "套");
        }
        MainActivity main = mainScreen();
        ListAdapter rows = open(main, R.id.bt_my_sale);
        assertEquals(10, rows.getCount());
        XListView list = (XListView) main.findViewById(R.id.info_list);
        // The footer is the last item of the outer adapter, after the wrapped rows and the header;
        // clicking it asks for the next page.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        waitFor(() -> rows.getCount() == 11);
        // Row 10 is the first sale posted, so rows come newest first.
        assertEquals("施工图纸第1套", text(rows.getView(10, null, null), R.id.tv_mysell_title));
        footer.performClick();
        // A second footer click finds nothing more: the app toasts 没有更多了 and the count stays at
        // 11.
        waitFor(() -> "没有更多了".equals(Bang.toast()));
        assertEquals(11, rows.getCount());
    }

    @Test
    public void anEmptyListShowsTheServersWord() {
        Bang.signIn("quiet");
        MainActivity main = mainScreen();
        ListAdapter rows = open(main, R.id.bt_my_answer);
        // A new account has no answers, so only the toast signals that the load is done; it
        // carries the server's message and the list stays empty.
        waitFor(() -> Bang.toast() != null);
        assertEquals("没有更多数据了", Bang.toast());
        assertEquals(0, rows.getCount());
    }
}
