/*
 * Drives the project list screens under Robolectric against the test server and checks their rows
 * and footer paging. Each test logs a new user in with LoggedIn.as, seeds server state through
 * UserApi, builds the activity, and then calls loaded to wait for the expected row count.
 * clickFooter requests the next page, and later waits read the grown list from the same adapter.
 * infoAdapter is package-visible and is reused by LabelFilterTest.
 */
package com.jaltanex.qd.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.CollectionsActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.usercenter.HistoryActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Lists of engineering projects: the main list, collections and browse history, each paged by its footer. */
public class InfoListTest extends ServerTestCase {

    /**
     * Once a header or footer is added, the ListView wraps its adapter in a HeaderViewListAdapter,
     * so the cast to InfoAdapter needs the wrapped one. A bare adapter is returned as it is.
     */
    static InfoAdapter infoAdapter(ListView list) {
        ListAdapter rows = list.getAdapter();
        return (InfoAdapter) (rows instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) rows).getWrappedAdapter() : rows);
    }

    static InfoAdapter loaded(ListView list, int rows) {
        // Both conditions are needed: the count alone could match before the footer is attached,
        // and the wrapper check alone could pass before the page arrives. After the footer click,
        // for example, it waits for 20 rows: the first page of 10 plus the second.
        waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter && infoAdapter(list).getCount() == rows);
        return infoAdapter(list);
    }

    static void clickFooter(InfoAdapter adapter) {
        // Fails at once if the footer already shows the no-more caption, because a click would
        // then load nothing and the following wait would only time out.
        assertEquals("加载更多", adapter.footerHelper.footerbutton.getText().toString());
        adapter.footerHelper.footerbutton.performClick();
    }

    @Test
    public void theMainListShowsQualityBadgesAndUnreadDotsAndPages() {
        LoggedIn.as("info1");
        // Fetches project 5001's full info for this user before the list is built; the read
        // indicator asserted on the rows below depends on this server-side state.
        UserApi.getFullInfo("5001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ListView list = (ListView) main.findViewById(R.id.list);
        InfoAdapter adapter = loaded(list, 10);
        View first = adapter.getView(0, null, list);
        assertEquals("北京住宅项目1期", ((TextView) first.findViewById(R.id.tv_info_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_you).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.iv_shoufa).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_hasread).getVisibility());
        View second = adapter.getView(1, null, list);
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_shoufa).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_you).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_hasread).getVisibility());
        // The footer click appends page two to the same adapter, so position 0 is still the first
        // project and position 14 lies in the new page.
        clickFooter(adapter);
        loaded(list, 20);
        assertEquals("北京住宅项目1期", adapter.getInfo(0).getTitle());
        assertEquals("广州商业项目15期", adapter.getInfo(14).getTitle());
    }

    @Test
    public void theCollectionsFooterPagesTheCollections() {
        LoggedIn.as("info2");
        // Collects projects 5020 down to 5010, eleven in all, so the first page holds ten and the
        // second just one. 5010, collected last, heads the list, and 5020 ends up alone on page
        // two. The result "1" is checked for each call.
        for (int id = 5020; id >= 5010; id--) {
            assertEquals("1", UserApi.keepNews(id).result);
        }
        // Browses a project that is not collected; the counts of 10 and 11 below show it stays out
        // of the collections list.
        UserApi.getFullInfo("5030");
        CollectionsActivity screen = Robolectric.buildActivity(CollectionsActivity.class,
                new Intent().setClass(RuntimeEnvironment.getApplication(), CollectionsActivity.class)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list);
        InfoAdapter adapter = loaded(list, 10);
        assertEquals("5010", adapter.getInfo(0).getNewsid());
        clickFooter(adapter);
        loaded(list, 11);
        assertEquals("5020", adapter.getInfo(10).getNewsid());
        // Once the last row has loaded, the footer switches to the no-more caption.
        assertEquals("没有更多了", adapter.footerHelper.footerbutton.getText().toString());
    }

    @Test
    public void theHistoryListsBrowsedProjectsNewestFirstAndTellsItIsLoaded() {
        LoggedIn.as("info3");
        // 5007 is browsed after 5003 and is expected first, since history is newest first.
        UserApi.getFullInfo("5003");
        UserApi.getFullInfo("5007");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class,
                new Intent().setClass(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list);
        InfoAdapter adapter = loaded(list, 2);
        assertEquals("5007", adapter.getInfo(0).getNewsid());
        assertEquals("5003", adapter.getInfo(1).getNewsid());
        assertEquals("没有更多了", adapter.footerHelper.footerbutton.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
        // The shadow application records every broadcast intent, so the check scans them for the
        // history action sent once the list has loaded.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.17heli.history".equals(i.getAction())));
    }

    @Test
    public void anEmptyHistoryEndsThePagingAtOnce() {
        LoggedIn.as("info4");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class,
                new Intent().setClass(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
        // The adapter field is read directly because with zero rows there is no count for loaded
        // to wait on; the footer caption is the only sign that the empty page has arrived.
        InfoAdapter adapter = screen.adapter;
        waitFor(() -> "没有更多了".equals(adapter.footerHelper.footerbutton.getText().toString()));
        assertEquals(0, adapter.getCount());
    }
}
