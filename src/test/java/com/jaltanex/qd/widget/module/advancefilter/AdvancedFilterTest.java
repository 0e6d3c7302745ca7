/*
 * Drives the project search's three filter tabs. Each tab opens a popup that shares one wrapper
 * layout: an arrow row marks which tab is open, and a content block holds that tab's list. Each
 * pick relabels the tab and reloads the results. The counts narrow from 10 to 6, 3 and 1 as the
 * city, the sort and then the stage are chosen.
 */
package com.jaltanex.qd.widget.module.advancefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** 分类检索: city, sort and stage picked in arrow popups narrow the project search. */
public class AdvancedFilterTest extends ServerTestCase {

    private static ListAdapter results(MainActivity main) {
        // The results list carries header or footer views, so its adapter is a
        // HeaderViewListAdapter; unwrapping it makes getCount and getItem cover project rows only.
        return ((HeaderViewListAdapter) ((ListView) main.findViewById(R.id.lv_results)).getAdapter()).getWrappedAdapter();
    }

    /**
     * The count is awaited because each filter reloads asynchronously. The titles are then checked
     * in order from row 0, so fewer titles than count checks only the first rows.
     */
    private static void showsOnly(MainActivity main, int count, String... titles) {
        waitFor(() -> results(main).getCount() == count);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((EngineeringInfo) results(main).getItem(i)).getTitle());
        }
    }

    /** The content the latest popup shows under its arrows, after a tap on the tab button. */
    private static ViewGroup popup(MainActivity main, int button, int arrow) {
        main.findViewById(button).performClick();
        ViewGroup wrapper = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 0 is View.VISIBLE: the arrow at index 0, 1 or 2 must be shown under the tab whose popup
        // is open.
        assertEquals(0, ((ViewGroup) wrapper.findViewById(R.id.arrow_block)).getChildAt(arrow).getVisibility());
        // The tab's list is the first child of the shared content block, so callers cast it to the
        // list type that tab uses.
        return (ViewGroup) ((ViewGroup) wrapper.findViewById(R.id.to_add_content_block)).getChildAt(0);
    }

    @Test
    public void cityThenSortThenStageNarrowTheResults() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        waitFor(() -> main.findViewById(R.id.rb_search) != null);
        main.findViewById(R.id.rb_search).performClick();
        waitFor(() -> main.findViewById(R.id.lv_results) != null);
        showsOnly(main, 10, "北京住宅项目1期");

        ExpandableListView cities = (ExpandableListView) popup(main, R.id.bt_area, 0).findViewById(R.id.expandable_listview);
        // With groups 0 to 3 collapsed, the expanded group 4 sits at flat position 4 and its
        // children at 5 and 6; distinct ids there show the children get their own ids.
        cities.expandGroup(4);
        assertEquals("河北省", cities.getItemAtPosition(4));
        assertNotEquals(cities.getItemIdAtPosition(5), cities.getItemIdAtPosition(6));
        cities.collapseGroup(4);
        cities.expandGroup(0);
        // After group 4 is collapsed and group 0 expanded, flat position 1 is the first child of
        // group 0, which must set the button to 北京市 and cut the results from 10 to 6.
        cities.performItemClick(null, 1, cities.getItemIdAtPosition(1));
        assertEquals("北京市", ((Button) main.findViewById(R.id.bt_area)).getText().toString());
        showsOnly(main, 6, "北京住宅项目1期", "北京市政项目7期");

        ListView sorts = (ListView) popup(main, R.id.bt_sort, 1);
        // In the sort list, position 1 is 市政工程; combined with the city it leaves three projects.
        sorts.performItemClick(null, 1, 0);
        assertEquals("市政工程", ((Button) main.findViewById(R.id.bt_sort)).getText().toString());
        showsOnly(main, 3, "北京市政项目7期", "北京市政项目19期", "北京市政项目31期");

        ListView stages = (ListView) popup(main, R.id.bt_stage, 2);
        // Position 5 in the stage list keeps only one of the three, so the filters add up instead
        // of replacing each other.
        stages.performItemClick(null, 5, 0);
        showsOnly(main, 1, "北京市政项目19期");
    }
}
