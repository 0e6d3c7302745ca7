/*
 * Walks the subscription flow end to end. From the main screen's subscription tab, the add-label
 * button starts AddLabelActivity for result; two labels are checked there, and back returns
 * RESULT_OK. After the result is delivered and the main activity is paused and resumed, the label
 * menu lists the checked labels. A tap on one starts SearchResultActivity, and a new chooser built
 * from the same intent shows the label still checked. The chooser list is sectioned: the
 * engineering sorts come first, then the stages.
 */
package com.jaltanex.qd.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.qd.ui.AddLabelActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.SearchResultActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** 订阅: labels checked in the sectioned chooser are kept and listed in the subscription menu. */
public class LabelFilterTest extends ServerTestCase {

    /**
     * Builds a new view with no recycled view, so a row fetched twice is two different view
     * objects.
     */
    private static View row(ListAdapter adapter, ListView list, int position) {
        return adapter.getView(position, null, list);
    }

    @Test
    public void checkedLabelsAreKeptAndListed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // The tab and the add-label button are looked up only after waitFor finds them, since
        // performClick on a null lookup would throw.
        waitFor(() -> main.findViewById(R.id.rb_subscibe) != null);
        main.findViewById(R.id.rb_subscibe).performClick();
        waitFor(() -> main.findViewById(R.id.tv_add_label) != null);
        main.findViewById(R.id.tv_add_label).performClick();
        // Only starts made for result are returned here, so the chooser must be started for result
        // for the main screen to get its answer.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddLabelActivity.class.getName(), open.intent.getComponent().getClassName());

        AddLabelActivity chooser = Robolectric.buildActivity(AddLabelActivity.class, open.intent).setup().get();
        ListView labels = (ListView) chooser.findViewById(R.id.lv_lables);
        ListAdapter adapter = labels.getAdapter();
        // With n engineering sorts, positions 0 to n-1 are sorts and position n is the first
        // stage, which is why sorts is used as the index of the first stage row.
        int sorts = chooser.getResources().getStringArray(R.array.engineering_sort).length;
        View first = row(adapter, labels, 0);
        assertEquals("工程类别", ((TextView) first.findViewById(R.id.section_name)).getText().toString());
        // Only the first row of a section shows its header; the second sort row hides it.
        assertEquals(View.GONE, row(adapter, labels, 1).findViewById(R.id.section).getVisibility());
        View firstStage = row(adapter, labels, sorts);
        assertEquals(View.VISIBLE, firstStage.findViewById(R.id.section).getVisibility());
        assertEquals("工程阶段", ((TextView) firstStage.findViewById(R.id.section_name)).getText().toString());
        ((CheckBox) row(adapter, labels, 1).findViewById(R.id.check_item)).setChecked(true);
        ((CheckBox) firstStage.findViewById(R.id.check_item)).setChecked(true);
        // Back, not a button, is what ends the chooser here; the result code is RESULT_OK
        // afterwards.
        chooser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // back on the main screen: the subscription menu lists what was checked
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, null);
        // The pause and resume cycle runs before the menu is read; the assertions below rely on
        // the list as it stands after onResume.
        controller.pause().resume();
        ListView chosen = (ListView) main.findViewById(R.id.lv_labels);
        // Three rows: position 0 plus the two checked labels at positions 1 and 2, in the order of
        // their sections.
        assertEquals(3, chosen.getAdapter().getCount());
        assertEquals("市政工程", ((InnerLabelFilter) chosen.getAdapter().getItem(1)).getLabelName());
        assertEquals("立项", ((InnerLabelFilter) chosen.getAdapter().getItem(2)).getLabelName());

        // a tap on a label searches projects of that sort
        chosen.performItemClick(chosen.getAdapter().getView(1, null, chosen), 1, 1);
        // The label tap starts the search for result; that intent is used as it is to build the
        // results screen.
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        ListView found = (ListView) results.findViewById(R.id.list);
        // Six projects are expected for this sort, and the first row's sort confirms that the
        // label reached the search as a filter.
        waitFor(() -> InfoListTest.infoAdapter(found).getCount() == 6);
        assertEquals("市政", InfoListTest.infoAdapter(found).getInfo(0).getSort());
        assertEquals(View.GONE, results.findViewById(R.id.progressbar).getVisibility());

        // and the chooser opens again with them checked
        AddLabelActivity again = Robolectric.buildActivity(AddLabelActivity.class, open.intent).setup().get();
        ListView labelsAgain = (ListView) again.findViewById(R.id.lv_lables);
        // A chooser built from the same intent again shows the first stage row checked, so the
        // choice outlived the first chooser instance.
        assertEquals(true, ((CheckBox) row(labelsAgain.getAdapter(), labelsAgain, sorts).findViewById(R.id.check_item)).isChecked());
    }
}
