/*
 * Checks the paging guard of XListView: while a load is running, the footer asks for the next page
 * only once. stopLoadMore then re-arms it.
 */
package com.jaltanex.qd.widget.xlistview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paging: one load-more callback per page, until the caller stops the load. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    /**
     * Counts onLoadMore calls; JUnit makes a new instance per test, so it starts at 0.
     */
    private int loads;

    @Test
    public void theFooterAsksForTheNextPageOnceUntilItIsStopped() {
        XListView list = new XListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        list.setPullLoadEnable(true);
        ListAdapter adapter = list.getAdapter();
        // With pull-load enabled, the list's adapter includes a footer row at the last position,
        // and clicking that row is what triggers loading.
        View footer = adapter.getView(adapter.getCount() - 1, null, list);
        footer.performClick();
        footer.performClick();
        // Two clicks give one call because the first click leaves the list loading until the
        // caller stops it.
        assertEquals(1, loads);
        list.stopLoadMore();
        footer.performClick();
        assertEquals(2, loads);
    }
}
