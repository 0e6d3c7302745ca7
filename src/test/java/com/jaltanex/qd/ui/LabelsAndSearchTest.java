/*
 * Exercises MainActivity's subscription page, the screens it starts for result (CityActivity,
 * AddLabelActivity, SearchResultActivity), and SearchActivity on its own. The @Before method
 * builds main, moves it to the subscription tab and clears the activities started so far, so each
 * test's getNextStarted calls see only its own starts. A picker round trip follows a fixed order.
 * openPicker clicks a header view and pauses main, the test builds the picker from the captured
 * intent and drives it, and backToMain hands the picker's result code to main and resumes it.
 * labelNames then reads what the page lists.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.qd.ui.base.BaseSlideActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The subscription page's pickers (cities, labels), its labels' results, and the keyword search. */
public class LabelsAndSearchTest extends ServerTestCase {

    /**
     * Kept as a controller, not as the activity, so tests can pause and resume main around a
     * picker.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void mainOnTheSubscriptionPage() {
        // rightMenuShown is static and so outlives an earlier test's activity; it is reset before
        // main is built.
        BaseSlideActivity.rightMenuShown = false;
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main.get().findViewById(R.id.rb_subscibe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears starts made during setup, such as the first-run guide, so later reads return the
        // intent the test's own click produced.
        shadowOf(main.get()).clearNextStartedActivities();
    }

    private ListView labels() {
        return (ListView) main.get().findViewById(R.id.lv_labels);
    }

    /** The labels the subscription page lists (after its header row). */
    private String labelNames() {
        StringBuilder names = new StringBuilder();
        // Starts at 1 because row 0 is the header; each later item is cast to InnerLabelFilter.
        for (int i = 1; i < labels().getAdapter().getCount(); i++) {
            names.append(((InnerLabelFilter) labels().getAdapter().getItem(i)).getLabelName()).append(' ');
        }
        return names.toString();
    }

    /** Opens a picker from the subscription page's header; the main screen is paused under it. */
    private ShadowActivity.IntentForResult openPicker(int headerId) {
        main.get().findViewById(headerId).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main.get()).getNextStartedActivityForResult();
        // Both pickers in these tests are started with request code 0.
        assertEquals(0, picker.requestCode);
        // Pausing main stands in for the picker covering it, so backToMain's resume completes a
        // real pause-resume cycle.
        main.pause();
        return picker;
    }

    private void backToMain(ShadowActivity.IntentForResult picker, Activity closed) {
        // The result carries no data intent, only the picker's result code. The page must
        // therefore take the choice from state the picker kept outside the intent.
        shadowOf(main.get()).receiveResult(picker.intent, shadowOf(closed).getResultCode(), null);
        main.resume();
        // Idling lets work posted during resume finish before labelNames reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(ListView list, int position) {
        // The row is built from the adapter, so a click handler that reads the clicked view gets a
        // real row.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    @Test
    public void citiesTickedInThePickerAreListedOnTheSubscriptionPage() {
        ShadowActivity.IntentForResult picker = openPicker(R.id.tv_add_city);
        ActivityController<CityActivity> cities = Robolectric.buildActivity(CityActivity.class, picker.intent).setup();
        ListView list = (ListView) cities.get().findViewById(R.id.list);
        // the header, the located city and six frequent cities come before the sorted ones
        int all = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.cities).length;
        assertEquals(all + 7 + 1, list.getAdapter().getCount());
        // a touch on the header row ("选择城市", no checkbox) at the list's top left ticks nothing
        shadowOf(list).populateItems();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling for a second lets the list's posted tap and click runnables run, so the down-up
        // pair at (1,1) lands on row 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(CityActivity.selectedCities.isEmpty());
        // Row 0 is the header and row 1 the located city, so row 2 is the first frequent city;
        // tapping it adds 北京市 to the static selectedCities.
        tap(list, 2);
        assertTrue(CityActivity.selectedCities.contains("北京市"));
        // Back is pressed before the controller runs pause, stop and destroy. The result code
        // backToMain reads is therefore the one the back key left.
        cities.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        cities.pause().stop().destroy();
        backToMain(picker, cities.get());
        assertTrue(labelNames().contains("北京市"));
    }

    @Test
    public void aTickedLabelIsListedAndItsResultsOpen() {
        ShadowActivity.IntentForResult picker = openPicker(R.id.tv_add_label);
        AddLabelActivity add = Robolectric.buildActivity(AddLabelActivity.class, picker.intent).setup().get();
        // The index equal to the length of engineering_sort is the first row past that many
        // entries, and ticking its checkbox is expected to add 立项.
        int stage = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.engineering_sort).length;
        View row = add.labelList.getAdapter().getView(stage, null, add.labelList);
        ((CheckBox) row.findViewById(R.id.check_item)).setChecked(true);
        // The left button finishes the picker, and the tick is then expected to appear on the
        // subscription page.
        add.findViewById(R.id.left_button).performClick();
        assertTrue(add.isFinishing());
        backToMain(picker, add);
        assertTrue(labelNames().contains("立项"));

        // a tap on the label shows the projects at that stage
        tap(labels(), 1);
        Intent results = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        // The label travels as an InnerLabelFilter object under keyword, not as text.
        assertEquals("立项", ((InnerLabelFilter) results.getSerializableExtra("keyword")).getLabelName());
        SearchResultActivity shown = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        waitFor(() -> shown.infoAdapter.getInfos().size() > 0);
        // The waitFor above guarantees at least one result, so this check runs on real rows and
        // cannot pass on an empty list.
        for (EngineeringInfo info : shown.infoAdapter.getInfos()) {
            assertEquals("立项", info.getStage());
        }
    }

    @Test
    public void aKeywordIsSearchedRememberedAndKeptAsACustomLabel() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // The first click, with no keyword, only shows the prompt. The typed keyword then goes out
        // as search_content on the second click.
        search.searchButton.performClick();
        waitFor(() -> ScreenText.shows(search, "请输入搜索关键词"));
        search.searchInput.setText("杭州");
        search.searchButton.performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("杭州", results.getStringExtra("search_content"));
        SearchResultActivity shown = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        // The stub backend answers 杭州 with six projects, and the first one's title starts with the
        // keyword.
        waitFor(() -> shown.infoAdapter.getInfos().size() == 6);
        assertTrue(shown.infoAdapter.getInfos().get(0).getTitle().startsWith("杭州"));
        shown.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(shown).getNextStartedActivityForResult().intent;
        assertEquals(shown.infoAdapter.getInfos().get(0).getNewsid(), detail.getStringExtra("newsid"));

        // The results header's right button keeps the keyword as a label. It ends up last in the
        // list stored under checkedFilter in the checkfilterslist store, with type 自定义.
        shown.header.right_button.performClick();
        List<InnerLabelFilter> kept = new PreferenceStore<List<InnerLabelFilter>>(shown, "checkfilterslist").get("checkedFilter");
        assertEquals("杭州", kept.get(kept.size() - 1).getLabelName());
        assertEquals("自定义", kept.get(kept.size() - 1).getType());

        // the next search offers the keyword from its history
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // The history holds the one keyword searched above. Its dropdown row is built against a
        // ListView made only to serve as its parent.
        assertEquals(1, again.historyAdapter.getCount());
        ListView dropDown = new ListView(again);
        // Clicking the history text searches for that keyword at once and finishes the search
        // screen.
        again.historyAdapter.getView(0, null, dropDown).findViewById(R.id.tv_auto_tip_history).performClick();
        assertEquals("杭州", shadowOf(again).getNextStartedActivity().getStringExtra("search_content"));
        assertTrue(again.isFinishing());
    }
}
