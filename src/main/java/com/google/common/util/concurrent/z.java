/*
 * Calls terminated() with the carried state on the a field of the dispatcher's ad.
 */
package com.google.common.util.concurrent;

class z
  implements Runnable
{
  final y a;
  
  z(y dispatch)
  {
    this.a = dispatch;
  }
  
  @Override
  public void run()
  {
    this.a.a.a.terminated(this.a.b);
  }
}
