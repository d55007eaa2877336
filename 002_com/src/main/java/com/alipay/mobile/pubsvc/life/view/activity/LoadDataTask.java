/*
 * Background task that runs LifeSettingActivity_.access$8900 on the activity; its two strings and
 * the 0 go to the BackgroundExecutor.Task constructor.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class LoadDataTask extends BackgroundExecutor.Task
{
  final LifeSettingActivity_ activity;

  LoadDataTask(LifeSettingActivity_ paramLifeSettingActivity_, String paramString1, String paramString2)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramLifeSettingActivity_;
  }

  @Override
  public final void execute()
  {
    try
    {
      LifeSettingActivity_.access$8900(this.activity);
    }
    catch (Throwable localThrowable)
    {
      // Any throwable is handed to the default uncaught-exception handler, the same one a crash on
      // this thread would reach.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
