/*
 * Handles an uncaught exception by logging it at SEVERE with the thread in the message, then
 * ending the whole process with exit status 1 through the given Runtime.
 */
package com.google.common.util.concurrent;

import com.google.common.annotations.VisibleForTesting;

import java.util.logging.Level;
import java.util.logging.Logger;

@VisibleForTesting
final class dd
  implements Thread.UncaughtExceptionHandler
{
  private static final Logger a = Logger.getLogger(dd.class.getName());
  private final Runtime b;
  
  dd(Runtime runtime)
  {
    this.b = runtime;
  }
  
  @Override
  public void uncaughtException(Thread thread, Throwable throwable)
  {
    a.log(Level.SEVERE, String.format("Caught an exception in %s.  Shutting down.", new Object[] { thread }), throwable);
    this.b.exit(1);
  }
}
