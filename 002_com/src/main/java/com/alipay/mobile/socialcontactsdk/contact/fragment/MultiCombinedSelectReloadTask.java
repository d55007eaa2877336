/*
 * Background task that runs MultiCombinedSelectFragment_.reloadData with zero delay and sends any
 * throwable from the reload to the thread's default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class MultiCombinedSelectReloadTask
  extends BackgroundExecutor.Task
{
  final MultiCombinedSelectFragment_ fragment;
  
  MultiCombinedSelectReloadTask(MultiCombinedSelectFragment_ fragment, String id, String serial)
  {
    // The id and serial pass straight through to BackgroundExecutor.
    super(id, 0, serial);
    this.fragment = fragment;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      MultiCombinedSelectFragment_.reloadData(this.fragment);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
