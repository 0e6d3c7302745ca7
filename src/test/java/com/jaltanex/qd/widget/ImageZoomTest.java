/*
 * Tests ImageZoomDialog, which is opened with an img_url extra. The first test waits until the
 * ViewSwitcher shows its second child, then checks that a bitmap was loaded and the save button is
 * visible. It checks the image matrix places the image in the screen's centre, both before and
 * after a drag. The second test expects the default portrait address to make the screen finish.
 */
package com.jaltanex.qd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The image zoom screen (started by "img_url", which nothing in the app sends): the image loads and can be dragged. */
public class ImageZoomTest extends ServerTestCase {

    /**
     * setup() runs the screen through create, start and resume, so the load begins before this
     * returns.
     */
    private static ImageZoomDialog open(String url) {
        return Robolectric.buildActivity(ImageZoomDialog.class, new Intent(RuntimeEnvironment.getApplication(), ImageZoomDialog.class)
                .putExtra("img_url", url)).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are the same, and no meta keys are set.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void theImageIsLoadedShownAndDragged() {
        ImageZoomDialog zoom = open("http://img.example/syq/1.png");
        ViewSwitcher switcher = (ViewSwitcher) zoom.findViewById(R.id.imagezoomdialog_view_switcher);
        // The screen switches to its second child once the image is ready.
        waitFor(() -> switcher.getDisplayedChild() == 1);
        ImageView image = (ImageView) zoom.findViewById(R.id.imagezoomdialog_image);
        assertNotNull(zoom.bitmap);
        assertEquals(View.VISIBLE, zoom.findViewById(R.id.btn_save).getVisibility());
        // a small image sits in the middle of the screen and a drag leaves it there
        assertCentred(zoom, image);
        // This drag moves the pointer 100 px right and 50 px down, yet the image must stay
        // centred.
        touch(image, MotionEvent.ACTION_DOWN, 10, 10);
        touch(image, MotionEvent.ACTION_MOVE, 110, 60);
        touch(image, MotionEvent.ACTION_UP, 110, 60);
        assertCentred(zoom, image);
    }

    /**
     * The centre offset is half the spare space on each axis, within half a pixel. For example, a
     * 200 px bitmap on a 1080 px wide screen gives a translation of (1080 − 200) / 2 = 440.
     */
    private static void assertCentred(ImageZoomDialog zoom, ImageView image) {
        float[] m = new float[9];
        image.getImageMatrix().getValues(m);
        assertEquals((zoom.dm.widthPixels - zoom.bitmap.getWidth()) / 2f, m[Matrix.MTRANS_X], 0.5f);
        assertEquals((zoom.dm.heightPixels - zoom.bitmap.getHeight()) / 2f, m[Matrix.MTRANS_Y], 0.5f);
    }

    @Test
    public void theDefaultPortraitHasNothingToZoomAndCloses() {
        ImageZoomDialog zoom = open("http://img.example/head/portrait.gif");
        // Passes only when the screen finishes by itself after the default portrait is given.
        waitFor(zoom::isFinishing);
    }
}
