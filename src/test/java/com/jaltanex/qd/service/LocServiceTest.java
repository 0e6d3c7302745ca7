/*
 * Runs under the plain Robolectric runner with no stub server. The test finds the LocService start
 * intent that the application issued at launch, runs the service with that same intent, and idles
 * the main looper so the posted location callback runs. It then checks the city stored in
 * LocationHelper and in preferences, and the service's static coordinates.
 */
package com.jaltanex.qd.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Location: the service the application starts reports the city and the coordinates. */
@RunWith(RobolectricTestRunner.class)
public class LocServiceTest {

    @Test
    public void theServiceStartedAtLaunchFindsTheCityAndCoordinates() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Other services are also started at launch, so recorded starts are skipped until
        // LocService. If it was never started, started becomes null and the loop throws.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(LocService.class.getName()));
        // The command is delivered with flags 0 and start id 1, as a first start.
        Robolectric.buildService(LocService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市", LocationHelper.lastCity);
        assertEquals("北京市", PrefsUtil.getString(app, "city"));
        // LocService keeps latitude in longitude and the other way round; UserApi swaps them back
        assertEquals(39.915, LocService.longitude, 1e-6);
        // Both comparisons allow an error of 1e-6, which absorbs floating-point rounding.
        assertEquals(116.404, LocService.latitude, 1e-6);
    }
}
