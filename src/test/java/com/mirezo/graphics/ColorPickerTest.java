/*
 * Checks the colour-picker dialog's two-step pick. A touch on the ring changes the chosen colour
 * but leaves the dialog open. A touch at the centre passes the colour to the listener and
 * dismisses the dialog.
 */
package com.mirezo.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.jaltanex.qd.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The colour picker dialog: a hue picked on the ring is reported by a tap on the centre. */
public class ColorPickerTest extends ServerTestCase {

    /**
     * Set by the listener lambda given to the dialog; it stays 0 until the centre reports a
     * colour.
     */
    private int picked;

    /**
     * Takes x and y relative to the picker's centre and turns them into view coordinates before
     * dispatching the event straight to onTouchEvent.
     */
    private static void touch(ColorPickerDialog.ColorPickerView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // the view's own coordinates: its centre is 50 above the middle
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x + view.viewWidth / 2, y + view.viewHeight / 2 - 50, 0));
    }

    @Test
    public void theRingPicksAHueAndTheCentreReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorPickerDialog dialog = new ColorPickerDialog(activity, color -> picked = color, Color.RED, "选择颜色");
        dialog.show();
        ColorPickerDialog.ColorPickerView view = (ColorPickerDialog.ColorPickerView)
                ((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The point lies on the ring, straight left of the centre at a distance of radius; down
        // and up together make one tap.
        touch(view, MotionEvent.ACTION_DOWN, -view.radius, 0);
        touch(view, MotionEvent.ACTION_UP, -view.radius, 0);
        assertTrue(dialog.isShowing());
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        touch(view, MotionEvent.ACTION_UP, 0, 0);
        // The ring point left of the centre must have replaced the initial Color.RED with
        // Color.CYAN by the time the centre tap reports it.
        assertEquals(Color.CYAN, picked);
        assertFalse(dialog.isShowing());
    }
}
