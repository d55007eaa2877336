/*
 * Background task that passes a string and a flag to GesturePasswordSetActivity_.access$8700 off
 * the calling thread. Any Throwable goes to the default uncaught exception handler instead of
 * leaving execute.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SaveValueBackgroundTask extends BackgroundExecutor.Task
{
  final String value;
  final boolean flag;
  final GesturePasswordSetActivity_ activity;

  SaveValueBackgroundTask(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_, String paramString1, String paramString2, String paramString3, boolean paramBoolean)
  {
    // The id and serial for BackgroundExecutor come from the first two strings, with a delay of
    // zero; the third string is stored as value.
    super(paramString1, 0, paramString2);
    this.activity = paramGesturePasswordSetActivity_;
    this.value = paramString3;
    this.flag = paramBoolean;
  }

  public final void execute()
  {
    try
    {
      GesturePasswordSetActivity_.access$8700(this.activity, this.value, this.flag);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
