/*
 * Background task that carries one query to MultiCombinedSelectFragment_.searchByQuery with zero
 * delay and reports any throwable from the search to the thread's default uncaught exception
 * handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class MultiCombinedSelectStringTask
  extends BackgroundExecutor.Task
{
  /**
   * The query is fixed per task, so each query needs its own instance.
   */
  final String query;
  final MultiCombinedSelectFragment_ fragment;
  
  MultiCombinedSelectStringTask(MultiCombinedSelectFragment_ fragment, String id, String serial, String query)
  {
    super(id, 0, serial);
    this.fragment = fragment;
    this.query = query;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      MultiCombinedSelectFragment_.searchByQuery(this.fragment, this.query);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
