/*
 * Each test builds its screen with Robolectric's buildActivity(...).setup(), drives it through
 * list rows, a key event or a click, then reads the outcome from the shadow activity: its result
 * code, its result intent, or the intent it started. tapRow, toast and started come from
 * BangTestCase. positionOf finds a row by the name it shows, so the city test does not depend on
 * where a city falls in the list.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ListView;

import com.jaltanex.qd.widget.pinyinsupport.Content;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screens that need no server: the city picker (requests 400/900), the category picker (500), the image zoomer. */
public class PickersTest extends BangTestCase {

    /**
     * Scans the adapter from row zero and returns the first row whose item is a Content with
     * exactly this name; the instanceof check skips rows of any other type. It fails the test with
     * an AssertionError instead of returning -1, so a missing city is reported by name rather than
     * turning into a click on a wrong row.
     */
    static int positionOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Content && ((Content) item).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void aCityIsPickedFromTheFrequentCitiesTheProvincesOrTheIndexAndBackCancels() {
        CityActivity a = Robolectric.buildActivity(CityActivity.class, new Intent()).setup().get();
        ListView list = (ListView) a.findViewById(R.id.list);
        // located city, six frequent ones, the provinces, then every city in pinyin order
        assertEquals("北京市", ((Content) list.getAdapter().getItem(2)).getName());
        // the header row ("选择城市") is no city: a tap on it keeps the picker open
        tapRow(list, 0);
        // A tap on the header row must not finish the activity, so it has set no result.
        assertFalse(a.isFinishing());
        int i = positionOf(list, "上海市");
        // performItemClick needs a row view, so one is built by getView with no view to reuse; the
        // position is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The chosen city comes back under the "city" extra, as PostrewardActivityTest feeds it to
        // the posting form.
        assertEquals("上海市", shadowOf(a).getResultIntent().getStringExtra("city"));

        // A second activity is built because the first is already finishing after the pick.
        CityActivity back = Robolectric.buildActivity(CityActivity.class, new Intent()).setup().get();
        // The back key is sent straight to onKeyDown; the picker must finish with RESULT_CANCELED
        // and no city.
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void upToThreeCategoriesAreReturnedWithTheGivenOnesChecked() {
        // FInfoSellTypeClickListener sends the sort button's text, categories separated by spaces
        TypeSelectorActivity a = Robolectric.buildActivity(TypeSelectorActivity.class,
                new Intent().putExtra("sortAndType", "市政工程 铁路")).setup().get();
        ListView list = a.labelList;
        // The two space-separated names from the extra start out checked.
        assertEquals(2, a.selectedLabels.size());
        tapRow(list, 0);
        assertEquals(3, a.selectedLabels.size());
        // A fourth pick is refused with a toast, and the set stays at three.
        tapRow(list, 4);
        assertEquals("只能选择三个分类", toast());
        assertEquals(3, a.selectedLabels.size());
        a.findViewById(R.id.right_button).performClick();
        assertTrue(a.isFinishing());
        // The result puts a comma before and after each name: the two given categories first, then
        // the one tapped at row 0.
        assertEquals(",市政工程,铁路,房屋建筑,", shadowOf(a).getResultIntent().getStringExtra("types"));
        assertFalse(shadowOf(a).getResultIntent().getStringExtra("types").contains("水利水电"));
    }

    @Test
    public void theZoomerShowsThePlaceholderAndATapGoesToTheSale() {
        // nothing in the code starts it: the host starts it by its manifest entry
        ImageZoomerActivity a = Robolectric.buildActivity(ImageZoomerActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), ImageZoomerActivity.class.getName())).setup().get();
        // The intent carries only a component, so this is the drawable shown when no image is
        // given. A width above zero means the bitmap really decoded.
        assertTrue(a.imageView.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) a.imageView.getDrawable()).getBitmap().getWidth() > 0);
        a.rootLayout.performClick();
        assertEquals(Activity_sell_details.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
