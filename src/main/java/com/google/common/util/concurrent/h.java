/*
 * Executor that starts a fresh thread for every task, naming it with the service name, a space and
 * the held state.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

class h
  implements Executor
{
  final AbstractIdleService b;
  final Service.State a;
  
  h(AbstractIdleService service, Service.State state)
  {
    this.b = service;
    this.a = state;
  }
  
  @Override
  public void execute(Runnable runnable)
  {
    MoreExecutors.newThread(this.b.serviceName() + " " + this.a, runnable).start();
  }
}
