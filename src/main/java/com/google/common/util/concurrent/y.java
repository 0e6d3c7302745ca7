/*
 * Dispatch step that carries a previous state and hands a new z wrapping this object to a on the
 * held ad.
 */
package com.google.common.util.concurrent;

class y
  implements Runnable
{
  final AbstractService c;
  final ad a;
  final Service.State b;
  
  y(AbstractService service, ad queue, Service.State state)
  {
    this.c = service;
    this.a = queue;
    this.b = state;
  }
  
  @Override
  public void run()
  {
    this.a.a(new z(this));
  }
}
