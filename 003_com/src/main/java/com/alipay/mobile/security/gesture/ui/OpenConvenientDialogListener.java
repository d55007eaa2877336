package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class OpenConvenientDialogListener
  implements DialogInterface.OnClickListener
{
  final GesturePasswordSetActivity activity;

  OpenConvenientDialogListener(GesturePasswordSetActivity paramGesturePasswordSetActivity)
  {
    this.activity = paramGesturePasswordSetActivity;
  }

  /**
   * Logs the action and then starts the open-password flow. bizType is set first, so it is already
   * OPENPASSWORD when the gesture setting starts.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.logGestureBehavor("UC-SECURITY-150714-01", "20000006", "openconvenient", null);
    this.activity.bizType = GesturePasswordSetActivity.BizType.OPENPASSWORD;
    this.activity.startGestureSetting(false);
  }
}
