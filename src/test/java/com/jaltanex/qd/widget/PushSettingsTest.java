/*
 * Walks the push-settings flow the way a user reaches it. The About screen's button only asks for
 * an activity to be started, so the test takes that intent and builds the settings screen from it.
 * It then turns off one switch and the master switch. It checks the result in three places: the
 * views, a fresh PushSettingsManager, and a second screen built from the same intent.
 */
package com.jaltanex.qd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.adapter.LoggedIn;
import com.jaltanex.qd.service.push.PushSettingsManager;
import com.jaltanex.qd.ui.AboutUsActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 推送设置, opened from 关于我们: the master switch hides the four others; every switch is kept. */
public class PushSettingsTest extends ServerTestCase {

    /**
     * Reads the 开/关 label of a switch; the switches are read as TextViews, so their state is
     * checked only through this text.
     */
    private static String text(PushSettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesAreKeptAndTheMasterHidesTheRest() {
        LoggedIn.as("push1");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).setup().get();
        about.findViewById(R.id.bt_push_settings).performClick();
        // Robolectric records the intent the About screen started instead of launching it. The
        // next line builds the screen from that intent, so any extras the About screen puts in are
        // present.
        Intent open = shadowOf(about).getNextStartedActivity();
        PushSettingActivity screen = Robolectric.buildActivity(PushSettingActivity.class, open).setup().get();
        assertEquals("开", text(screen, R.id.switcher_all));
        assertEquals("开", text(screen, R.id.switcher_bang));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.all_push_settings).getVisibility());

        // The single switch is turned off first, while the master is still on and the group is
        // visible.
        screen.findViewById(R.id.switcher_bang).performClick();
        assertEquals("关", text(screen, R.id.switcher_bang));
        screen.findViewById(R.id.switcher_all).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.all_push_settings).getVisibility());
        // A new manager on the same context reads back what the screen stored. This proves the
        // clicks were saved and did not only change the labels.
        PushSettingsManager settings = new PushSettingsManager(screen);
        assertFalse(settings.isAllPushEnabled());
        assertFalse(settings.getSwitch("bang_update"));
        // engineering_update was never clicked, so it must still read true; only bang_update was
        // turned off.
        assertTrue(settings.getSwitch("engineering_update"));

        // The second screen starts from stored state alone. Master and bang read 关, the untouched
        // info switch reads 开, and the group stays hidden because the master is off.
        PushSettingActivity again = Robolectric.buildActivity(PushSettingActivity.class, open).setup().get();
        assertEquals("关", text(again, R.id.switcher_all));
        assertEquals("关", text(again, R.id.switcher_bang));
        assertEquals("开", text(again, R.id.switcher_info));
        assertEquals(View.GONE, again.findViewById(R.id.all_push_settings).getVisibility());
    }
}
