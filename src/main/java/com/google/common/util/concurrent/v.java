/*
 * Calls running() on the a field of the dispatcher's ad.
 */
package com.google.common.util.concurrent;

class v
  implements Runnable
{
  final u_2 a;
  
  v(u_2 dispatch)
  {
    this.a = dispatch;
  }
  
  @Override
  public void run()
  {
    this.a.a.a.running();
  }
}
