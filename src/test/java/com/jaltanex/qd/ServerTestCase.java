package com.jaltanex.qd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaltanex.qd.service.ConstantsPool;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.Arrays;
import java.util.Map;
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

    @Before
    public void loggedOut() {
        ConstantsPool.accountName = null;
        ConstantsPool.accountToken = null;
        ConstantsPool.deviceToken = null;
    }

    /**
     * Lets the test's background tasks finish and deliver here, not into the next test, then logs
     * out before the next test's application starts (it starts before that test's @Before).
     */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 10000;
        while (busy() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the main looper's queue is emptied between tests, but nineoldandroids keeps its running
        // animations and would wait for frames that never come
        ValueAnimator.clearAllAnimations();
        loggedOut();
    }

    /** Whether a background thread (afinal's tasks, image loads, the app's own threads) still works. */
    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            String name = e.getKey().getName();
            String stack = Arrays.toString(e.getValue());
            boolean pooledIdle = stack.contains("ThreadPoolExecutor.getTask");
            if (e.getKey() != Thread.currentThread() && !pooledIdle && !stack.contains("stubserver.")
                    && (name.startsWith("AsyncTask #") || name.startsWith("FinalBitmap") || stack.contains("com.jaltanex."))) {
                return true;
            }
        }
        return false;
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
