/*
 * Callback for a password input dialog. A confirmed close passes the captured switch state and the
 * entered string to onPasswordConfirmed; any other close sets the switch to the opposite of that
 * state, so a callback built with true sets false.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.dialog.base.BasePwdInputDialog;

final class PasswordDialogCloseCallback
  implements BasePwdInputDialog.CloseDialogCallback
{
  final boolean switchState;
  final BaseGestureActivity activity;

  PasswordDialogCloseCallback(BaseGestureActivity paramBaseGestureActivity, boolean paramBoolean)
  {
    this.activity = paramBaseGestureActivity;
    this.switchState = paramBoolean;
  }

  public final void onClose(boolean paramBoolean, String paramString)
  {
    if (paramBoolean)
    {
      this.activity.onPasswordConfirmed(this.switchState, paramString);
      return;
    }
    BaseGestureActivity localBaseGestureActivity = this.activity;
    boolean bool = !this.switchState;
    localBaseGestureActivity.setSwitchState(bool);
  }
}
