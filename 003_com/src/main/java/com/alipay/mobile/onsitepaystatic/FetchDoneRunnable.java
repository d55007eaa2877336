/*
 * Runnable that, when run, passes its stored completion callback to ConfigUtilBiz.fetchConfig, so
 * the fetch can be posted to whichever thread runs it.
 */
package com.alipay.mobile.onsitepaystatic;

final class FetchDoneRunnable
  implements Runnable
{
  final ConfigUtilBiz.OnFatchDone done;

  FetchDoneRunnable(ConfigUtilBiz.OnFatchDone paramOnFatchDone)
  {
    this.done = paramOnFatchDone;
  }
  
  @Override
  public final void run()
  {
    ConfigUtilBiz.fetchConfig(this.done);
  }
}
