/*
 * Handles the orbit switch. Showing sets bizType to SHOWORBIT and hiding sets HIDEORBIT; each logs
 * SHOW or HIDE under the same event id. Both branches then pass the new switch state to
 * access$8800, so the two paths differ only in bizType and the logged value.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class OrbitSwitchListener
  implements APAbsTableView.OnSwitchListener
{
  final GesturePasswordSetActivity activity;

  OrbitSwitchListener(GesturePasswordSetActivity paramGesturePasswordSetActivity)
  {
    this.activity = paramGesturePasswordSetActivity;
  }

  public final void onSwitchListener(boolean paramBoolean, View paramView)
  {
    if (paramBoolean)
    {
      this.activity.bizType = GesturePasswordSetActivity.BizType.SHOWORBIT;
      this.activity.logAccountBehavior("MM-1031-2", "20000169", "SSMMXSSS", "SHOW");
      GesturePasswordSetActivity.access$8800(this.activity, paramBoolean);
      return;
    }
    this.activity.bizType = GesturePasswordSetActivity.BizType.HIDEORBIT;
    this.activity.logAccountBehavior("MM-1031-2", "20000169", "SSMMXSSS", "HIDE");
    GesturePasswordSetActivity.access$8800(this.activity, paramBoolean);
  }
}
