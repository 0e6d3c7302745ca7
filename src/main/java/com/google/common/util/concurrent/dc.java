/*
 * Wraps another ThreadFactory and adjusts each thread it creates: the name, daemon flag, priority
 * and uncaught-exception handler are set only when the matching field is non-null, so a null field
 * keeps what the wrapped factory chose.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

final class dc
  implements ThreadFactory
{
  final ThreadFactory a;
  final String b;
  final AtomicLong c;
  final Boolean d;
  final Integer e;
  final Thread.UncaughtExceptionHandler f;
  
  dc(ThreadFactory factory, String nameFormat, AtomicLong counter, Boolean daemon, Integer priority, Thread.UncaughtExceptionHandler handler)
  {
    this.a = factory;
    this.b = nameFormat;
    this.c = counter;
    this.d = daemon;
    this.e = priority;
    this.f = handler;
  }
  
  @Override
  public Thread newThread(Runnable runnable)
  {
    Thread thread = this.a.newThread(runnable);
    if (this.b != null) {
      // The shared counter is read and bumped before formatting, so a format of "pool-%d" with the
      // counter at 0 names threads pool-0, pool-1 and so on.
      thread.setName(String.format(this.b, new Object[] { Long.valueOf(this.c.getAndIncrement()) }));
    }
    if (this.d != null) {
      thread.setDaemon(this.d.booleanValue());
    }
    if (this.e != null) {
      thread.setPriority(this.e.intValue());
    }
    if (this.f != null) {
      thread.setUncaughtExceptionHandler(this.f);
    }
    return thread;
  }
}
