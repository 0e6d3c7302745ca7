/*
 * Thread factory that names every thread it creates after the service's serviceName().
 */
package com.google.common.util.concurrent;

import java.util.concurrent.ThreadFactory;

class m
  implements ThreadFactory
{
  final AbstractScheduledService a;
  
  m(AbstractScheduledService service)
  {
    this.a = service;
  }
  
  @Override
  public Thread newThread(Runnable runnable)
  {
    return MoreExecutors.newThread(this.a.serviceName(), runnable);
  }
}
