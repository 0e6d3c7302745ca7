/*
 * Calls stopping() with the carried state on the a field of the dispatcher's ad.
 */
package com.google.common.util.concurrent;

class x
  implements Runnable
{
  final w a;
  
  x(w dispatch)
  {
    this.a = dispatch;
  }
  
  @Override
  public void run()
  {
    this.a.a.a.stopping(this.a.b);
  }
}
