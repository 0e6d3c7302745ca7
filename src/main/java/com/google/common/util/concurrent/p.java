/*
 * Scheduler with a fixed delay from the end of one run to the start of the next: with initial
 * delay 0, a delay of 10 s and runs of 3 s, runs start at 0, 13 and 26 s.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class p
  extends AbstractScheduledService.Scheduler
{
  final long a;
  final long b;
  final TimeUnit c;
  
  p(long initialDelay, long delay, TimeUnit unit)
  {
    this.a = initialDelay;
    this.b = delay;
    this.c = unit;
  }
  
  @Override
  public Future<?> schedule(AbstractService service, ScheduledExecutorService executor, Runnable runnable)
  {
    return executor.scheduleWithFixedDelay(runnable, this.a, this.b, this.c);
  }
}
