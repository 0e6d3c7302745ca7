/*
 * Runs the app from its launcher entry as the platform would, then prints what the main screen
 * shows. The single launcher activity is resolved from the manifest and the splash runs until it
 * finishes. MainActivity is then built from the intent the splash started, and the test waits for
 * the main list to fill before printShown walks the window. printShown descends depth-first,
 * prints each shown non-empty text on one line, and indents a ListView's rows two spaces further.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.ui.feed.NewLeftBangUserCenterFragment;
import com.jaltanex.qd.ui.fragment.EngineerListFragment;
import com.jaltanex.qd.ui.fragment.ForceLoginFragment;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.resources.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends ServerTestCase {

    private static void printShown(View v, String indent) {
        // A hidden view is skipped together with its whole subtree, so text under a hidden
        // container is never printed.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printShown(((ViewGroup) v).getChildAt(i), v instanceof ListView ? indent + "  " : indent);
            }
        }
    }

    @Test
    public void theLauncherSplashHandsOverToTheMainScreen() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher activity must exist. Its manifest name is then set on the intent,
        // so the splash gets an explicit launcher intent.
        assertEquals(1, found.size());
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        waitFor(() -> splash.get().isFinishing());
        assertTrue(splash.get().isFinishing());
        // The splash's next started activity is the hand-over target.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.menu_replace) != null);
        // A guest start puts NewLeftBangUserCenterFragment in the left menu, ForceLoginFragment in
        // the right one and EngineerListFragment as the content.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_replace) instanceof NewLeftBangUserCenterFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right) instanceof ForceLoginFragment);
        assertTrue(main.currentFragment instanceof EngineerListFragment);
        XListView list = (XListView) main.findViewById(R.id.list);
        // The printout waits until the list adapter counts more than two rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // README's start command: what the main screen shows
        System.out.println("== " + main.getClass().getSimpleName());
        printShown(main.getWindow().getDecorView(), "");
    }
}
