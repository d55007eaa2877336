/*
 * Background task that runs the base requestPrepareReward of a SocialRewardActivity_ through
 * accessRequestPrepareReward; SocialRewardActivity_.requestPrepareReward schedules it, so the base
 * request runs off the UI thread.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RewardInfoTask extends BackgroundExecutor.Task
{
  final SocialRewardActivity_ activity;

  RewardInfoTask(SocialRewardActivity_ paramSocialRewardActivity_, String paramString1, String paramString2)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramSocialRewardActivity_;
  }

  @Override
  public final void execute()
  {
    try
    {
      SocialRewardActivity_.accessRequestPrepareReward(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Throwables go to the default uncaught exception handler rather than being dropped.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
