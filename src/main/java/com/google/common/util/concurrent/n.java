/*
 * Listener that shuts down the held ScheduledExecutorService once the service either fails or
 * terminates, so its threads are released in both end states. The starting, running and stopping
 * events are ignored.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.ScheduledExecutorService;

class n
  implements Service.Listener
{
  final AbstractScheduledService b;
  final ScheduledExecutorService a;
  
  n(AbstractScheduledService service, ScheduledExecutorService executor)
  {
    this.b = service;
    this.a = executor;
  }
  
  @Override
  public void failed(Service.State from, Throwable failure)
  {
    this.a.shutdown();
  }
  
  @Override
  public void running() {}
  
  @Override
  public void starting() {}
  
  @Override
  public void stopping(Service.State from) {}
  
  @Override
  public void terminated(Service.State from)
  {
    this.a.shutdown();
  }
}
