/*
 * Runs a task repeatedly on a ScheduledExecutorService, asking the CustomScheduler for the delay
 * before each next run. After every run, call() reschedules this object under lock e and stores
 * the new Future in f, so cancel acts on the latest scheduled run. A failure while scheduling is
 * reported to the service through notifyFailed.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

class o
  extends ForwardingFuture<Void>
  implements Callable
{
  @GuardedBy("lock")
  private Future<Void> f;
  final AbstractScheduledService.CustomScheduler a;
  private final ReentrantLock e = new ReentrantLock();
  private final Runnable b;
  private final ScheduledExecutorService c;
  private final AbstractService d;
  
  o(AbstractScheduledService.CustomScheduler scheduler, AbstractService service, ScheduledExecutorService executor, Runnable task)
  {
    this.a = scheduler;
    this.b = task;
    this.c = executor;
    this.d = service;
  }
  
  public Void a()
  {
    this.b.run();
    b();
    return null;
  }
  
  public void b()
  {
    this.e.lock();
    try
    {
      // schedule the next run unless the current one was cancelled
      if ((this.f == null) || 
        (!this.f.isCancelled())) {
        AbstractScheduledService.CustomScheduler.Schedule nextSchedule = this.a.getNextSchedule();
        this.f = this.c.schedule(this, nextSchedule.delay, nextSchedule.unit);
      }
    }
    catch (Throwable throwable)
    {
      this.d.notifyFailed(throwable);
    }
    finally
    {
      this.e.unlock();
    }
  }
  
  @Override
  public Object call()
  {
    return a();
  }
  
  @Override
  public boolean cancel(boolean mayInterruptIfRunning)
  {
    this.e.lock();
    try
    {
      // Holding the lock keeps b from replacing f between reading it and cancelling it.
      return this.f.cancel(mayInterruptIfRunning);
    }
    finally
    {
      this.e.unlock();
    }
  }
  
  @Override
  protected Future<Void> delegate()
  {
    // Any ForwardingFuture method that reaches delegate() throws here, so only cancel works.
    throw new UnsupportedOperationException("Only cancel is supported by this future");
  }
}
