/*
 * Checks the lists and web pages that the left menu opens on the main screen, against the test
 * server. Each test starts MainActivity with Screens.startMain, clicks a menu entry and takes the
 * resulting fragment with Screens.content. It then waits on that fragment's adapter or on the
 * intents the clicks start. Server behaviour is steered through server.failing and read back
 * through server.backend and the API classes. The expected counts and ids therefore come from the
 * same backend the screens load from.
 */
package com.jaltanex.qd.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jaltanex.bangbang.ui.SearchSelectorActivity;
import com.jaltanex.bangbang.ui.SearchSelectorFragment;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.AddLabelActivity;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.SearchResultActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The left menu's lists and pages, started by a click on their menu entry. */
public class MainMenuTest extends ServerTestCase {

    /**
     * The app keeps login state and the right-menu flag in static fields that outlive a test.
     * Without this reset, an earlier test's state would change what the menu entries do.
     */
    @Before
    public void reset() {
        Screens.reset();
    }

    @Test
    public void theAdvancedFilterListsEveryProjectThenOnlyThoseOfThePickedStage() {
        MainActivity main = Screens.startMain();
        main.findViewById(R.id.rb_search).performClick();
        AdvancedFilterFragment filter = Screens.content(main, AdvancedFilterFragment.class);
        // A page holds ten rows; the next-page test below takes the list from 10 to 20. This test
        // needs the stage filter to return fewer than that first full page.
        waitFor(() -> filter.adapter.getCount() == 10);
        filter.stageButton.performClick();
        // The stage picker is a PopupWindow, not a dialog. It is read from the application
        // shadow's latest popup, and its ListView is found by walking the popup's content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView stages = Screens.find(popup.getContentView(), ListView.class);
        stages.performItemClick(null, 0, 0); // 立项
        assertEquals("立项", filter.stageButton.getText().toString());
        waitFor(() -> filter.adapter.getCount() > 0);
        // Each listed project's full record is fetched through the API to confirm its stage.
        // Together with the smaller count below, this shows the list was filtered and not just
        // reloaded.
        for (EngineeringInfo info : filter.adapter.infos) {
            assertEquals("立项", UserApi.getFullInfo(info.getNewsid()).getJieduan());
        }
        assertTrue(filter.adapter.getCount() < 10);
        // performItemClick takes a position that includes the header rows, so the first real row
        // is at getHeaderViewsCount() and maps to infos.get(0).
        filter.resultList.performItemClick(null, filter.resultList.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(filter.adapter.infos.get(0).getNewsid(), detail.getStringExtra("newsid"));
    }

    @Test
    public void aFailedNextPageOfTheAdvancedFilterIsAskedForAgain() throws Exception {
        MainActivity main = Screens.startMain();
        main.findViewById(R.id.rb_search).performClick();
        AdvancedFilterFragment filter = Screens.content(main, AdvancedFilterFragment.class);
        waitFor(() -> filter.adapter.getCount() == 10);
        // The last adapter position is the load-more footer. getView builds that view here so the
        // test can click it and read its text.
        View footer = filter.resultList.getAdapter().getView(filter.resultList.getAdapter().getCount() - 1, null, filter.resultList);
        server.failing = r -> "2".equals(r.get("Page")); // the server fails page 2, then is back
        // The finally clears the failure hook even if the wait times out, so a failing run here
        // does not leave later tests facing a broken server.
        try {
            footer.performClick();
            // When a page fails, the footer shows its no-more text, yet the next click below must
            // still ask for page 2.
            waitFor(() -> Screens.shows(footer, "没有更多了"));
        } finally {
            server.failing = null;
        }
        footer.performClick();
        // Rows 10 to 19 are page 2, so infos.get(10) must equal the first project the API returns
        // for page 2 with empty filters.
        waitFor(() -> filter.adapter.getCount() == 20);
        assertEquals(UserApi.searchProjectsFiltered(2, "", "", "").get(0).getNewsid(), filter.adapter.infos.get(10).getNewsid());
    }

    @Test
    public void theCollectionsListShowsWhatTheUserCollected() {
        Screens.login("collector");
        MainActivity main = Screens.startMain();
        // The collection is made through the API after the screen has started. The list fetches it
        // only when its entry is clicked, so it is already on the server by then.
        UserApi.keepNews(5003);
        // the menu's entries wait for the login check that the start runs
        waitFor(() -> CrApplication.loginState == 1);
        main.findViewById(R.id.rb_collect).performClick();
        CollectionsFragment collections = Screens.content(main, CollectionsFragment.class);
        waitFor(() -> collections.adapter.getCount() == 1);
        assertEquals("5003", collections.adapter.infos.get(0).getNewsid());
        ((ListView) collections.getView().findViewById(R.id.list)).performItemClick(null, 0, 0);
        // The detail intent carries the origin extra set to collect, and the clicked row's newsid.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("collect", detail.getStringExtra("from"));
        assertEquals("5003", detail.getStringExtra("newsid"));
    }

    @Test
    public void theHistoryListShowsTheProjectsTheUserOpened() {
        Screens.login("reader");
        MainActivity main = Screens.startMain();
        // DetailActivity is built directly with a newsid so that opening it makes the server
        // record the browse; the main screen stays in front.
        Robolectric.buildActivity(DetailActivity.class, new Intent(main, DetailActivity.class)
                .putExtra("newsid", "5007").putExtra("title", "x")).setup().get();
        // opening the detail is what the server records as browsed
        waitFor(() -> server.backend.browsed.values().stream().anyMatch(seen -> seen.contains(5007)));
        main.findViewById(R.id.rb_history).performClick();
        HistoryFragment history = Screens.content(main, HistoryFragment.class);
        // The history list is read from the server when its entry is opened, so exactly the one
        // browsed project is expected.
        waitFor(() -> history.historyAdapter.getCount() == 1);
        assertEquals("5007", history.historyAdapter.infos.get(0).getNewsid());
    }

    @Test
    public void theLabelMenuListsTheCheckedLabelsAndSearchesOne() {
        // The checked-label list is seeded under the same preference file and key that the label
        // menu reads, before the main screen starts.
        List<InnerLabelFilter> stored = new ArrayList<>();
        InnerLabelFilter label = new InnerLabelFilter();
        label.setLabelName("市政工程");
        label.setType("工程类别");
        label.setChecked(true);
        stored.add(label);
        new PreferenceStore<List<InnerLabelFilter>>(RuntimeEnvironment.getApplication(), "checkfilterslist").put("checkedFilter", stored);
        MainActivity main = Screens.startMain();
        main.findViewById(R.id.rb_subscibe).performClick();
        LabelFiltersFragment labels = Screens.content(main, LabelFiltersFragment.class);
        assertTrue(Screens.shows(labels.listView, "市政工程"));
        labels.addLabelText.performClick();
        assertEquals(AddLabelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Clicking the stored label's row starts a search whose keyword extra is the
        // InnerLabelFilter itself, serialized.
        labels.listView.performItemClick(null, 1, 0);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("市政工程", ((InnerLabelFilter) search.getSerializableExtra("keyword")).getLabelName());
    }

    @Test
    public void theLabelMenusSearchButtonAsksForALoginOrOpensTheSearchPage() {
        MainActivity main = Screens.startMain();
        main.findViewById(R.id.rb_subscibe).performClick();
        LabelFiltersFragment labels = Screens.content(main, LabelFiltersFragment.class);
        // With no account, the search button shows a toast and opens the sliding menu instead of
        // starting the search.
        labels.searchButton.performClick();
        assertEquals("请登录后使用搜索", Screens.toast());
        assertTrue(main.getSlidingMenu().isBehindShowing());
        // Any non-null accountName counts as logged in for this button; no server login is
        // involved.
        ConstantsPool.accountName = "1";
        labels.searchButton.performClick();
        assertEquals(SearchSelectorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCloudEntryOpensTheWebTabWithTheUsersIdAndItsSharePagesShowTheShareButton() {
        String uid = Screens.login("webuser");
        MainActivity main = Screens.startMain();
        main.findViewById(R.id.tv_home_cloud).performClick();
        WebFragment tab = Screens.content(main, WebFragment.class);
        WebView web = (WebView) tab.getView().findViewById(R.id.web);
        assertEquals("http://crs.company.example/Qqun.aspx?uid=" + uid, shadowOf(web).getLastLoadedUrl());
        // the page opens a share page: the share button stays, any other hides it
        String share = "http://crs.company.example/fx.aspx?fxtitle=t&fxcontent=c&imgurl=http://img.example/a.jpg&linkurl=http://l.example/";
        // The WebViewClient is called directly, as a real page load would call it. A share page
        // keeps the share button visible and any other page hides it.
        shadowOf(web).getWebViewClient().onPageStarted(web, share, null);
        assertEquals(View.VISIBLE, tab.shareButton.getVisibility());
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://crs.company.example/list.aspx", null);
        assertEquals(View.GONE, tab.shareButton.getVisibility());
        // a link with an empty openid is filled with the user's id
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://crs.company.example/a.aspx?openid=&x=1");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://crs.company.example/a.aspx?openid=" + uid + "&x=1"));
        // the mall opens in its own screen
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://mall.example/Weixiaoshou/webmaillist.aspx?id=1", null);
        // A mall page starting in the tab launches WebActivity instead of staying in the tab.
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainListBroadcastShowsThreeTabsOfLocalNationalAndQqGroupPages() {
        String uid = Screens.login("tabs");
        MainActivity main = Screens.startMain();
        // The broadcast, not a menu click, is what swaps in the three-tab main list.
        main.sendBroadcast(new Intent(MainActivity.MAIN_LIST_ACTION));
        FragmentMainList tabs = Screens.content(main, FragmentMainList.class);
        assertEquals(3, tabs.contentPager.getAdapter().getCount());
        // The local tab's adapter is null until that fragment loads, so the wait checks it exists
        // before checking its count.
        waitFor(() -> tabs.localEngineerFragment.adapter != null && tabs.localEngineerFragment.adapter.getCount() > 2);
        // Paging to index 2 builds the group-page fragment lazily, so its view is awaited before
        // the WebView is read.
        tabs.contentPager.setCurrentItem(2);
        waitFor(() -> tabs.qqGroupFragment.getView() != null);
        WebView web = (WebView) tabs.qqGroupFragment.getView().findViewById(R.id.web);
        // This tab loads from a different host than the cloud entry, with the same uid parameter
        // appended.
        assertEquals("http://crs.service.example/Qqun.aspx?uid=" + uid, shadowOf(web).getLastLoadedUrl());
        // The tab screen's right button opens the sliding menu's behind view.
        tabs.getView().findViewById(R.id.right_button).performClick();
        assertTrue(main.getSlidingMenu().isBehindShowing());
    }

    @Test
    public void theDefaultLabelFiltersAreEveryCategoryAndStage() {
        Screens.startMain();
        // The default labels are read from the log line the app writes when it finishes setting
        // them up; findFirst().get() throws if that line was never logged.
        String logged = ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("initLabels Finished!"))
                .findFirst().get().msg;
        for (String name : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.engineering_sort)) {
            // Every entry of both string arrays must appear as a labelName and type JSON pair,
            // which makes the default set every category and every stage.
            assertTrue(logged.contains("\"labelName\":\"" + name + "\",\"type\":\"工程类别\""));
        }
        for (String name : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.engineering_stage)) {
            assertTrue(logged.contains("\"labelName\":\"" + name + "\",\"type\":\"工程阶段\""));
        }
    }
}
