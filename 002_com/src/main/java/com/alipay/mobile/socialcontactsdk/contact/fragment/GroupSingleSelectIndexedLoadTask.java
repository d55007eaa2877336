/*
 * Background task that runs GroupSingleSelectIndexedFragment_.loadData for its fragment with zero
 * delay and forwards any throwable to the thread's default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class GroupSingleSelectIndexedLoadTask
  extends BackgroundExecutor.Task
{
  final GroupSingleSelectIndexedFragment_ fragment;
  
  GroupSingleSelectIndexedLoadTask(GroupSingleSelectIndexedFragment_ fragment, String id, String serial)
  {
    // The id and serial identify the task to BackgroundExecutor.
    super(id, 0, serial);
    this.fragment = fragment;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      GroupSingleSelectIndexedFragment_.loadData(this.fragment);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
