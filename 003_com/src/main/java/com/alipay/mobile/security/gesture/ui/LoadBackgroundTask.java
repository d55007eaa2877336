/*
 * Background task that calls GesturePasswordSetActivity_.access$9000 with no arguments on a
 * BackgroundExecutor thread. Any Throwable is handed to the default uncaught exception handler
 * rather than propagated.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class LoadBackgroundTask extends BackgroundExecutor.Task
{
  final GesturePasswordSetActivity_ activity;

  LoadBackgroundTask(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_, String paramString1, String paramString2)
  {
    // Zero is the delay; the two strings are the task's id and serial.
    super(paramString1, 0, paramString2);
    this.activity = paramGesturePasswordSetActivity_;
  }

  public final void execute()
  {
    try
    {
      GesturePasswordSetActivity_.access$9000(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
