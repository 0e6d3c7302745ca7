/*
 * These tests check two pickers that are started for a result. CityActivity lists cities by letter
 * section under a frequently-visited group, jumps through its SideBar, and returns the tapped city
 * in extra city. TypeSelectorActivity pre-checks the categories passed in sortAndType, refuses a
 * fourth choice, and returns the checked ones in extra types.
 */
package com.jaltanex.bangbang.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.bangbang.ui.CityActivity;
import com.jaltanex.bangbang.ui.TypeSelectorActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.widget.pinyinsupport.Content;
import com.jaltanex.qd.widget.pinyinsupport.SideBar;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.jaltanex.bangbang.Bang;

/** The city picker and the engineering-category picker the post forms open for a result. */
public class PickersTest extends ServerTestCase {

    @Test
    public void theCityListIsSectionedByLetterAndReturnsTheTappedCity() {
        CityActivity picker = Robolectric.buildActivity(CityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CityActivity.class)).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list);
        CityNameAdapter cities = (CityNameAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Row 1 opens the frequent group with its catalog header; row 2 is in the same group, so
        // its header is hidden.
        View frequent1 = cities.getView(1, null, list), frequent2 = cities.getView(2, null, list);
        assertEquals("经常访问的城市", ((TextView) frequent1.findViewById(R.id.catalog)).getText().toString());
        assertEquals(View.GONE, frequent2.findViewById(R.id.catalog).getVisibility());
        assertEquals("上海市", ((TextView) frequent2.findViewById(R.id.title)).getText().toString());

        // the side bar's letter C jumps to the first city under C
        SideBar bar = (SideBar) picker.findViewById(R.id.sideBar);
        // y is the bar height times 3.5 / 27; on a 540-pixel bar that is 70 pixels from the top,
        // which the comment above ties to C.
        float y = bar.getHeight() * 3.5f / 27;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Pending main-looper work runs before the list position is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getPositionForSection returns a list position that counts headers, so the header count
        // is taken off to get the content index.
        Content first = cities.getContent(cities.getPositionForSection('C') - list.getHeaderViewsCount());
        assertEquals("C", first.getLetter().substring(0, 1).toUpperCase());
        // A negative selected position means no selection in touch mode, so the first visible
        // position is compared instead.
        assertEquals(cities.getPositionForSection('C'), list.getSelectedItemPosition() < 0 ? list.getFirstVisiblePosition() : list.getSelectedItemPosition());

        // Tapping row 2 (上海市) finishes the picker with RESULT_OK and the city name.
        list.performItemClick(cities.getView(2, null, list), 2 + list.getHeaderViewsCount(), 2);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("上海市", shadowOf(picker).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void theTypePickerKeepsThePresetAllowsThreeAndReturnsTheChecked() {
        // as FInfoSellTypeClickListener opens it, with the form's current categories
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeSelectorActivity.class)
                .putExtra("sortAndType", "市政工程 铁路");
        // The preset string is split on spaces, so both categories start checked; row 1 is
        // expected to be one of them.
        TypeSelectorActivity picker = Robolectric.buildActivity(TypeSelectorActivity.class, intent).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.lv_lables);
        TypeListAdapter types = (TypeListAdapter) list.getAdapter();
        assertEquals("房屋建筑", ((TextView) types.getView(0, null, list).findViewById(R.id.label_filter_item)).getText().toString());
        assertTrue(((CheckBox) types.getView(1, null, list).findViewById(R.id.check_item)).isChecked());
        // With two preset, row 0 becomes the third choice, and row 4 is refused with the toast
        // 只能选择三个分类.
        list.performItemClick(types.getView(0, null, list), 0, 0);
        list.performItemClick(types.getView(4, null, list), 4, 4);
        assertEquals("只能选择三个分类", Bang.toast());
        // The result below lacks 铁路, so this tap on row 3 unchecks that preset and leaves two.
        list.performItemClick(types.getView(3, null, list), 3, 3);
        picker.findViewById(R.id.right_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Each category is wrapped in commas: two items give ",A,B,".
        assertEquals(",市政工程,房屋建筑,", shadowOf(picker).getResultIntent().getStringExtra("types"));
    }
}
