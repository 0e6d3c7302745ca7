/*
 * Exercises the user-centre features between two users on one server: profile visits, follows, a
 * user's posted feed and the message board. The current user is switched by writing
 * ConstantsPool.accountName and accountToken: login registers a new user and makes them current,
 * and loginAs switches back to an existing one. A test acts as one user, then switches to the
 * other to check what they see. Before clicking, it waits on text in the centre's header and stats
 * bar that only appears once the server replies.
 */
package com.jaltanex.qd.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.FansListActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.GuestActivity;
import com.jaltanex.qd.ui.MessageBoardDetailActivity;
import com.jaltanex.qd.ui.feed.BeamUserCentreActivity;
import com.jaltanex.qd.ui.feed.LeaveMessageActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * MemberProfile, FollowFans, UserFeedStats and MessageBoard: the calls behind the user centre,
 * the fans and visitors lists and the message board, between two users.
 */
public class PeopleTest extends ServerTestCase {

    /**
     * The muid comes back as text and is returned as an int, the type used for the "targetUid"
     * extra and compared with the server's visit and message records.
     */
    private static int login(String name) {
        ConstantsPool.accountName = UserApi.register(name, "secret5").getMuid();
        ConstantsPool.accountToken = name;
        return Integer.parseInt(ConstantsPool.accountName);
    }

    private static void loginAs(int uid, String name) {
        ConstantsPool.accountName = String.valueOf(uid);
        ConstantsPool.accountToken = name;
    }

    /**
     * Unwraps a HeaderViewListAdapter so that the row count excludes header and footer views.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /**
     * The centre screen shows the user given as the int "targetUid" extra.
     */
    private static BeamUserCentreActivity centreOf(int uid) {
        Intent intent = new Intent("com.jaltanex.qd.BeamUserCentre").putExtra("targetUid", uid)
                .setClass(RuntimeEnvironment.getApplication(), BeamUserCentreActivity.class);
        return Robolectric.buildActivity(BeamUserCentreActivity.class, intent).setup().get();
    }

    private static Button stats(BeamUserCentreActivity centre, int id) {
        // Searches from the root view of the bangbang button; that button must already exist or
        // the lookup throws before any stats button is tried.
        return (Button) centre.findViewById(R.id.bt_bangbang).getRootView().findViewById(id);
    }

    @Test
    public void aVisitedProfileShowsTheUserAndTheOwnerSeesTheVisitor() {
        String owner = "owner" + System.nanoTime(), visitor = "visitor" + System.nanoTime();
        int ownerId = login(owner);
        // The visitor registers second and so is current when the owner's centre opens; the server
        // then records a visit with the visitor's uid as vuid.
        int visitorId = login(visitor);
        BeamUserCentreActivity seen = centreOf(ownerId);
        TextView name = (TextView) seen.getUserModel().getHeaderView().findViewById(R.id.tv_name);
        waitFor(() -> owner.equals(name.getText().toString()));
        assertEquals(visitorId, server.backend.visits.get(0).num("vuid"));

        loginAs(ownerId, owner);
        BeamUserCentreActivity mine = centreOf(ownerId);
        // the bar opens the list only once the user and the counts have loaded
        TextView myName = (TextView) mine.getUserModel().getHeaderView().findViewById(R.id.tv_name);
        // The visitors button text starts with the count, so a leading 1 means the single visit
        // has been counted.
        waitFor(() -> owner.equals(myName.getText().toString()) && stats(mine, R.id.bt_visitors) != null
                && stats(mine, R.id.bt_visitors).getText().toString().startsWith("1"));
        stats(mine, R.id.bt_visitors).performClick();
        // The started intent is pointed at GuestActivity, keeping its extras, and the visitors
        // list is built from it.
        Intent visitors = shadowOf(mine).getNextStartedActivity().setClass(mine, GuestActivity.class);
        GuestActivity guests = Robolectric.buildActivity(GuestActivity.class, visitors).setup().get();
        ListView list = (ListView) guests.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && rows(list).getCount() == 1);
    }

    @Test
    public void followingAUserMakesYouOneOfTheirFans() {
        String star = "star" + System.nanoTime();
        int starId = login(star);
        // The fan registers last, so the fan is the current user when the star's centre opens.
        int fanId = login("fan" + System.nanoTime());
        BeamUserCentreActivity centre = centreOf(starId);
        Button follow = (Button) centre.getUserModel().getHeaderView().findViewById(R.id.bt_follow);
        // The button shows the follow caption once the relation loads and switches to the unfollow
        // caption after the click. The server must then list the star in the fan's following set.
        waitFor(() -> "关注".equals(follow.getText().toString()));
        follow.performClick();
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        assertTrue(server.backend.users.get(fanId).following.contains(starId));

        // the bar opens the list only once the user and the counts have loaded
        TextView name = (TextView) centre.getUserModel().getHeaderView().findViewById(R.id.tv_name);
        // Waits until the fans button shows more than its bare label, meaning the count has been
        // filled in ahead of the 粉丝 suffix.
        waitFor(() -> star.equals(name.getText().toString()) && stats(centre, R.id.bt_fans) != null
                && stats(centre, R.id.bt_fans).getText().toString().endsWith("粉丝") && !"粉丝".equals(stats(centre, R.id.bt_fans).getText().toString()));
        stats(centre, R.id.bt_fans).performClick();
        Intent fans = shadowOf(centre).getNextStartedActivity();
        FansListActivity list = Robolectric.buildActivity(FansListActivity.class, fans).setup().get();
        ListView fansList = (ListView) list.findViewById(R.id.list_fans);
        waitFor(() -> fansList.getAdapter() != null && rows(fansList).getCount() == 1);
    }

    @Test
    public void aUsersFeedShowsWhatTheyPostedAndTheirCounts() throws Exception {
        int author = login("author" + System.nanoTime());
        // The author is current when posting, so the post is theirs. The reader then opens the
        // author's centre, whose bangbang count starts with 1 and whose feed holds one row.
        BangBangApi.addRewardInfo(null, null, "求购水泥", "0", "北京", "10", "急需", "2030-1-1", "建筑", "0", null);
        login("reader" + System.nanoTime());
        BeamUserCentreActivity centre = centreOf(author);
        waitFor(() -> stats(centre, R.id.bt_bangbang) != null && stats(centre, R.id.bt_bangbang).getText().toString().startsWith("1"));
        ListView feed = (ListView) centre.findViewById(R.id.list);
        waitFor(() -> rows(feed).getCount() == 1);
    }

    @Test
    public void aMessageLeftOnABoardIsListedForItsOwner() {
        String owner = "board" + System.nanoTime();
        int ownerId = login(owner);
        login("guest" + System.nanoTime());
        // The same board intent is used by both users; only the current login differs between the
        // two screens.
        Intent board = new Intent("com.jaltanex.qd.MessageBoard").putExtra("targetUid", ownerId)
                .setClass(RuntimeEnvironment.getApplication(), MessageBoardDetailActivity.class);
        MessageBoardDetailActivity theirs = Robolectric.buildActivity(MessageBoardDetailActivity.class, board).setup().get();
        // The right button starts the leave-message screen for result; that screen's own right
        // button sends the text.
        theirs.findViewById(R.id.right_button).performClick();
        LeaveMessageActivity leave = Robolectric.buildActivity(LeaveMessageActivity.class,
                shadowOf(theirs).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) leave.findViewById(R.id.et_content)).setText("想和您合作");
        leave.findViewById(R.id.right_button).performClick();
        waitFor(() -> !server.backend.messages.isEmpty());
        // The stored message's puid is the board owner's uid, so the message went to the board
        // that was open.
        assertEquals(ownerId, server.backend.messages.get(0).num("puid"));

        // Switched back to the owner, the same board must list the one message.
        loginAs(ownerId, owner);
        MessageBoardDetailActivity mine = Robolectric.buildActivity(MessageBoardDetailActivity.class, board).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && rows(list).getCount() == 1);
    }
}
