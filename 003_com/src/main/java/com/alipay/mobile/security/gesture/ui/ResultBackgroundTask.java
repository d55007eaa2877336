/*
 * Background task that passes one string to GesturePasswordSetActivity_.access$8600 on a
 * BackgroundExecutor thread, routing any Throwable to the thread's default uncaught exception
 * handler.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ResultBackgroundTask extends BackgroundExecutor.Task
{
  final String value;
  final GesturePasswordSetActivity_ activity;

  ResultBackgroundTask(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_, String paramString1, String paramString2, String paramString3)
  {
    // The first two strings are the task's id and serial for BackgroundExecutor, with zero delay;
    // only the third reaches the activity.
    super(paramString1, 0, paramString2);
    this.activity = paramGesturePasswordSetActivity_;
    this.value = paramString3;
  }

  public final void execute()
  {
    try
    {
      GesturePasswordSetActivity_.access$8600(this.activity, this.value);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
