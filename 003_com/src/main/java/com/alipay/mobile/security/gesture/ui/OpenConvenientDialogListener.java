/*
 * Dialog button handler that, for any button, logs an open-convenient event, sets bizType to
 * OPENPASSWORD and calls access$8800 with true. This matches what GestureSwitchListener does when
 * the config value reads NO.
 */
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

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.logAccountBehavior("UC-SECURITY-150714-01", "20000006", "openconvenient", null);
    this.activity.bizType = GesturePasswordSetActivity.BizType.OPENPASSWORD;
    GesturePasswordSetActivity.access$8800(this.activity, true);
  }
}
