/*
 * Dialog button handler that calls GestureVerifyActivity.access$8600 with the activity, ignoring
 * which dialog and button raised the click.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class VerifyFailDialogListener
  implements DialogInterface.OnClickListener
{
  final GestureVerifyActivity activity;

  VerifyFailDialogListener(GestureVerifyActivity paramGestureVerifyActivity)
  {
    this.activity = paramGestureVerifyActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    GestureVerifyActivity.access$8600(this.activity);
  }
}
