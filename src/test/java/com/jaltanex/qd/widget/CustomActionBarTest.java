/*
 * Tests the custom action bar on three screens. On MainActivity the title must use a font other
 * than the default. The left button toggles the left sliding menu, and the right button shows the
 * right menu in place of the left. On PushSettingActivity the left button finishes the screen, and
 * on SellInfoActivity the right button opens the help centre.
 */
package com.jaltanex.qd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.jaltanex.bangbang.ui.HelpCenterActivity;
import com.jaltanex.bangbang.ui.SellInfoActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The custom action bar: its title font and the left/right button modes screens set. */
public class CustomActionBarTest extends ServerTestCase {

    @Test
    public void theMainScreensButtonsOpenAndCloseTheSideMenus() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TextView title = (TextView) main.findViewById(R.id.title);
        // This proves only that some typeface other than the default was set.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        main.findViewById(R.id.left_button).performClick();
        // The first left click opens the menu behind the main content and shows the left menu's
        // container.
        assertTrue(main.getSlidingMenu().isBehindShowing());
        assertTrue(main.findViewById(R.id.menu_replace).isShown());
        // A second left click closes that menu again.
        main.findViewById(R.id.left_button).performClick();
        assertFalse(main.getSlidingMenu().isBehindShowing());
        main.findViewById(R.id.right_button).performClick();
        // Opening the right menu must hide the left one's container, so only one menu shows at a
        // time.
        assertTrue(main.findViewById(R.id.menu_replace_right).isShown());
        assertFalse(main.findViewById(R.id.menu_replace).isShown());
    }

    @Test
    public void backFinishesAndHelpOpensTheHelpCentre() {
        PushSettingActivity settings = Robolectric.buildActivity(PushSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class)).setup().get();
        // On a plain screen the left button acts as back and finishes it.
        settings.findViewById(R.id.left_button).performClick();
        assertTrue(settings.isFinishing());
        SellInfoActivity sell = Robolectric.buildActivity(SellInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellInfoActivity.class)).setup().get();
        // The right button on this screen opens the help centre, which is checked by class name
        // only.
        sell.findViewById(R.id.right_button).performClick();
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(sell).getNextStartedActivity().getComponent().getClassName());
    }
}
