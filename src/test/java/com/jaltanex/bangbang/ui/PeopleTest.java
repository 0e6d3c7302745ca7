/*
 * Builds the user-related screens with the extras their openers pass and checks them against the
 * stub server. These are the fans and follows lists, the page shown when there are no fans,
 * another user's profile, and the help centre. Each login switches the current account, so a test
 * either sets ConstantsPool.accountName or orders its logins so the last one is the viewer. Follow
 * changes are read back from the server's following set; list contents are read from the adapters
 * and through shows.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.jaltanex.bangbang.typetokens.UserApi;
import com.jaltanex.bangbang.ui.personalcenter.PersoninfoActivity;
import com.jaltanex.qd.ui.feed.PersonalBangEmptyActivity;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.FullscreenPictureActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Screens BeamUserStatsBar and the user centre open for a user: fans, follows, profile; and help. */
public class PeopleTest extends BangTestCase {

    /**
     * Uids come back from login as strings, but the screens' extras and the following set take
     * ints.
     */
    static int uid(String s) {
        return Integer.parseInt(s);
    }

    static View firstRow(ListView list) {
        // A list with headers counts its header rows first in its adapter, so the first data row
        // sits at the header count.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void myFansAreListedAndFollowedBackFromTheirRow() {
        String fan = login();
        String me = login();
        // The follow is made as the fan, so the account is switched to the fan first and back to
        // the viewer afterwards.
        ConstantsPool.accountName = fan;
        ApiClient.addGuanZhu(fan, uid(me));
        ConstantsPool.accountName = me;
        FansListActivity a = Robolectric.buildActivity(FansListActivity.class, new Intent()
                .putExtra("targetUid", uid(me)).putExtra("titleName", "我")).setup().get();
        waitFor(() -> a.adapter.getCount() == 1);
        assertTrue(shows(a.fansList, server.backend.user(fan).name));
        // The row's button toggles: this tap follows the fan back and the second tap unfollows.
        firstRow(a.fansList).findViewById(R.id.bt_fans_attention).performClick();
        waitFor(() -> server.backend.user(me).following.contains(uid(fan)));
        // Waiting for the row's attention flag makes sure the list has taken in the follow before
        // the button is tapped again.
        waitFor(() -> a.adapter.getFans(0).getIsattention() > 0);
        firstRow(a.fansList).findViewById(R.id.bt_fans_attention).performClick();
        waitFor(() -> !server.backend.user(me).following.contains(uid(fan)));
    }

    @Test
    public void withoutFansThePageOffersProfileQqGroupAndBang() {
        String me = login();
        FansListNoFansActivity a = Robolectric.buildActivity(FansListNoFansActivity.class, new Intent()
                .putExtra("targetUid", uid(me)).putExtra("bangCount", 0)).setup().get();
        a.findViewById(R.id.rl_fans_no_ziliao).performClick();
        assertEquals(PersoninfoActivity.class.getName(), started(a).getComponent().getClassName());
        a.findViewById(R.id.rl_fans_no_tradeshowcloud).performClick();
        Intent web = started(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The group link carries the viewer's uid as its query parameter.
        assertEquals("http://portal.example/Qqun.aspx?uid=" + me, web.getStringExtra("url"));
        a.findViewById(R.id.rl_fans_no_bang).performClick();
        assertEquals(PersonalBangEmptyActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void myFollowsAreListedAndAnUnfollowedUserLeavesTheList() {
        String other = login();
        // Logging in last leaves this user as the current account, the one that follows and then
        // unfollows.
        String me = login();
        ApiClient.addGuanZhu(me, uid(other));
        MyAttentionActivity a = Robolectric.buildActivity(MyAttentionActivity.class, new Intent()
                .putExtra("targetUid", uid(me))).setup().get();
        waitFor(() -> a.adapter.getCount() == 1);
        assertTrue(shows(a.attentionList, server.backend.user(other).name));
        firstRow(a.attentionList).findViewById(R.id.bt_fans_attention).performClick();
        waitFor(() -> !server.backend.user(me).following.contains(uid(other)));
        // the list is reloaded, and its empty first page shows the empty layout
        waitFor(() -> a.noAttentionLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, a.adapter.getCount());
    }

    @Test
    public void anotherUsersFollowsAreListedAndCanBeFollowed() {
        String followed = login();
        String other = login();
        ApiClient.addGuanZhu(other, uid(followed));
        // The viewer logs in last and follows nobody, so the row's button makes this viewer follow
        // the listed user.
        String me = login();
        OtherAttentionActivity a = Robolectric.buildActivity(OtherAttentionActivity.class, new Intent()
                .putExtra("targetUid", uid(other)).putExtra("titleName", "老王")).setup().get();
        // The title is the titleName extra with the follows suffix appended.
        assertEquals("老王的关注", text(a, R.id.title));
        waitFor(() -> a.fansAdapter.getCount() == 1);
        assertTrue(shows(a.listView, server.backend.user(followed).name));
        firstRow(a.listView).findViewById(R.id.bt_fans_attention).performClick();
        waitFor(() -> server.backend.user(me).following.contains(uid(followed)));
    }

    @Test
    public void anotherUsersProfileIsShownAndItsPictureOpensFullScreen() {
        String other = login();
        // Sets job info for the user just logged in; the null area is what leaves that field empty
        // below.
        UserApi.updateJobInfo("项目经理", "工程部", "华东建设", null);
        // A second login makes someone else the viewer of this profile.
        login();
        OtherPersonalInfoActivity a = Robolectric.buildActivity(OtherPersonalInfoActivity.class, new Intent()
                .putExtra("targetUid", uid(other))).setup().get();
        String name = server.backend.user(other).nick;
        waitFor(() -> text(a, R.id.tv_personal_name).equals(name));
        assertEquals(name + "的资料", text(a, R.id.title));
        assertEquals("华东建设", text(a, R.id.tv_personal_company));
        assertEquals("项目经理", text(a, R.id.tv_personal_position));
        // the area was never set: it stays empty and the fields after it are still filled
        assertEquals("", text(a, R.id.tv_personal_area));
        // Gender and age come from the profile that login sets: gender "1" shows as male, and a
        // 1980 birth year gives the current year minus 1980.
        assertEquals("男", text(a, R.id.tv_personal_gender));
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1980), text(a, R.id.tv_personal_age));
        a.findViewById(R.id.iv_personal_pic).performClick();
        Intent full = startedFor(a, FullscreenPictureActivity.class);
        // The full-screen picture url is built from the user's uid.
        assertEquals("http://pic.example/p/" + other + ".png", full.getStringExtra("url"));
    }

    @Test
    public void theHelpCentreListsQuestionsWhoseAnswersOpenAsPages() {
        HelpCenterActivity a = Robolectric.buildActivity(HelpCenterActivity.class, new Intent()).setup().get();
        ExpandableListView list = a.helpList;
        // The help list loads three groups from the server before it is checked.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        assertTrue(shows(list, "悬赏"));
        list.expandGroup(0);
        // getChildView builds the row as the list would show it, so clicking it runs the row's own
        // listener.
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertTrue(shows(child, "如何发布悬赏？"));
        child.performClick();
        Intent page = started(a);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://help.example/BangZhuZhongXin/BangZhuInfo?id=100", page.getStringExtra("url"));
        // The answer text is only on the web page; the list does not show it inline.
        assertFalse(shows(list, "在帮帮首页点发布"));
    }
}
