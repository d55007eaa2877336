/*
 * Click handler that starts verification by kind of user: a non-wireless user goes to
 * verifyForStandardUser and any other user to verifyForWirelessUser, both with false and the
 * activity's verifyFlag. With no currentUserInfo, the click does nothing.
 */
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

  public final void onClick(View paramView)
  {
    if (this.activity.currentUserInfo != null)
    {
      if (!this.activity.currentUserInfo.isWirelessUser())
      {
        this.activity.verifyForStandardUser(false, this.activity.verifyFlag);
        return;
      }
      this.activity.verifyForWirelessUser(false, this.activity.verifyFlag);
    }
  }
}
