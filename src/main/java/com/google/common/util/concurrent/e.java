/*
 * Service whose start and stop steps are each handed as a new f or g to the executor of the held
 * AbstractIdleService.
 */
package com.google.common.util.concurrent;

class e
  extends AbstractService
{
  final AbstractIdleService a;
  
  e(AbstractIdleService service)
  {
    this.a = service;
  }
  
  @Override
  protected final void doStart()
  {
    this.a.executor().execute(new f(this));
  }
  
  @Override
  protected final void doStop()
  {
    this.a.executor().execute(new g(this));
  }
}
