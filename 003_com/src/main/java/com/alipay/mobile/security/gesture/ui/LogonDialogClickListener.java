/*
 * Dialog button handler that, for any button, starts login with the logon id of the activity's
 * current userInfo, which must be non-null when the click arrives.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class LogonDialogClickListener
  implements DialogInterface.OnClickListener
{
  final BaseGestureActivity activity;

  LogonDialogClickListener(BaseGestureActivity paramBaseGestureActivity)
  {
    this.activity = paramBaseGestureActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.loginWithLogonId(this.activity.userInfo.getLogonId());
  }
}
