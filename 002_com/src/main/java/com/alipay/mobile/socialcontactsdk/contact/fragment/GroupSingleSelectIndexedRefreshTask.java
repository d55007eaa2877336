/*
 * Background task that runs GroupSingleSelectIndexedFragment_.refreshData with zero delay and
 * hands any throwable from it to the thread's default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class GroupSingleSelectIndexedRefreshTask
  extends BackgroundExecutor.Task
{
  final GroupSingleSelectIndexedFragment_ fragment;
  
  GroupSingleSelectIndexedRefreshTask(GroupSingleSelectIndexedFragment_ fragment, String id, String serial)
  {
    // The id and serial key are passed unchanged to BackgroundExecutor.
    super(id, 0, serial);
    this.fragment = fragment;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      GroupSingleSelectIndexedFragment_.refreshData(this.fragment);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
