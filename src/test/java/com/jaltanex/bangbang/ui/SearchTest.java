/*
 * Tests the search selector and its result screen. openSelector starts SearchSelectorActivity with
 * from=10, and selector finds its fragment by container id. The tests wait for searchMode to reach
 * 1 after a normal login, or 2 for the incomplete profile, before clicking anything. The selector
 * starts SearchBangResultActivity with "which" and "keyword" extras. The result tests build that
 * activity directly with those extras and check the XListView rows and the keyword history popup.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.bangentry.ForceMakeUpActivity;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The search screen as the main menu opens it (SearchSelectorActivity, from 10) and its results. */
public class SearchTest extends BangTestCase {

    static SearchSelectorFragment selector(SearchSelectorActivity a) {
        return (SearchSelectorFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_search_selector);
    }

    static SearchSelectorActivity openSelector() {
        return Robolectric.buildActivity(SearchSelectorActivity.class,
                new Intent().putExtra("from", 10)).setup().get();
    }

    @Test
    public void aHotWordOrTypedTextOpensTheResults() throws Exception {
        login();
        postReward("求购钢结构", "住宅", "北京", 5);
        // The keyword is searched once through the API first, so "钢结构" can appear among the hot
        // words the selector loads.
        BangBangApi.searchFullText("钢结构", "1");
        SearchSelectorActivity a = openSelector();
        SearchSelectorFragment f = selector(a);
        // Clicks made before the mode is set could be handled under the wrong mode.
        waitFor(() -> f.searchMode == 1);
        a.findViewById(R.id.bt_bang_info).performClick();
        ViewGroup words = (ViewGroup) a.findViewById(R.id.fl_main_keywords);
        waitFor(() -> shows(words, "钢结构"));
        // Every child of the keyword container is cast to TextView, and each one reading "钢结构" is
        // clicked.
        for (int i = 0; i < words.getChildCount(); i++) {
            if (((TextView) words.getChildAt(i)).getText().toString().equals("钢结构")) {
                words.getChildAt(i).performClick();
            }
        }
        Intent hot = startedFor(a, SearchBangResultActivity.class);
        // The bang tab sends which=20; the engineering tab below sends which=10.
        assertEquals(20, hot.getIntExtra("which", 0));
        assertEquals("钢结构", hot.getStringExtra("keyword"));

        a.findViewById(R.id.bt_engineer_info).performClick();
        ((EditText) a.findViewById(R.id.et_search_content)).setText(" 医院 ");
        a.findViewById(R.id.bt_search).performClick();
        Intent typed = startedFor(a, SearchBangResultActivity.class);
        assertEquals(10, typed.getIntExtra("which", 0));
        // The typed text " 医院 " reaches the results as "医院", trimmed.
        assertEquals("医院", typed.getStringExtra("keyword"));
    }

    @Test
    public void anIncompleteProfileIsCompletedBeforeSearching() {
        // A newly registered account with loginState 2 has the incomplete profile that puts the
        // selector in mode 2. nanoTime mod 100000 keeps the name short and varies it between runs.
        ConstantsPool.accountName = UserApi.register("s" + System.nanoTime() % 100000, "secret").getMuid();
        CrApplication.loginState = 2;
        SearchSelectorActivity a = openSelector();
        SearchSelectorFragment f = selector(a);
        waitFor(() -> f.searchMode == 2);
        ((EditText) a.findViewById(R.id.et_search_content)).setText("商场");
        a.findViewById(R.id.bt_search).performClick();
        // Instead of searching, the selector first starts ForceMakeUpActivity for a result, naming
        // itself in "origin".
        ShadowActivity.IntentForResult form = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ForceMakeUpActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals("SearchSelectorActivity", form.intent.getStringExtra("origin"));
        // An OK result with no data is enough for the search to go ahead with the keyword typed
        // before.
        shadowOf(a).receiveResult(form.intent, Activity.RESULT_OK, null);
        Intent results = startedFor(a, SearchBangResultActivity.class);
        assertEquals("商场", results.getStringExtra("keyword"));
    }

    @Test
    public void theBangSearchListsMatchingInfoAndRemembersTheKeyword() throws Exception {
        login();
        postReward("求购钢材一批", "住宅", "北京", 5);
        postSale("出售水泥供应商信息", "住宅", "北京", 5);
        SearchBangResultActivity a = Robolectric.buildActivity(SearchBangResultActivity.class,
                new Intent().putExtra("which", 20).putExtra("keyword", "钢材")).setup().get();
        assertEquals("帮帮搜索", text(a, R.id.title));
        XListView list = (XListView) a.findViewById(R.id.lv_de);
        waitFor(() -> shows(list, "求购钢材一批"));
        // The sale does not match "钢材", so it must stay out of the list.
        assertTrue(!shows(list, "出售水泥供应商信息"));
        // A new search replaces the list: the sale appears and the reward is gone.
        a.searchEditText.setText("水泥");
        a.findViewById(R.id.bt_search).performClick();
        waitFor(() -> shows(list, "出售水泥供应商信息") && !shows(list, "求购钢材一批"));
        // typing again offers the earlier keywords
        a.searchEditText.setText("水");
        // Typing a prefix of an earlier keyword shows the history popup.
        PopupWindow history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(history.isShowing());
        assertTrue(shows((ListView) history.getContentView().findViewById(R.id.lv_popupmenu), "钢材"));
    }

    @Test
    public void theEngineeringSearchListsProjectsThatOpenTheirDetail() {
        login();
        SearchBangResultActivity a = Robolectric.buildActivity(SearchBangResultActivity.class,
                new Intent().putExtra("which", 10).putExtra("keyword", "杭州")).setup().get();
        assertEquals("工程搜索", text(a, R.id.title));
        XListView list = (XListView) a.findViewById(R.id.lv_de);
        // No post is made here, so the "杭州教育项目" row comes from the stub server's own project data.
        waitFor(() -> shows(list, "杭州教育项目"));
        assertTrue(!shows(list, "北京"));
        // Header views come before the data rows, so the first project sits at index
        // getHeaderViewsCount().
        int row = list.getHeaderViewsCount();
        View v = list.getAdapter().getView(row, null, list);
        list.performItemClick(v, row, row);
        ShadowActivity.IntentForResult detail = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(DetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        // The project detail is started for a result with request code 2000, and its title carries
        // the keyword.
        assertEquals(2000, detail.requestCode);
        assertTrue(detail.intent.getStringExtra("title").contains("杭州"));
    }
}
