/*
 * Background task that carries one string into the base cancelTransfer of a SocialRewardActivity_.
 * SocialRewardActivity_.cancelTransfer creates it, so the base method runs off the UI thread with
 * the same string.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RewardTextTask extends BackgroundExecutor.Task
{
  final String text;
  final SocialRewardActivity_ activity;

  RewardTextTask(SocialRewardActivity_ paramSocialRewardActivity_, String paramString1, String paramString2, String paramString3)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramSocialRewardActivity_;
    this.text = paramString3;
  }

  @Override
  public final void execute()
  {
    try
    {
      SocialRewardActivity_.accessCancelTransfer(this.activity, this.text);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Failures are forwarded to the default uncaught exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
