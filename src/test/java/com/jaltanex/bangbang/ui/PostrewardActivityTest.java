/*
 * Tests posting a reward through PostrewardActivity against the stub server, once with a price the
 * user's wealth covers and once with a price it does not. The first test refreshes app.userDetail
 * before building the form, fills the title, free-content and price fragments, and gets the
 * location from a faked CityActivity result. It then checks the stored row, the owner role on the
 * detail intent and the balance. The second test sets the location directly and checks that
 * nothing was stored or charged.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.qd.core.CrApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend.Row;

public class PostrewardActivityTest extends BangTestCase {

    @Test
    public void aRewardIsPostedAndOpensItsDetailAsTheOwner() {
        String uid = login();
        CrApplication app = (CrApplication) RuntimeEnvironment.getApplication();
        // userDetail is cleared so the waitFor below can tell when fetchUserInfo has finished;
        // otherwise a value left over from an earlier login could pass the wait at once.
        app.userDetail = null;
        AppInitializer.fetchUserInfo(app);
        waitFor(() -> app.userDetail != null);
        PostrewardActivity a = Robolectric.buildActivity(PostrewardActivity.class, new Intent()).setup().get();
        a.titleFragment.setTitle("求杭州商业项目负责人");
        a.unfreeFragment.setContent("需要项目负责人的联系方式和进度");
        a.sellFragment.setPrice("20");
        a.footerFragment.getView().findViewById(com.jaltanex.resources.R.id.bt_select_location).performClick();
        // The location button starts CityActivity for a result; receiveResult answers with a
        // "city" extra in the same way the picker does.
        ShadowActivity.IntentForResult city = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), city.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra("city", "杭州市"));
        a.confirmButton.performClick();
        // Posting is asynchronous, and the activity finishes only after the server has answered.
        waitFor(() -> a.isFinishing());
        Intent next = startedFor(a, Activity_reward_information.class);
        assertNotNull(next);
        // 61681 is the role fromHall in RewardInformationTest gives to a reward's own poster.
        assertEquals(61681, next.getIntExtra("role", 0));
        Row reward = server.backend.find(server.backend.infos, "id", next.getStringExtra("infoid"));
        assertEquals("求杭州商业项目负责人", reward.str("BiaoTi"));
        assertEquals("杭州市", reward.str("FaBuDiZhi"));
        assertEquals(20, reward.num("JinBiShu"));
        // 100 − 20 = 80: the balance of 100, which the refused test shows untouched, less the
        // price of 20.
        assertEquals(80, server.backend.user(uid).amount);
    }

    @Test
    public void aRewardAboveTheWealthIsRefusedWithTheTopUpDialog() {
        String uid = login();
        PostrewardActivity a = Robolectric.buildActivity(PostrewardActivity.class, new Intent()).setup().get();
        a.titleFragment.setTitle("求北京机场项目负责人");
        a.unfreeFragment.setContent("需要项目负责人的联系方式和进度");
        // 500 is more than the 100 the fresh login holds.
        a.sellFragment.setPrice("500");
        a.footerFragment.setLocationText("北京市");
        a.confirmButton.performClick();
        // the top-up dialog, shown after the progress dialog
        waitFor(() -> {
            // The latest dialog can still be the progress dialog, which may lack tv_content, so
            // the wait keeps polling until the top-up text appears.
            TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(com.jaltanex.resources.R.id.tv_content);
            return text != null && text.getText().toString().contains("财富值不足");
        });
        assertFalse(a.isFinishing());
        assertEquals(100, server.backend.user(uid).amount);
        assertEquals(null, server.backend.find(server.backend.infos, "BiaoTi", "求北京机场项目负责人"));
        assertTrue(a.confirmButton.isEnabled()); // the form can be sent again
    }
}
