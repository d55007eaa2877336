/*
 * Background task that calls TelviLixActivity_.callSuperDeletePassWhenNoExist for one stored pass
 * id.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class PassBackgroundTask extends BackgroundExecutor.Task
{
  final String passId;
  final TelviLixActivity_ activity;

  PassBackgroundTask(TelviLixActivity_ paramTelviLixActivity_, String paramString1, String paramString2, String paramString3)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramTelviLixActivity_;
    this.passId = paramString3;
  }

  @Override
  public final void execute()
  {
    try
    {
      TelviLixActivity_.callSuperDeletePassWhenNoExist(this.activity, this.passId);
    }
    catch (Throwable localThrowable)
    {
      // Any throwable goes to the default uncaught-exception handler, so it is reported rather
      // than ending inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
