/*
 * Background task that passes its cursor to GroupSingleSelectIndexedFragment_.updateCursor and
 * sends any throwable from that call to the default uncaught exception handler instead of letting
 * it leave execute.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class GroupSingleSelectIndexedCursorTask
  extends BackgroundExecutor.Task
{
  final Cursor cursor;
  final GroupSingleSelectIndexedFragment_ fragment;
  
  GroupSingleSelectIndexedCursorTask(GroupSingleSelectIndexedFragment_ fragment, String id, String serial, Cursor cursor)
  {
    // Runs with zero delay under the given id and serial key.
    super(id, 0, serial);
    this.fragment = fragment;
    this.cursor = cursor;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      GroupSingleSelectIndexedFragment_.updateCursor(this.fragment, this.cursor);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
