package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class ClosePasswordDialogListener
  implements DialogInterface.OnClickListener
{
  final boolean switchState;
  final GesturePasswordSetActivity activity;

  ClosePasswordDialogListener(GesturePasswordSetActivity paramGesturePasswordSetActivity, boolean paramBoolean)
  {
    this.activity = paramGesturePasswordSetActivity;
    this.switchState = paramBoolean;
  }

  /**
   * Hands the switch state captured when the dialog was built to startLogin, whichever
   * button was pressed.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.startLogin(this.switchState);
  }
}
