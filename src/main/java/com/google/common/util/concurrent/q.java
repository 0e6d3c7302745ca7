/*
 * Scheduler with a fixed rate measured between start times: with initial delay 0 and a period of
 * 10 s, runs start at 0, 10 and 20 s, as long as each run takes under 10 s.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class q
  extends AbstractScheduledService.Scheduler
{
  final long a;
  final long b;
  final TimeUnit c;
  
  q(long initialDelay, long period, TimeUnit unit)
  {
    this.a = initialDelay;
    this.b = period;
    this.c = unit;
  }
  
  @Override
  public Future<?> schedule(AbstractService service, ScheduledExecutorService executor, Runnable runnable)
  {
    return executor.scheduleAtFixedRate(runnable, this.a, this.b, this.c);
  }
}
