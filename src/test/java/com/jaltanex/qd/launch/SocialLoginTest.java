/*
 * Checks a first QQ sign-in from the main screen's login menu. The test supplies the QQ openid
 * through a system property, clicks the QQ button and waits for an account name. It then checks
 * that the backend's new user stores that openid under "qq" and that the app went on to the
 * register-way chooser. The @After hook clears the property so no other test inherits it.
 */
package com.jaltanex.qd.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.usercenter.SelectRegisterWayActivity;
import com.jaltanex.resources.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Backend;

/** SocialLoginBind: QQ sign-in from the login menu makes an account for a new QQ user. */
public class SocialLoginTest extends ServerTestCase {

    @After
    public void anyQqUser() {
        System.clearProperty("qq.openid");
    }

    @Test
    public void aFirstQqSignInMakesAnAccountAndAsksHowToComplete() {
        // A nanosecond-clock suffix makes the openid one the server has not seen, so this sign-in
        // is a first one.
        System.setProperty("qq.openid", "QQOPENID" + System.nanoTime());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_qq_login).performClick();
        waitFor(() -> ConstantsPool.accountName != null);
        Backend.User made = server.backend.user(ConstantsPool.accountName);
        assertEquals(System.getProperty("qq.openid"), made.openIds.get("qq"));
        Intent next;
        // Other activities may start first, so recorded intents are drained until the chooser
        // appears. If it never starts, next becomes null and the loop throws, failing the test.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!SelectRegisterWayActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
