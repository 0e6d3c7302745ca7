/*
 * This test builds one reward and one answer on the test server as two accounts. It then opens the
 * reward's detail screen as its asker, with the extras the my-rewards list passes. It checks the
 * answer row's text and the Intent its tap starts for a result, including values carried over from
 * the reward and from those launch extras.
 */
package com.jaltanex.bangbang.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.entity.AddAnswerResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The answers under a reward, one row each, on the reward's detail screen. */
public class RewardAnswersTest extends ServerTestCase {

    @Test
    public void theAskerSeesEachAnswerAndOpensItForResult() throws Exception {
        String asker = Bang.signIn("asker");
        String infoid = BangBangApi.addRewardInfo(null, null, "求混凝土供应商", "0", "北京", "10", "每月两千方", "2030-1-1",
                "建筑", "0", null).getInfoid();
        String helper = Bang.register("helper");
        AddAnswerResult answer = BangBangApi.addAnswer(infoid, "我司可供应", "0", "", "0", null, null);
        // register left helper current; restoring the asker makes the screen's viewer the reward's
        // owner.
        ConstantsPool.accountName = asker;
        // as the my-rewards list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_reward_information.class)
                .putExtra("infoid", infoid).putExtra("rewarderId", asker).putExtra("anonymous", 0)
                .putExtra("role", 61681).putExtra("sortAndType", "全部").putExtra("location", LocationHelper.currentCity);
        Activity_reward_information screen = Robolectric.buildActivity(Activity_reward_information.class, intent).setup().get();
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.lv_reward_answer_list);
        // The answer rows are children of this ViewGroup and only appear once loading completes,
        // so the test waits for them.
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getChildCount());
        assertEquals("我司可供应", ((TextView) rows.getChildAt(0).findViewById(R.id.accept_answer_content)).getText().toString());
        // The row title is the reward's title with the 回答： prefix.
        assertEquals("回答：求混凝土供应商", ((TextView) rows.getChildAt(0).findViewById(R.id.accept_answer_title)).getText().toString());

        rows.getChildAt(0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        // The answer screen is opened for a result with request code 2000.
        assertEquals(2000, next.requestCode);
        assertEquals(Activity_answer_reward.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(answer.getHuiyingid(), next.intent.getStringExtra("answerinfoid"));
        assertEquals(61681, next.intent.getIntExtra("role", 0));
        assertEquals(helper, next.intent.getStringExtra("answerId"));
        // price is the reward's amount "10", while leibie and location repeat the launch's
        // sortAndType and location extras.
        assertEquals("10", next.intent.getStringExtra("price"));
        assertEquals("全部", next.intent.getStringExtra("leibie"));
        assertEquals(LocationHelper.currentCity, next.intent.getStringExtra("location"));
    }
}
