/*
 * Exercises the main screen's project feed: switching between the national and city lists, the
 * banner pager at the top of the list, and the offline path. Offline, the screen shows the kept
 * city list and reloads when connectivity returns. switchTo clicks a city button and waits until a
 * new EngineerListFragment has replaced the old one and its progress bar is gone. distinct asserts
 * that no project is listed twice. banner waits for the ad pager to build a page before reaching
 * its image. Each test begins with Screens.reset, so static login and menu state from other tests
 * does not leak in.
 */
package com.jaltanex.qd.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.resources.R;

import java.time.Duration;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProjectFeedTest extends ServerTestCase {

    @Before
    public void reset() {
        Screens.reset();
    }

    @Test
    public void theLocalEntryListsTheCitysProjectsUnderTheBannerAndOpensOne() {
        MainActivity main = Screens.startMain();
        EngineerListFragment national = Screens.content(main, EngineerListFragment.class);
        // The national list is the default content; its full count is taken only once its loading
        // has ended.
        waitFor(() -> national.progressBar.getVisibility() == View.GONE);
        int all = national.adapter.getCount();
        // The city is set on the static LocationHelper field before the location button is
        // clicked, and the city list filters by it.
        LocationHelper.currentCity = "上海";
        EngineerListFragment first = switchTo(main, R.id.rb_location);
        // back and forth between the cities, each project stands once
        assertEquals(all, distinct(switchTo(main, R.id.rb_whole)));
        EngineerListFragment local = switchTo(main, R.id.rb_location);
        // A second visit to the city list must show the same count with no duplicates, so
        // returning to it does not append its page again.
        assertEquals(first.adapter.getCount(), distinct(local));
        XListView list = (XListView) local.getView().findViewById(R.id.list);
        assertTrue(local.adapter.getCount() > 2);
        // the banner header is on the list, and only the city's projects are listed
        assertTrue(list.getHeaderViewsCount() > 1);
        for (EngineeringInfo info : local.adapter.infos) {
            assertTrue(info.getTitle().startsWith("上海"));
        }
        // The first real row sits after all the header rows, the banner included, so it is
        // infos.get(0).
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(local.adapter.infos.get(0).getTitle(), detail.getStringExtra("title"));
    }

    /** Switches the list with the menu's city button, once the new list's first page is in. */
    private static EngineerListFragment switchTo(MainActivity main, int button) {
        // The fragment is captured before the click so the wait can tell the new one apart; the
        // reference comparison works because each switch commits a new instance.
        EngineerListFragment before = Screens.content(main, EngineerListFragment.class);
        main.findViewById(button).performClick();
        waitFor(() -> Screens.content(main, EngineerListFragment.class) != before);
        EngineerListFragment list = Screens.content(main, EngineerListFragment.class);
        // The progress bar going away marks the new list's first page as loaded, so its adapter
        // can be read.
        waitFor(() -> list.progressBar.getVisibility() == View.GONE);
        return list;
    }

    /** How many rows the list shows, each project counted once. */
    private static int distinct(EngineerListFragment list) {
        HashSet<String> titles = new HashSet<>();
        for (EngineeringInfo info : list.adapter.infos) {
            // The key is newsid and title concatenated, so two rows with the same id and title
            // count once. Any duplicate makes the set smaller than the adapter count, and the
            // assert fails.
            titles.add(info.getNewsid() + info.getTitle());
        }
        assertEquals(list.adapter.getCount(), titles.size());
        return titles.size();
    }

    static ImageView banner(MainActivity main) {
        EngineerListFragment feed = Screens.content(main, EngineerListFragment.class);
        // The ad pager builds its pages only after the feed loads, so this waits for a child
        // before reaching its image view.
        waitFor(() -> feed.adPager.getChildCount() > 0);
        return (ImageView) feed.adPager.getChildAt(0).findViewById(R.id.imgView);
    }

    @Test
    public void aBannerOpensTheMembersActivityPageForTheLoggedInUser() {
        String uid = Screens.login("banner");
        MainActivity main = Screens.startMain();
        banner(main).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://members.example/gczzbhdlist.aspx?uid=" + uid, web.getStringExtra("url"));
        assertEquals("会员活动", web.getStringExtra("title"));
        // swiping to the second banner builds the third (another page); the second still opens its own
        EngineerListFragment feed = Screens.content(main, EngineerListFragment.class);
        // setCurrentItem with false jumps without animation. The pager then holds three children,
        // one on each side of page 1.
        feed.adPager.setCurrentItem(1, false);
        waitFor(() -> feed.adPager.getChildCount() == 3);
        feed.adPager.getChildAt(1).findViewById(R.id.imgView).performClick();
        assertEquals("http://members.example/gczzbhdlist.aspx?uid=" + uid, shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aBannerAsksALoggedOutUserToLogInAndOpensTheMenu() {
        MainActivity main = Screens.startMain();
        banner(main).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Confirming the dialog opens the sliding menu for login and starts no activity; the null
        // next-started intent below shows that.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.getSlidingMenu().isBehindShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void offlineTheCityListComesFromTheCacheAndReloadsWhenTheNetworkReturns() {
        MainActivity first = Screens.startMain();
        EngineerListFragment online = Screens.content(first, EngineerListFragment.class);
        waitFor(() -> online.adapter.getCount() > 2);
        String top = online.adapter.infos.get(0).getTitle();
        // leaving the screen keeps the list under the city
        first.getSupportFragmentManager().beginTransaction().remove(online).commit();
        first.getSupportFragmentManager().executePendingTransactions();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = cm.getActiveNetworkInfo();
        // The active network is saved before it is cleared so it can be restored later; null makes
        // the app see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A second main screen starts offline and must show the no-network tip and the top project
        // kept from the first screen.
        MainActivity offline = Screens.startMain();
        EngineerListFragment cached = Screens.content(offline, EngineerListFragment.class);
        assertEquals(View.VISIBLE, cached.tipView.getVisibility());
        assertEquals("没有开启网络", cached.tipView.getText().toString());
        assertEquals(top, cached.adapter.infos.get(0).getTitle());

        shadowOf(cm).setActiveNetworkInfo(up);
        // The rows are cleared first, so the later count can only come from a fresh load triggered
        // by the broadcast.
        cached.adapter.infos.clear();
        offline.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // This advances the main looper's clock by one second, so any delayed reload posted by the
        // connectivity receiver gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> cached.adapter.getCount() > 2);
        assertEquals(View.GONE, cached.tipView.getVisibility());
        assertEquals(top, cached.adapter.infos.get(0).getTitle());
    }
}
