/*
 * Dispatch step that hands a new t wrapping this object to a on the held ad.
 */
package com.google.common.util.concurrent;

class s
  implements Runnable
{
  final AbstractService b;
  final ad a;
  
  s(AbstractService service, ad queue)
  {
    this.b = service;
    this.a = queue;
  }
  
  @Override
  public void run()
  {
    this.a.a(new t(this));
  }
}
