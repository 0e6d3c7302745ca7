/*
 * Stop step: under the service's lock d, it calls shutDown only if the state is still STOPPING. It
 * then reports stopped after unlocking, or reports failure and rethrows on any throwable.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Throwables;

class l
  implements Runnable
{
  final i a;
  
  l(i service)
  {
    this.a = service;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.a.d.lock();
      try
      {
        if (this.a.state() != Service.State.STOPPING) {
          // The finally block still unlocks here, and notifyStopped is skipped.
          return;
        }
        this.a.a.shutDown();
      }
      finally
      {
        this.a.d.unlock();
      }
      this.a.notifyStopped();
    }
    catch (Throwable throwable)
    {
      this.a.notifyFailed(throwable);
      throw Throwables.propagate(throwable);
    }
  }
}
