/*
 * Calls starting() on the a field of the dispatcher's ad.
 */
package com.google.common.util.concurrent;

class t
  implements Runnable
{
  final s a;
  
  t(s dispatch)
  {
    this.a = dispatch;
  }
  
  @Override
  public void run()
  {
    this.a.a.a.starting();
  }
}
