/*
 * UI-thread runnable posted by SocialRewardActivity_.returnToCaller; it runs the base
 * returnToCaller only if the activity is not finishing.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

final class RewardRefreshRunnable
  implements Runnable
{
  final SocialRewardActivity_ activity;

  RewardRefreshRunnable(SocialRewardActivity_ paramSocialRewardActivity_)
  {
    this.activity = paramSocialRewardActivity_;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      SocialRewardActivity_.accessReturnToCaller(this.activity);
  }
}
