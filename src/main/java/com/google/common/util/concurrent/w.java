/*
 * Dispatch step that carries a previous state and hands a new x wrapping this object to a on the
 * held ad.
 */
package com.google.common.util.concurrent;

class w
  implements Runnable
{
  final AbstractService c;
  final ad a;
  final Service.State b;
  
  w(AbstractService service, ad queue, Service.State state)
  {
    this.c = service;
    this.a = queue;
    this.b = state;
  }
  
  @Override
  public void run()
  {
    this.a.a(new x(this));
  }
}
