/*
 * Holds the fragment and cursor until the executor runs the task, then routes any throwable from
 * callSuperCloseCursor to the thread's default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Closes the given cursor through the parent implementation on the background executor.
 */
final class GroupSingleSelectFragmentCursorTask
  extends BackgroundExecutor.Task
{
  final Cursor cursor;
  final GroupSingleSelectFragment_ fragment;
  
  GroupSingleSelectFragmentCursorTask(GroupSingleSelectFragment_ fragment, String id, String serial, Cursor cursor)
  {
    // Zero delay, with the id and serial handed to BackgroundExecutor, which uses the id to cancel
    // tasks and runs tasks that share a serial one after another.
    super(id, 0, serial);
    this.fragment = fragment;
    this.cursor = cursor;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      GroupSingleSelectFragment_.callSuperCloseCursor(this.fragment, this.cursor);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
