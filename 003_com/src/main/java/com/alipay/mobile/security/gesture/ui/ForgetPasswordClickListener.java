/*
 * Click handler that logs a behaviour event, sets the activity's bizType to FORGETPASSWORD and
 * then calls handleForgetPassword, so bizType is already set when that handler runs.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

final class ForgetPasswordClickListener
  implements View.OnClickListener
{
  final GesturePasswordSetActivity activity;

  ForgetPasswordClickListener(GesturePasswordSetActivity paramGesturePasswordSetActivity)
  {
    this.activity = paramGesturePasswordSetActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.logAccountBehavior("MM-1031-5", "20000169", "WGSSMM", null);
    this.activity.bizType = GesturePasswordSetActivity.BizType.FORGETPASSWORD;
    this.activity.handleForgetPassword();
  }
}
