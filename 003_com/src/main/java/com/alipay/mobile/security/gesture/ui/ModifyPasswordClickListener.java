/*
 * Click handler for changing the gesture password. It logs the event, sets bizType to
 * MODIFYPASSWORD and calls access$8800 with false, the same call the close-switch path makes with
 * CLOSEPASSWORD.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

final class ModifyPasswordClickListener
  implements View.OnClickListener
{
  final GesturePasswordSetActivity activity;

  ModifyPasswordClickListener(GesturePasswordSetActivity paramGesturePasswordSetActivity)
  {
    this.activity = paramGesturePasswordSetActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.logAccountBehavior("MM-1031-4", "20000169", "XGSSMM", null);
    this.activity.bizType = GesturePasswordSetActivity.BizType.MODIFYPASSWORD;
    GesturePasswordSetActivity.access$8800(this.activity, false);
  }
}
