package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs the search of GroupSingleSelectFragment_ on the background executor for one query string.
 */
final class GroupSingleSelectFragmentStringTask
  extends BackgroundExecutor.Task
{
  final String query;
  final GroupSingleSelectFragment_ fragment;
  
  GroupSingleSelectFragmentStringTask(GroupSingleSelectFragment_ fragment, String id, String serial, String query)
  {
    // Zero delay; tasks given the same serial run one at a time, in submit order.
    super(id, 0, serial);
    this.fragment = fragment;
    this.query = query;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      GroupSingleSelectFragment_.callSuperGetContactSerched(this.fragment, this.query);
    }
    catch (Throwable e)
    {
      // Hand background failures to the default uncaught exception handler
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
