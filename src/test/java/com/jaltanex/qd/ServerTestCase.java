package com.jaltanex.qd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaltanex.qd.service.ConstantsPool;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubserver.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per class and set as
 * the JVM's proxy, the way README's start command does.
 */
@RunWith(RobolectricTestRunner.class)
// the JDK's TLS, so that HTTPS reaches the stand-in through its tunnel (Conscrypt's never starts)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class ServerTestCase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        server.start(0);
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Also after each test: the next test's application starts before its own @Before. */
    @Before
    @After
    public void loggedOut() {
        ConstantsPool.accountName = null;
        ConstantsPool.accountToken = null;
    }

    /** Runs the main looper until the condition holds: background work posts its results there. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
