/*
 * Dialog click handler that calls returnToCaller on the reward activity; on a
 * SocialRewardActivity_ that call is posted to the UI thread.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.content.DialogInterface;

final class RetryRewardListener
  implements DialogInterface.OnClickListener
{
  final SocialRewardActivity activity;

  RetryRewardListener(SocialRewardActivity paramSocialRewardActivity)
  {
    this.activity = paramSocialRewardActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.returnToCaller();
  }
}
