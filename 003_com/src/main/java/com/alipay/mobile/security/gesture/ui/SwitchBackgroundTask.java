/*
 * Background task that passes one flag to GesturePasswordSetActivity_.access$9300 on a
 * BackgroundExecutor thread, routing any Throwable to the default uncaught exception handler.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SwitchBackgroundTask extends BackgroundExecutor.Task
{
  final boolean flag;
  final GesturePasswordSetActivity_ activity;

  SwitchBackgroundTask(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_, String paramString1, String paramString2, boolean paramBoolean)
  {
    // The two strings are the id and serial handed to BackgroundExecutor.Task, with a delay of
    // zero.
    super(paramString1, 0, paramString2);
    this.activity = paramGesturePasswordSetActivity_;
    this.flag = paramBoolean;
  }

  public final void execute()
  {
    try
    {
      GesturePasswordSetActivity_.access$9300(this.activity, this.flag);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
