/*
 * Background task that invokes ShareEntryActivity_'s base loadData through accessLoadData;
 * ShareEntryActivity_.loadData creates and submits it, so the real loading runs off the UI thread.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RefreshContactsTask extends BackgroundExecutor.Task
{
  final ShareEntryActivity_ activity;

  RefreshContactsTask(ShareEntryActivity_ paramShareEntryActivity_, String paramString1, String paramString2)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramShareEntryActivity_;
  }

  @Override
  public final void execute()
  {
    try
    {
      ShareEntryActivity_.accessLoadData(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Exceptions are not swallowed: they reach the default uncaught exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
