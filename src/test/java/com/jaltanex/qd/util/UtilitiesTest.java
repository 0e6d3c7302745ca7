/*
 * Checks the first-run guide overlay that MainActivity adds as a window. guides() collects the
 * views in the shadow window manager that contain R.id.guide. The test expects one guide on the
 * first main screen and none after it is tapped. It also expects none on a second MainActivity, so
 * the shown state outlasts the activity instance.
 */
package com.jaltanex.qd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The utilities other jobs use, through the screens that use them. */
public class UtilitiesTest extends ServerTestCase {

    private static List<View> guides(MainActivity main) {
        List<View> found = new ArrayList<>();
        // Shadow.extract gives access to the list of views added to the window manager.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            if (v.findViewById(R.id.guide) != null) {
                found.add(v);
            }
        }
        return found;
    }

    @Test
    public void theGuideOverlaysTheFirstMainScreenOnlyAndATapRemovesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> shown = guides(main);
        assertEquals(1, shown.size());
        int type = ((WindowManager.LayoutParams) shown.get(0).getLayoutParams()).type;
        // the system only lets an app add its own application windows
        assertTrue(type >= WindowManager.LayoutParams.FIRST_APPLICATION_WINDOW && type <= WindowManager.LayoutParams.LAST_APPLICATION_WINDOW);
        // A tap on the overlay must remove its window.
        shown.get(0).performClick();
        assertEquals(0, guides(main).size());
        // A new main screen must not add the guide again once it has been dismissed.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, guides(again).size());
    }
}
