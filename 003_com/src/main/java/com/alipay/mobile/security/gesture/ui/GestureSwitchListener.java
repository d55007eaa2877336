/*
 * Reacts to the gesture switch: it logs OPEN or CLOSE, then picks a path from the new state and a
 * config value.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class GestureSwitchListener
  implements APAbsTableView.OnSwitchListener
{
  final GesturePasswordSetActivity activity;

  GestureSwitchListener(GesturePasswordSetActivity paramGesturePasswordSetActivity)
  {
    this.activity = paramGesturePasswordSetActivity;
  }

  public final void onSwitchListener(boolean paramBoolean, View paramView)
  {
    this.activity.logAccountBehavior("MM-1031-1", "20000169", "SSMM", paramBoolean ? "OPEN" : "CLOSE");
    if (paramBoolean)
    {
      // Turning on takes the OPENPASSWORD path only when configService exists and
      // GestureSwitchStandardConvenientEnable reads exactly NO. A missing service or any other
      // value uses the one-argument access$8900 instead and leaves bizType untouched.
      if ((this.activity.configService != null) && ("NO".equals(this.activity.configService.getConfig("GestureSwitchStandardConvenientEnable"))))
      {
        this.activity.bizType = GesturePasswordSetActivity.BizType.OPENPASSWORD;
        GesturePasswordSetActivity.access$8800(this.activity, true);
        return;
      }
      GesturePasswordSetActivity.access$8900(this.activity);
      return;
    }
    this.activity.bizType = GesturePasswordSetActivity.BizType.CLOSEPASSWORD;
    GesturePasswordSetActivity.access$8800(this.activity, false);
  }
}
