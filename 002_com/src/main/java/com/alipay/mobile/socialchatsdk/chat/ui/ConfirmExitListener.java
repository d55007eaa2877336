/*
 * Dialog click handler for a reward screen that releases the activity's callback and then finishes
 * it, whatever button index is passed.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.content.DialogInterface;

final class ConfirmExitListener
  implements DialogInterface.OnClickListener
{
  final SocialRewardActivity activity;

  ConfirmExitListener(SocialRewardActivity paramSocialRewardActivity)
  {
    this.activity = paramSocialRewardActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.releaseCallBack();
    this.activity.finish();
  }
}
