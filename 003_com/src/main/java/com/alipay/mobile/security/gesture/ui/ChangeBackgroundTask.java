/*
 * Background task that carries a string and a flag into GesturePasswordSetActivity_.access$9100 on
 * a BackgroundExecutor thread. Any Throwable is handed to the thread's default uncaught exception
 * handler instead of leaving execute.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ChangeBackgroundTask extends BackgroundExecutor.Task
{
  final String value;
  final boolean flag;
  final GesturePasswordSetActivity_ activity;

  ChangeBackgroundTask(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_, String paramString1, String paramString2, String paramString3, boolean paramBoolean)
  {
    // The two leading strings go to BackgroundExecutor.Task as its id and serial, with a delay of
    // zero; the third string is kept as value.
    super(paramString1, 0, paramString2);
    this.activity = paramGesturePasswordSetActivity_;
    this.value = paramString3;
    this.flag = paramBoolean;
  }

  public final void execute()
  {
    try
    {
      GesturePasswordSetActivity_.access$9100(this.activity, this.value, this.flag);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
