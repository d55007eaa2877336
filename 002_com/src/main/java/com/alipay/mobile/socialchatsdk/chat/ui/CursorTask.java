/*
 * Background task that runs the base-class closeCursors of a ShareEntryActivity_ for one cursor,
 * through the static accessor, after ShareEntryActivity_.closeCursors submits it to
 * BackgroundExecutor.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class CursorTask extends BackgroundExecutor.Task
{
  final Cursor cursor;
  final ShareEntryActivity_ activity;

  CursorTask(ShareEntryActivity_ paramShareEntryActivity_, String paramString1, String paramString2, Cursor paramCursor)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramShareEntryActivity_;
    this.cursor = paramCursor;
  }

  @Override
  public final void execute()
  {
    try
    {
      ShareEntryActivity_.accessCloseCursors(this.activity, this.cursor);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any failure is passed to the process-wide default uncaught exception handler on this
      // thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
