/*
 * Background task that runs the base reportFinishReward of a SocialRewardActivity_ through
 * accessReportFinishReward; SocialRewardActivity_.reportFinishReward submits it to
 * BackgroundExecutor.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ResetRewardTask extends BackgroundExecutor.Task
{
  final SocialRewardActivity_ activity;

  ResetRewardTask(SocialRewardActivity_ paramSocialRewardActivity_, String paramString1, String paramString2)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramSocialRewardActivity_;
  }

  @Override
  public final void execute()
  {
    try
    {
      SocialRewardActivity_.accessReportFinishReward(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable from the base method goes to the default uncaught exception handler of the
      // current thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
