package com.alipay.mobile.security.gesture.ui;

import android.view.View;

final class VerifyClickListener
  implements View.OnClickListener
{
  final GestureVerifyActivity activity;

  VerifyClickListener(GestureVerifyActivity paramGestureVerifyActivity)
  {
    this.activity = paramGestureVerifyActivity;
  }

  /**
   * Nothing happens when userInfo is null. Both paths pass false as the first argument and
   * the activity's logon id as the second.
   */
  public final void onClick(View paramView)
  {
    if (this.activity.userInfo != null)
    {
      if (!this.activity.userInfo.isWirelessUser())
      {
        this.activity.showLoginPwdDialog(false, this.activity.logonId);
        return;
      }
      this.activity.showSixPwdDialog(false, this.activity.logonId);
    }
  }
}
