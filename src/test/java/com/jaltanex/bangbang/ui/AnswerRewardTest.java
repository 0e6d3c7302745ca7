/*
 * Builds a reward with one answer on the stub server, then opens that answer in two ways. The
 * rewarder opens it from the reward's answer list; the answerer opens it from an intent built
 * here. The tests then drive the report menu, the follow-up question and the reply. Follow-up and
 * reply each open a child screen for result, and its save is checked on the server's answer row.
 * The result is then fed back to the answer screen, which must show the new text.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.personalcenter.TipOffActivity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.resources.R;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** One answer (Activity_answer_reward) as the rewarder opens it from the reward's answer list. */
public class AnswerRewardTest extends BangTestCase {

    /**
     * Set by rewardWithAnAnswer and read by openFromTheReward and the tests, so that helper must
     * run first.
     */
    String owner;
    String answerer;
    String rewardId;
    String answerId;

    /** A reward of owner's with one answer of answerer's; the owner is logged in. */
    void rewardWithAnAnswer(String title) throws Exception {
        owner = login();
        rewardId = postReward(title, "住宅", "天津", 10);
        // Logging in a second user also switches the current account, so the answer below is added
        // as the answerer.
        answerer = login();
        answerId = BangBangApi.addAnswer(rewardId, "开发商是某某地产", "0", "联系人张总 13900000000", "0",
                new HashMap<>(), new HashMap<>()).getHuiyingid();
        // Switching back makes the screens opened next act for the reward's owner.
        ConstantsPool.accountName = owner;
    }

    /** The owner taps the answer in the reward's answer list (request 2000). */
    Activity_answer_reward openFromTheReward() {
        Activity_reward_information reward = RewardInformationTest.open(
                RewardInformationTest.fromHall(hallItem(rewardId), owner));
        ViewGroup answers = (ViewGroup) reward.findViewById(R.id.lv_reward_answer_list);
        // The list fills after loading from the server, so the test waits before tapping the only
        // answer.
        waitFor(() -> answers.getChildCount() > 0);
        answers.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(reward).getNextStartedActivityForResult();
        assertEquals(2000, opened.requestCode);
        // The owner's tap passes role 61681; the third test passes 61682 when the answerer opens
        // their own answer.
        assertEquals(61681, opened.intent.getIntExtra("role", 0));
        // The answer screen is built from the captured intent exactly as the reward screen sent
        // it.
        Activity_answer_reward a = Robolectric.buildActivity(Activity_answer_reward.class, opened.intent).setup().get();
        waitFor(() -> shows(a, "开发商是某某地产"));
        return a;
    }

    @Test
    public void theRewarderOpensAnAnswerAndReportsIt() throws Exception {
        rewardWithAnAnswer("求天津住宅项目开发商");
        // the list under the answer recommends what is posted in the rewarder's city
        com.jaltanex.qd.util.LocationHelper.currentCity = "天津";
        Activity_answer_reward a = openFromTheReward();
        assertTrue(shows(a, "求天津住宅项目开发商"));
        a.findViewById(R.id.right_button).performClick();
        menu("举报");
        Intent report = startedFor(a, TipOffActivity.class);
        assertEquals(answerId, report.getStringExtra("infoid"));
        // The report carries the answer's id, not the reward's, and the origin "100".
        assertEquals("100", report.getStringExtra("from"));
    }

    @Test
    public void theRewarderAsksAFollowUpQuestion() throws Exception {
        rewardWithAnAnswer("求天津商业项目开发商");
        Activity_answer_reward a = openFromTheReward();
        a.findViewById(R.id.bt_questioning).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddquestionActivity.class.getName(), ask.intent.getComponent().getClassName());
        AddquestionActivity q = Robolectric.buildActivity(AddquestionActivity.class, ask.intent).setup().get();
        ((TextView) q.findViewById(R.id.et_question_input)).setText("张总负责哪一期？");
        q.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> q.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());
        // The question is stored on the answer row itself, in zhuiwenwenti.
        assertEquals("张总负责哪一期？", server.backend.find(server.backend.answers, "id", answerId).str("zhuiwenwenti"));
        // Delivering the OK result is what makes the answer screen reload and show the question.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, null);
        waitFor(() -> shows(a, "张总负责哪一期？"));
    }

    @Test
    public void theAnswererRepliesToTheFollowUp() throws Exception {
        rewardWithAnAnswer("求天津工业项目开发商");
        // The follow-up is added through the API while the owner is still the current account,
        // before switching to the answerer.
        BangBangApi.addRewardFollowUp(answerId, "二期由谁负责？");
        ConstantsPool.accountName = answerer;
        // MyAnswerItemClickListener's intent: one's own answer, role 61682
        Activity_answer_reward a = Robolectric.buildActivity(Activity_answer_reward.class, new Intent()
                .putExtra("answerinfoid", answerId).putExtra("answerId", answerer).putExtra("role", 61682)
                .putExtra("titleforReward", "求天津工业项目开发商").putExtra("leibie", "全部")
                .putExtra("isanonymous", false).putExtra("location", "天津").putExtra("rewardId", owner)).setup().get();
        assertEquals("我的回答", text(a, R.id.title));
        waitFor(() -> shows(a, "二期由谁负责？"));
        a.findViewById(R.id.bt_reply).performClick();
        ShadowActivity.IntentForResult reply = shadowOf(a).getNextStartedActivityForResult();
        ReplyquestionActivity r = Robolectric.buildActivity(ReplyquestionActivity.class, reply.intent).setup().get();
        ((TextView) r.findViewById(R.id.et_reply_input)).setText("二期也是张总");
        r.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> r.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        // The reply is stored on the same answer row, in zhuiwenhuida.
        assertEquals("二期也是张总", server.backend.find(server.backend.answers, "id", answerId).str("zhuiwenhuida"));
        shadowOf(a).receiveResult(reply.intent, Activity.RESULT_OK, null);
        waitFor(() -> shows(a, "二期也是张总"));
    }
}
