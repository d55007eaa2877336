/*
 * Background task that hands a string and two flags, in that order, to
 * GesturePasswordSetActivity_.access$8800 on a BackgroundExecutor thread. Any Throwable is passed
 * to the thread's default uncaught exception handler.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class VerifyBackgroundTask extends BackgroundExecutor.Task
{
  final String value;
  final boolean flag;
  final boolean flag2;
  final GesturePasswordSetActivity_ activity;

  VerifyBackgroundTask(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_, String paramString1, String paramString2, String paramString3, boolean paramBoolean1, boolean paramBoolean2)
  {
    // paramString1 and paramString2 become the task id and serial with zero delay, while
    // paramString3 is kept as value.
    super(paramString1, 0, paramString2);
    this.activity = paramGesturePasswordSetActivity_;
    this.value = paramString3;
    this.flag = paramBoolean1;
    this.flag2 = paramBoolean2;
  }

  public final void execute()
  {
    try
    {
      GesturePasswordSetActivity_.access$8800(this.activity, this.value, this.flag, this.flag2);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
