/*
 * Exercises another user's centre, its header (name, position, follow button, avatar) and its
 * stats bar, and also the message board rows that link back to a centre. Before each test, two
 * fresh users are logged in through Screens and ConstantsPool is pointed at "me", so every request
 * runs as the viewer while "other" is the one being viewed. Screens are reached by implicit
 * actions resolved through the package manager. Activities a click would launch are only read from
 * Robolectric's record of started intents and are never run.
 */
package com.jaltanex.qd.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MessageBoardDetailActivity;
import com.jaltanex.qd.ui.feed.BeamUserCentreActivity;
import com.jaltanex.qd.ui.feed.PersonalBangEmptyActivity;
import com.jaltanex.qd.ui.fragment.Screens;
import com.jaltanex.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Another user's centre (header, stats bar) and message board rows, seen by a logged-in user. */
public class BeamUserCentreTest extends ServerTestCase {

    /**
     * The counter is static because JUnit makes a new instance for each test; it gives every
     * test's pair of users names that do not repeat within a run.
     */
    static int made;
    String me;
    String other;

    @Before
    public void twoUsers() {
        Screens.reset();
        made++;
        other = Screens.login("other" + made);
        // Account name and token are set after both logins so the viewer is "me", whatever the
        // logins left in ConstantsPool.
        me = Screens.login("me" + made);
        ConstantsPool.accountName = me;
        ConstantsPool.accountToken = "me" + made;
    }

    /** As the right menu's and a message row's user-centre clicks start it. */
    BeamUserCentreActivity centreOf(String uid) {
        // The centre reads targetUid as an int, so the string uid is parsed here.
        Intent intent = new Intent("com.jaltanex.qd.BeamUserCentre").putExtra("targetUid", Integer.parseInt(uid));
        // Resolving the action and setting the resulting component checks that the manifest maps
        // this action to an activity, and gives buildActivity an explicit intent.
        intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        BeamUserCentreActivity centre = Robolectric.buildActivity(BeamUserCentreActivity.class, intent).setup().get();
        // The method returns only once the header has its user info, so callers can read the
        // header's views directly.
        waitFor(() -> centre.getUserModel().getUserInfo() != null);
        return centre;
    }

    @Test
    public void theHeaderShowsTheUserAndTogglesTheFollow() {
        BeamUserCentreActivity centre = centreOf(other);
        UserCenterHeader header = centre.getUserModel();
        assertEquals("other" + made, header.tvName.getText().toString());
        assertEquals("工程师", header.tvPosition.getText().toString());
        assertEquals("关注", header.followButton.getText().toString());
        // Each click flips isFollowing and the label. The isGuanZhu query checks the server's
        // state as well ("1" after following, "0" after unfollowing), not just the button.
        header.followButton.performClick();
        waitFor(() -> header.isFollowing);
        assertEquals("取消关注", header.followButton.getText().toString());
        assertEquals("1", ApiClient.isGuanZhu(Integer.parseInt(other)).result);
        header.followButton.performClick();
        waitFor(() -> !header.isFollowing);
        assertEquals("0", ApiClient.isGuanZhu(Integer.parseInt(other)).result);
        header.avatarView.performClick();
        // getNextStartedActivity returns the intent the avatar click recorded, without starting
        // that activity.
        Intent profile = shadowOf(centre).getNextStartedActivity();
        assertEquals(Integer.parseInt(other), profile.getIntExtra("targetUid", 0));
    }

    @Test
    public void aFollowedUsersHeaderStartsFollowedAndOwnHeaderOffersTheShowcase() {
        // Following is set through the API before the centre opens, so the header has to read its
        // starting state from the server.
        ApiClient.addGuanZhu(me, Integer.parseInt(other));
        UserCenterHeader followed = centreOf(other).getUserModel();
        waitFor(() -> followed.isFollowing);
        assertEquals("取消关注", followed.followButton.getText().toString());
        BeamUserCentreActivity own = centreOf(me);
        // On one's own centre the follow button is INVISIBLE: it keeps its layout space but cannot
        // be seen.
        assertEquals(android.view.View.INVISIBLE, own.getUserModel().followButton.getVisibility());
        own.getUserModel().showbizButton.performClick();
        // The showcase page's URL carries the viewer's own uid as its openid parameter.
        assertEquals("http://app.example/qyhy/publishAiring.aspx?openid=" + me,
                shadowOf(own).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theStatsBarCountsTheUsersThingsAndOpensTheirLists() {
        ApiClient.addGuanZhu(me, Integer.parseInt(other));
        BeamUserCentreActivity centre = centreOf(other);
        // The stats bar fills in after the header loads, so the test waits for the button to exist
        // and then for the fan count to start with "1". The one fan is "me", from the follow
        // above.
        waitFor(() -> centre.findViewById(R.id.bt_fans) != null
                && ((Button) centre.findViewById(R.id.bt_fans)).getText().toString().startsWith("1"));
        assertEquals("1\n粉丝", ((Button) centre.findViewById(R.id.bt_fans)).getText().toString());
        // The label is the count, a newline, then the caption; with no posts it reads "0\n帮帮".
        assertEquals("0\n帮帮", ((Button) centre.findViewById(R.id.bt_bangbang)).getText().toString());
        // With no items the bangbang button opens the empty-list screen for the viewed user,
        // passing that user's uid as puid.
        centre.findViewById(R.id.bt_bangbang).performClick();
        Intent empty = shadowOf(centre).getNextStartedActivity();
        assertEquals(PersonalBangEmptyActivity.class.getName(), empty.getComponent().getClassName());
        assertEquals(other, empty.getStringExtra("puid"));
        assertEquals(61683, empty.getIntExtra("role", 0));
        centre.findViewById(R.id.bt_messages).performClick();
        Intent board = shadowOf(centre).getNextStartedActivity();
        // The board opens through an implicit action; resolving it confirms the action maps to
        // MessageBoardDetailActivity.
        assertEquals("com.jaltanex.qd.MessageBoard", board.getAction());
        assertEquals(MessageBoardDetailActivity.class.getName(),
                board.resolveActivity(centre.getPackageManager()).getClassName());
    }

    @Test
    public void aMessageRowShowsTheMessageAndItsNameOpensThatUsersCentre() {
        // a reply on the other user's board, answering me: its row names me as the one answered
        ApiClient.addLiuYan(Integer.parseInt(other), Integer.parseInt(me), "请问项目进展如何", false);
        Intent intent = new Intent("com.jaltanex.qd.MessageBoard").putExtra("targetUid", Integer.parseInt(other));
        intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        MessageBoardDetailActivity board = Robolectric.buildActivity(MessageBoardDetailActivity.class, intent).setup().get();
        // The board's list is found by type from the window's root view instead of by id.
        ListView list = Screens.find(board.getWindow().getDecorView(), ListView.class);
        waitFor(() -> Screens.shows(list, "请问项目进展如何"));
        // findViewById on the list returns the first matching row view, which is the single
        // message added above.
        TextView replyTo = (TextView) list.findViewById(R.id.tv_reply_to_user);
        replyTo.performClick();
        Intent centre = shadowOf(board).getNextStartedActivity();
        assertEquals("com.jaltanex.qd.BeamUserCentre", centre.getAction());
        // The centre opened from the row belongs to "me", the user the reply answers, not to the
        // board's owner.
        assertEquals(Integer.parseInt(me), centre.getIntExtra("targetUid", 0));
        assertEquals(BeamUserCentreActivity.class.getName(), centre.resolveActivity(board.getPackageManager()).getClassName());
    }
}
