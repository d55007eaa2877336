/*
 * Background task that passes its cursor to MultiCombinedSelectFragment_.applyCursor and reports
 * any throwable from that call to the thread's default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class MultiCombinedSelectCursorTask
  extends BackgroundExecutor.Task
{
  final Cursor cursor;
  final MultiCombinedSelectFragment_ fragment;
  
  MultiCombinedSelectCursorTask(MultiCombinedSelectFragment_ fragment, String id, String serial, Cursor cursor)
  {
    // Zero delay, with the id and serial passed straight to BackgroundExecutor.
    super(id, 0, serial);
    this.fragment = fragment;
    this.cursor = cursor;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      MultiCombinedSelectFragment_.applyCursor(this.fragment, this.cursor);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
