/*
 * Dispatch step that hands a new v wrapping this object to a on the held ad.
 */
package com.google.common.util.concurrent;

class u_2
  implements Runnable
{
  final AbstractService b;
  final ad a;
  
  u_2(AbstractService service, ad queue)
  {
    this.b = service;
    this.a = queue;
  }
  
  @Override
  public void run()
  {
    this.a.a(new v(this));
  }
}
