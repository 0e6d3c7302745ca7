/*
 * Robolectric tests drive the reward, answer and sale detail screens end to end against the test
 * server that ServerTestCase supplies. Users are registered and logged in through BangUsers, and
 * rewards, answers and sales are posted through the API; the screens are then built with the
 * intents the hall's listeners would send. The helpers chain together: rewardScreen builds the
 * reward screen, answerIntent taps an answer row in it and returns the intent that tap starts, and
 * start builds whatever activity that intent names. Each test clicks through a screen and checks
 * both the views and the backend rows, waiting on anything that loads asynchronously. Each login
 * switches the current user, so the order of the register, login and post calls decides who owns,
 * answers and reads each item.
 */
package com.jaltanex.bangbang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.BangUsers;
import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BangDetailTest extends ServerTestCase {

    /**
     * Points the intent at type, whether the intent is blank or was captured from a shadow, then
     * runs the activity through setup so create, start and resume are done before the test touches
     * its views; setClass changes the intent in place and returns it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Waits until some text under v includes text, so callers can act on views that fill in only
     * after a server reply.
     */
    private static void waitForText(View v, String text) {
        waitFor(() -> BangUsers.texts(v).contains(text));
    }

    /** Taps the answer row showing text in the reward screen's answer list; returns the intent it starts. */
    private static Intent answerIntent(Activity_reward_information screen, String text) {
        android.view.ViewGroup list = (android.view.ViewGroup) screen.findViewById(R.id.lv_reward_answer_list);
        // Waiting first matters: the list fills from the server, and scanning it too early would
        // click nothing and return null.
        waitForText(list, text);
        // Every row whose texts contain text is clicked; getNextStartedActivity hands back the
        // oldest started intent not yet taken, so with several matches the caller gets the first
        // row's intent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (BangUsers.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
            }
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The reward screen as RewardInfoClickListener opens it, for whoever is logged in. */
    private static Activity_reward_information rewardScreen(String reward, String owner) {
        // The role follows the logged-in account: if owner equals ConstantsPool.accountName the
        // intent carries 61681, otherwise 61683. In the reader test the owner is not logged in, so
        // 61683 is sent; in the follow-up test the owner is logged in, so 61681 is sent.
        return start(Activity_reward_information.class, new Intent()
                .putExtra("infoid", reward).putExtra("sortAndType", "住宅").putExtra("location", "北京")
                .putExtra("rewarderId", owner).putExtra("role", owner.equals(com.jaltanex.qd.service.ConstantsPool.accountName) ? 61681 : 61683));
    }

    private static AnswerInformationFragment answerFragment(Activity_answer_reward screen) {
        // The answer detail keeps its content in the fragment at fm_answer_information, and the
        // tests use that fragment's public view fields instead of searching the layout.
        return (AnswerInformationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fm_answer_information);
    }

    @Test
    public void aReaderPaysToSeeAnAnswerAndPraisesIt() throws Exception {
        // The three users are created in turn, and each login makes that user the current one, so
        // the reward belongs to the first, the answer to the second and the purchase below to the
        // third.
        String owner = BangUsers.login(BangUsers.register("payasker"));
        String reward = BangUsers.postReward("求钢结构设计院", 30);
        String answerer = BangUsers.login(BangUsers.register("payanswerer"));
        String answer = BangUsers.answer(reward, "推荐一家设计院", "联系人李工 13800000000");
        String reader = BangUsers.login(BangUsers.register("payreader"));
        // The reader reaches the answer as a user would: the reward screen is built for the
        // owner's reward, the answer row is tapped, and the intent from that tap starts the answer
        // screen.
        Activity_answer_reward screen = start(Activity_answer_reward.class, answerIntent(rewardScreen(reward, owner), "推荐一家设计院"));
        AnswerInformationFragment fragment = answerFragment(screen);
        // The free part arriving marks the load as done; only after that are the progress bar and
        // the still empty paid part checked.
        waitFor(() -> fragment.freeInfoView.getText().toString().equals("推荐一家设计院"));
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        assertEquals("", fragment.payAnswerContentView.getText().toString());
        // before paying: 支付查看, and nothing of the paid part or of the asker's and answerer's controls
        assertTrue(fragment.payCheckButton.isShown());
        assertFalse(fragment.payAnswerContentView.isShown() || fragment.replyButton.isShown()
                || fragment.questioningButton.isShown() || fragment.satisfactoryButton.isShown());
        // Balances are read just before paying, so the checks below compare against the amounts at
        // that moment rather than against a fixed start.
        int readerCoins = server.backend.user(reader).amount, answererCoins = server.backend.user(answerer).amount;
        fragment.payCheckButton.performClick();
        // The payment prompt is a plain Dialog, so it is fetched as the latest dialog and its
        // confirm button is clicked directly.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("查看此回答需要支付30财富值，是否购买查看？", ((android.widget.TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.bt_green_take_amount).performClick();
        // The paid text appears only once the server accepts the purchase, so the test waits for
        // it before checking the layout switch; the price of 30 named in the prompt is the one
        // given to postReward.
        waitFor(() -> fragment.payAnswerContentView.getText().toString().equals("联系人李工 13800000000"));
        assertEquals(View.VISIBLE, fragment.chargeBlock.getVisibility());
        assertTrue(fragment.payAnswerContentView.isShown());
        assertFalse(fragment.payCheckButton.isShown());
        // The purchase row links the reader's uid to the answer id under huiyingid.
        assertEquals(answer, server.backend.find(server.backend.purchases, "uid", reader).str("huiyingid"));
        // the price the dialog named
        assertEquals(readerCoins - 30, server.backend.user(reader).amount);
        assertEquals(answererCoins + 30, server.backend.user(answerer).amount);
        // supportCheckButton acts as the praise control here. The server count and the shown count
        // are waited on separately because the view updates only after the reply arrives.
        fragment.supportCheckButton.performClick();
        waitFor(() -> server.backend.find(server.backend.answers, "id", answer).num("zan") == 1);
        waitFor(() -> fragment.praiseNumView.getText().toString().equals("1"));
    }

    @Test
    public void theAskerAddsAFollowUpQuestionAndChoosesTheBestAnswer() throws Exception {
        String owner = BangUsers.login(BangUsers.register("fuasker"));
        String reward = BangUsers.postReward("求塔吊租赁", 30);
        BangUsers.login(BangUsers.register("fuanswerer"));
        String answer = BangUsers.answer(reward, "可以找建机租赁", "电话 010-1234");
        // Logging back in as the owner makes the reward screen send 61681, and the tapped answer
        // row passes that value on, as the next assert checks.
        BangUsers.login(owner);
        Intent open = answerIntent(rewardScreen(reward, owner), "可以找建机租赁");
        assertEquals(61681, open.getIntExtra("role", 0));
        Activity_answer_reward screen = start(Activity_answer_reward.class, open);
        AnswerInformationFragment fragment = answerFragment(screen);
        // The owner sees the paid text without paying, along with the follow-up and best-answer
        // buttons.
        waitFor(() -> fragment.payAnswerContentView.getText().toString().equals("电话 010-1234"));
        assertTrue(fragment.payAnswerContentView.isShown() && fragment.questioningButton.isShown() && fragment.satisfactoryButton.isShown());
        assertFalse(fragment.payCheckButton.isShown() || fragment.replyButton.isShown());
        // follow-up question
        fragment.questioningButton.performClick();
        // The follow-up screen is started for a result with the answer id, so it is built from
        // that same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(answer, asked.intent.getStringExtra("answerinfoid"));
        com.jaltanex.bangbang.ui.AddquestionActivity add = start(com.jaltanex.bangbang.ui.AddquestionActivity.class, asked.intent);
        FaddquestionFragment input = (FaddquestionFragment) add.getSupportFragmentManager().findFragmentById(R.id.bang_fragment_faddquestion);
        // The counter shows length over 200: three characters give 3/200, and it stays red while
        // the text is under the six-character minimum that the toast below names.
        input.contentInput.setText("多少钱");
        assertEquals("3/200", input.counterView.getText().toString());
        assertEquals(android.graphics.Color.RED, input.counterView.getCurrentTextColor());
        // Confirming a question that is too short shows a toast and leaves the screen open.
        add.findViewById(R.id.bt_confirm).performClick();
        assertEquals("不能少于6个字符！|", BangUsers.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        // Eleven characters meet the minimum, so the counter turns black, and confirming saves the
        // question and finishes the screen.
        input.contentInput.setText("一个月租金大约多少钱？");
        assertEquals(android.graphics.Color.BLACK, input.counterView.getCurrentTextColor());
        add.findViewById(R.id.bt_confirm).performClick();
        waitFor(add::isFinishing);
        assertEquals("一个月租金大约多少钱？", server.backend.find(server.backend.answers, "id", answer).str("zhuiwenwenti"));
        // Robolectric does not route results between activities built separately, so the finished
        // screen's result is handed back to the answer screen by hand; without this the follow-up
        // text would never show there.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> fragment.questioningContentView.getText().toString().equals("一个月租金大约多少钱？"));
        // best answer
        fragment.satisfactoryButton.performClick();
        // Confirming the best-answer dialog makes the server store the answer id, as a number, as
        // the reward's accepted value, and after that the button hides.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_green_take_amount).performClick();
        waitFor(() -> server.backend.find(server.backend.infos, "id", reward).num("accepted") == Integer.parseInt(answer));
        waitFor(() -> fragment.satisfactoryButton.getVisibility() == View.GONE);
    }

    @Test
    public void theAnswererRepliesToAFollowUpAndSeesWhoBoughtTheAnswer() throws Exception {
        String owner = BangUsers.login(BangUsers.register("rpasker"));
        String reward = BangUsers.postReward("求防水材料", 30);
        String answerer = BangUsers.login(BangUsers.register("rpanswerer"));
        String answer = BangUsers.answer(reward, "推荐东方防水", "型号 SBS-4");
        BangUsers.login(owner);
        // This setup goes through the API rather than the UI: the owner adds a follow-up, then a
        // third user with a display name buys the answer, so the answerer has a question to reply
        // to and a buyer to see.
        com.jaltanex.bangbang.typetokens.BangBangApi.addRewardFollowUp(answer, "有没有检测报告？");
        BangUsers.login(BangUsers.register("rpbuyer"));
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo("钱工", "采购", "1", "1980-1-1");
        com.jaltanex.bangbang.typetokens.BangBangApi.payAnswer(answer);
        BangUsers.login(answerer);
        Intent open = answerIntent(rewardScreen(reward, owner), "推荐东方防水");
        // rewardScreen still builds the reward screen with 61683 here, but the answer row sends
        // 61682 for the logged-in answerer, so the reward screen sets the answer screen's role
        // itself.
        assertEquals(61682, open.getIntExtra("role", 0));
        Activity_answer_reward screen = start(Activity_answer_reward.class, open);
        AnswerInformationFragment fragment = answerFragment(screen);
        waitFor(() -> fragment.questioningContentView.getText().toString().equals("有没有检测报告？"));
        assertTrue(fragment.questioningContentView.isShown() && fragment.replyButton.isShown());
        // The answerer sees only the reply control; the block for the reply stays hidden until a
        // reply exists.
        assertFalse(fragment.payCheckButton.isShown() || fragment.questioningButton.isShown() || fragment.satisfactoryButton.isShown()
                || fragment.replyAppendBlock.isShown());
        // The buyer list at fm_list shows the name that setUserInfo set before the purchase.
        waitForText(screen.findViewById(R.id.fm_list), "钱工");
        fragment.replyButton.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult replying = shadowOf(screen).getNextStartedActivityForResult();
        com.jaltanex.bangbang.ui.ReplyquestionActivity reply = start(com.jaltanex.bangbang.ui.ReplyquestionActivity.class, replying.intent);
        ((android.widget.EditText) reply.findViewById(R.id.et_reply_input)).setText("有，可以发给您");
        reply.findViewById(R.id.bt_confirm).performClick();
        waitFor(reply::isFinishing);
        assertEquals("有，可以发给您", server.backend.find(server.backend.answers, "id", answer).str("zhuiwenhuida"));
        // As with the follow-up, the reply screen's result has to be delivered by hand before the
        // answer screen shows the reply and hides its button.
        shadowOf(screen).receiveResult(replying.intent, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        waitFor(() -> fragment.answerQuestioningContentView.getText().toString().equals("有，可以发给您"));
        assertTrue(fragment.answerQuestioningContentView.isShown());
        assertFalse(fragment.replyButton.isShown());
    }

    @Test
    public void aSaleIsBoughtFromItsDetailAndThenPraised() throws Exception {
        String seller = BangUsers.login(BangUsers.register("seller"));
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo("吴工", "销售经理", "0", "1982-2-2");
        // The seller posts the sale, and getInfoid gives the id that the detail intent needs.
        String sale = com.jaltanex.bangbang.typetokens.BangBangApi.addSaleInfo("北京住宅项目1期", "5000", "出售总包联系方式", "0", "上海", "15",
                "总包单位已确定", "项目经理 张三 13900000000", "2030-1-1", "商业", "0", null, null).getInfoid();
        String buyer = BangUsers.login(BangUsers.register("salebuyer"));
        // SaleInfoClickListener's intent, from the hall
        com.jaltanex.bangbang.ui.Activity_sell_details screen = start(com.jaltanex.bangbang.ui.Activity_sell_details.class, new Intent()
                .putExtra("infoid", sale).putExtra("sortAndType", "商业").putExtra("location", "上海").putExtra("sellerid", seller)
                .putExtra("role", 61683));
        // Once the free text shows, the paid contact line must still be missing, since nothing has
        // been bought yet.
        waitForText(screen.findViewById(R.id.main_frame_sell_details), "总包单位已确定");
        assertTrue(!BangUsers.texts(screen.findViewById(R.id.main_frame_sell_details)).contains("张三"));
        // the publisher card, with its linked project
        View card = screen.findViewById(R.id.fm_head);
        waitForText(card, "吴工");
        waitForText(card, "北京住宅项目1期");
        // Tapping the linked project opens the general DetailActivity.
        card.findViewById(R.id.block_proj_title).performClick();
        assertEquals(com.jaltanex.qd.ui.DetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // pay
        screen.findViewById(R.id.bt_pay_check).performClick();
        // Unlike the answer screen, the sale prompt is an AlertDialog, so its message and positive
        // button are read through the AlertDialog shadow.
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("查看此信息需要支付15财富值，是否购买查看？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(screen.findViewById(R.id.main_frame_sell_details), "项目经理 张三 13900000000");
        // Both users start at 100: the buyer pays 15 and ends at 85, and the seller receives it
        // and ends at 115.
        assertEquals(85, server.backend.user(buyer).amount);
        assertEquals(115, server.backend.user(seller).amount);
        // praise the bought sale
        HasBoughtSellFragment bought = (HasBoughtSellFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_frame_sell_details);
        bought.payCheckButton.performClick();
        waitFor(() -> server.backend.find(server.backend.infos, "id", sale).num("zan") == 1);
        waitFor(() -> bought.praiseNum.getText().toString().equals("1"));
        // a second praise is refused by the server, and its reason shown
        bought.payCheckButton.performClick();
        // getLatestToast returns null until some toast has shown, so it is checked before its view
        // is read; the count must still read 1 afterwards.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && BangUsers.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).equals("您已经赞过了|"));
        assertEquals("1", bought.praiseNum.getText().toString());
    }

    @Test
    public void aRewardShowsItsQuestionPublisherAnswersAndRecommendations() throws Exception {
        // The owner posts two rewards so that the second can appear among the first one's
        // recommendations.
        String owner = BangUsers.login(BangUsers.register("asker"));
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo("周工", "项目经理", "1", "1975-6-1");
        String reward = BangUsers.postReward("求推荐幕墙供应商", 30);
        String other = BangUsers.postReward("求混凝土报价", 25);
        String answerer = BangUsers.login(BangUsers.register("answerer"));
        String answer = BangUsers.answer(reward, "推荐星桥幕墙", "电话123");
        BangUsers.login(BangUsers.register("reader"));
        // RewardInfoClickListener's intent, from the hall
        Activity_reward_information screen = start(Activity_reward_information.class, new Intent()
                .putExtra("infoid", reward).putExtra("sortAndType", "住宅").putExtra("location", "北京")
                .putExtra("rewarderId", owner).putExtra("role", 61683));
        // Each part of the screen loads on its own, so the reward, the publisher, the answers and
        // the recommendations are each waited on separately.
        View rewardView = screen.findViewById(R.id.fm_reward_information);
        waitForText(rewardView, "求推荐幕墙供应商");
        View publisher = screen.findViewById(R.id.fm_buyer_information);
        waitForText(publisher, "周工");
        View answers = screen.findViewById(R.id.fm_reward_answer);
        waitForText(answers, "推荐星桥幕墙");
        View recommended = screen.findViewById(R.id.fm_list);
        waitForText(recommended, "求混凝土报价");
        // a recommendation opens its own detail; 更多 opens the hall
        android.widget.ListView recommendations = (android.widget.ListView) ((android.view.ViewGroup) recommended).findViewById(R.id.lv_recommended_information);
        // A ListView under Robolectric has no child rows until populateItems lays them out; the
        // loop then clicks the row showing the other reward.
        shadowOf(recommendations).populateItems();
        for (int i = 0; i < recommendations.getChildCount(); i++) {
            if (BangUsers.texts(recommendations.getChildAt(i)).contains("求混凝土报价")) {
                shadowOf(recommendations).performItemClick(i);
            }
        }
        Intent recommendedDetail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_reward_information.class.getName(), recommendedDetail.getComponent().getClassName());
        assertEquals(other, recommendedDetail.getStringExtra("infoid"));
        // an answer opens its detail for a reader
        Intent detail = answerIntent(screen, "推荐星桥幕墙");
        assertEquals(Activity_answer_reward.class.getName(), detail.getComponent().getClassName());
        assertEquals(answer, detail.getStringExtra("answerinfoid"));
        assertEquals(61683, detail.getIntExtra("role", 0));
    }
}
