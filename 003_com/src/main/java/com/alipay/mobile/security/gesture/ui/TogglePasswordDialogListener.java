/*
 * Dialog button handler that, for whichever button is pressed, sets the toggle to the opposite of
 * the state captured at construction. For example, a listener built with true sets the toggle to
 * false.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class TogglePasswordDialogListener
  implements DialogInterface.OnClickListener
{
  final boolean switchState;
  final GesturePasswordSetActivity activity;

  TogglePasswordDialogListener(GesturePasswordSetActivity paramGesturePasswordSetActivity, boolean paramBoolean)
  {
    this.activity = paramGesturePasswordSetActivity;
    this.switchState = paramBoolean;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    GesturePasswordSetActivity localGesturePasswordSetActivity = this.activity;
    boolean bool = !this.switchState;
    localGesturePasswordSetActivity.setToggleButtonStatus(bool);
  }
}
