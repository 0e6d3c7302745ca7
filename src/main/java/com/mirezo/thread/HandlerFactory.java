/*
 * Starts a new named HandlerThread and returns a Handler bound to its looper, so work posted to
 * the handler runs on that thread.
 */
package com.mirezo.thread;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerFactory {


    public static Handler startHandlerThread(String threadName) {

        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which waits for the looper to exist only
        // while the thread is alive.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());

        return handler;
    }
}
