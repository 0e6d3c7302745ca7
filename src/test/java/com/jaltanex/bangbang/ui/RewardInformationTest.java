/*
 * Tests the reward detail screen, Activity_reward_information, as seen by the poster and by other
 * users, against the stub server. Most tests post rewards under one login, switch to a second
 * login as the viewer, and open the screen with the intent fromHall rebuilds from the hall item.
 * open waits for rewardFragment.loaded before anything is checked. Actions go through buttons or
 * the right-button menu (menu(label)), and their effects are checked in server.backend tables,
 * toasts, or the intents the screen starts. Where the owner must act after another login,
 * ConstantsPool.accountName is set back to the owner's id.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.personalcenter.TipOffActivity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.PreferenceStore;

import com.jaltanex.bangbang.utils.DraftDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend.Row;

public class RewardInformationTest extends BangTestCase {

    /** The intent the hall's RewardInfoClickListener builds for the logged-in user. */
    static Intent fromHall(SaleOrRewardInfoItem item, String me) {
        // Ids go in as strings, and the role is 61681 only when me equals the item's USER_ID,
        // otherwise 61683. This is why the owner tests reset accountName and pass the owner's id.
        return new Intent().putExtra("infoid", String.valueOf(item.id)).putExtra("sortAndType", item.leibie)
                .putExtra("location", item.FaBuDiZhi).putExtra("reward", item)
                .putExtra("rewarderId", String.valueOf(item.USER_ID))
                .putExtra("role", me.equals(String.valueOf(item.USER_ID)) ? 61681 : 61683);
    }

    static Activity_reward_information open(Intent intent) {
        Activity_reward_information a = Robolectric.buildActivity(Activity_reward_information.class, intent).setup().get();
        // Without this wait, the assertions would read the layout before the fetched reward fills
        // it.
        waitFor(() -> a.rewardFragment.loaded);
        return a;
    }

    @Test
    public void aViewerSeesTheRewardAndAnswersIt() throws Exception {
        login();
        // The first login posts and the second login becomes the viewer, so the screen opens with
        // role 61683.
        String id = postReward("求上海医院项目负责人", "医疗", "上海", 15);
        String me = login();
        Activity_reward_information a = open(fromHall(hallItem(id), me));
        assertEquals("悬赏信息", text(a, R.id.title));
        assertEquals("求上海医院项目负责人", text(a, R.id.tv_answer_title));
        assertEquals("15", text(a, R.id.tv_answer_wealth_value));
        assertEquals("上海", text(a, R.id.tv_answer_area));

        a.findViewById(R.id.bt_answer_this_question).performClick();
        ShadowActivity.IntentForResult answer = shadowOf(a).getNextStartedActivityForResult();
        // The answer form is started for a result with request code 4000.
        assertEquals(4000, answer.requestCode);
        InfoReplyActivity reply = Robolectric.buildActivity(InfoReplyActivity.class, answer.intent).setup().get();
        assertEquals("回答:求上海医院项目负责人", text(reply, R.id.tv_award_title));
        ((TextView) reply.findViewById(R.id.et_free_content)).setText("负责人姓王，在院办工作");
        ((TextView) reply.findViewById(R.id.et_content_of_charge)).setText("王先生电话：13800000000");
        reply.findViewById(R.id.bt_confirm_publish).performClick();
        // The reply starts the detail screen again only after the asynchronous post returns.
        // startedFor is therefore retried within a 10-second deadline, and assertNotNull fails if
        // it never happened.
        Intent back = null;
        long end = System.currentTimeMillis() + 10000;
        while (back == null && System.currentTimeMillis() < end) {
            waitFor(() -> true);
            back = startedFor(reply, Activity_reward_information.class);
        }
        assertNotNull(back);
        assertEquals(id, back.getStringExtra("infoid"));
        // The stored answer is keyed by infoID, carries the viewer's id in UID, and keeps the
        // charged text in ShouFeiXinXi.
        Row stored = server.backend.find(server.backend.answers, "infoID", id);
        assertEquals(me, stored.str("UID"));
        assertEquals("王先生电话：13800000000", stored.str("ShouFeiXinXi"));
    }

    @Test
    public void theDetailShowsRewarderAnswersRecommendationsAndInvitesFriends() throws Exception {
        String owner = login();
        // The category is given with surrounding commas, the form the category picker returns.
        String id = postReward("求广州地铁项目分包", ",交通,市政,", "广州", 10);
        String other = postReward("求广州地铁站装修队", "市政", "广州", 5);
        // This reward is in another city, so it must not appear among the recommendations, while
        // the Guangzhou one must.
        postReward("求北京地铁站装修队", "市政", "北京", 5);
        login();
        // The answer is added through the API under the second login, so it belongs to someone
        // other than the owner.
        BangBangApi.addAnswer(id, "分包方是某某建设公司", "0", "联系人李经理", "0", new HashMap<>(), new HashMap<>());
        // Switching back to the owner makes fromHall give role 61681, which brings the "我的悬赏"
        // title and the owner view.
        ConstantsPool.accountName = owner;
        Activity_reward_information a = open(fromHall(hallItem(id), owner));
        assertEquals("我的悬赏", text(a, R.id.title));
        waitFor(() -> shows(a, "分包方是某某建设公司") && shows(a, "求广州地铁站装修队"));
        assertFalse(shows(a, "求北京地铁站装修队"));
        assertTrue(shows(a, server.backend.user(owner).nick));
        a.findViewById(R.id.bt_invite_friend).performClick();
        // The shared SMS text ends with the reward id.
        assertTrue(smsOfShareDialog(a).endsWith(id));
    }

    @Test
    public void theOwnerRefreshesTakesDownAndRelists() throws Exception {
        String owner = login();
        String id = postReward("求深圳写字楼项目信息", "商业", "深圳", 10);
        login();
        // A later reward by another user pushes the owner's reward out of index 0 of infos. The
        // refresh passes once it is back at index 0.
        postReward("后来的悬赏", "商业", "深圳", 5);
        ConstantsPool.accountName = owner;
        Activity_reward_information a = open(fromHall(hallItem(id), owner));
        a.findViewById(R.id.right_button).performClick();
        menu("刷新");
        waitFor(() -> id.equals(server.backend.infos.get(0).str("id")));
        a.findViewById(R.id.right_button).performClick();
        menu("下架");
        // Taking it down sets XiaJiaZhuangTai to 1 on the stored row.
        waitFor(() -> server.backend.find(server.backend.infos, "id", id).num("XiaJiaZhuangTai") == 1);
        waitFor(() -> toasts().contains("下架成功"));
        a.findViewById(R.id.right_button).performClick();
        menu("编辑上架");
        Intent relist = startedFor(a, PostrewardActivity.class);
        // Relisting opens PostrewardActivity with "review" true, and the form fills in the stored
        // title and location.
        assertTrue(relist.getBooleanExtra("review", false));
        PostrewardActivity form = Robolectric.buildActivity(PostrewardActivity.class, relist).setup().get();
        waitFor(() -> form.titleFragment.getTitle().equals("求深圳写字楼项目信息"));
        assertEquals("深圳", form.footerFragment.getLocationText());
    }

    @Test
    public void aViewerFollowsAndUnfollowsTheReward() throws Exception {
        login();
        String id = postReward("求成都学校项目设计院", "教育", "成都", 10);
        String me = login();
        Activity_reward_information a = open(fromHall(hallItem(id), me));
        a.findViewById(R.id.right_button).performClick();
        menu("关注");
        // Following adds an infoFollows row for the reward id holding the viewer's uid;
        // unfollowing must remove it again.
        waitFor(() -> server.backend.find(server.backend.infoFollows, "infoid", id) != null);
        assertEquals(me, server.backend.find(server.backend.infoFollows, "infoid", id).str("uid"));
        waitFor(() -> toasts().contains("关注成功"));
        a.findViewById(R.id.right_button).performClick();
        menu("取消关注");
        waitFor(() -> server.backend.find(server.backend.infoFollows, "infoid", id) == null);
    }

    @Test
    public void aViewerReportsTheReward() throws Exception {
        login();
        String id = postReward("求杭州工厂项目信息", "工业", "杭州", 10);
        String me = login();
        Activity_reward_information a = open(fromHall(hallItem(id), me));
        a.findViewById(R.id.right_button).performClick();
        menu("举报");
        Intent report = startedFor(a, TipOffActivity.class);
        assertEquals(id, report.getStringExtra("infoid"));
        // A report from a reward detail sends from "10"; the sale detail sends "20".
        assertEquals("10", report.getStringExtra("from"));
    }

    @Test
    public void anAnswerLeftAsADraftIsPublishedFromTheDraftBox() throws Exception {
        login();
        String id = postReward("求武汉桥梁项目施工方", "市政", "武汉", 10);
        String me = login();
        Activity_reward_information a = open(fromHall(hallItem(id), me));
        a.findViewById(R.id.bt_answer_this_question).performClick();
        InfoReplyActivity reply = Robolectric.buildActivity(InfoReplyActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) reply.findViewById(R.id.et_free_content)).setText("施工方是某某路桥集团");
        ((TextView) reply.findViewById(R.id.et_content_of_charge)).setText("项目经理刘工 13700000000");
        // The picture picker's result is faked with one path in the "uri" list, so the draft has
        // exactly one file to keep.
        reply.findViewById(R.id.bt_picture_resource).performClick();
        shadowOf(reply).receiveResult(shadowOf(reply).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("uri", new ArrayList<>(Arrays.asList(Bang.picture().getPath()))));
        // Finishing with unsent content brings up a dialog, and its bt_green_take_amount button
        // leads to a saved draft and a finishing form.
        reply.finish();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_green_take_amount).performClick();
        assertTrue(reply.isFinishing());
        List<Draft> drafts = new DraftDao(reply).queryAll();
        // A reply draft is stored with whichType 30.
        assertEquals(30, drafts.get(0).whichType);
        // Draft files are kept in a PreferenceStore named after the account plus "freefiles",
        // under the draft's savedTime as a string.
        PreferenceStore<Map<String, File>> freeFiles = new PreferenceStore<>(reply, ConstantsPool.accountName + "freefiles");
        String filesKey = String.valueOf(drafts.get(0).savedTime);
        assertEquals(1, freeFiles.get(filesKey).size());

        // the draft box's DraftItemClickListener reopens it
        InfoReplyActivity again = Robolectric.buildActivity(InfoReplyActivity.class,
                new Intent().putExtra("_draftId", String.valueOf(drafts.get(0)._id))).setup().get();
        assertEquals("施工方是某某路桥集团", ((TextView) again.findViewById(R.id.et_free_content)).getText().toString());
        again.findViewById(R.id.bt_confirm_publish).performClick();
        waitFor(() -> again.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("项目经理刘工 13700000000", server.backend.find(server.backend.answers, "infoID", id).str("ShouFeiXinXi"));
        // Publishing from the draft deletes both the draft row and its files entry.
        assertTrue(new DraftDao(again).queryAll().isEmpty());
        assertNull(freeFiles.get(filesKey));
    }

    @Test
    public void aNewIntentShowsTheOtherRewardWithItsOwnAnonymity() throws Exception {
        String owner = login();
        String first = postReward("求郑州住宅项目信息", "住宅", "郑州", 5);
        // The second reward is posted straight through the API by the same owner, with arguments
        // the test expects to mark it anonymous.
        String second = BangBangApi.addRewardInfo("0", "", "匿名求郑州医院项目", "0", "郑州", "5", "详情请联系",
                "2030-1-1", "医疗", "1", new HashMap<>()).getInfoid();
        String me = login();
        String name = server.backend.user(owner).nick;
        ActivityController<Activity_reward_information> c = Robolectric.buildActivity(
                Activity_reward_information.class, fromHall(hallItem(first), me)).setup();
        waitFor(() -> c.get().rewardFragment.loaded && shows(c.get(), name));
        // newIntent reuses the same activity, so the rewarder name from the first reward must be
        // replaced by "匿名" and not left behind.
        c.newIntent(fromHall(hallItem(second), me));
        waitFor(() -> text(c.get(), R.id.tv_answer_title).equals("匿名求郑州医院项目") && shows(c.get(), "匿名"));
        assertFalse(shows(c.get(), name));
    }
}
