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
    // Both branches set bizType and log before calling startGestureSetting, passing the new switch state
    // through unchanged. SHOWORBIT goes with true and HIDEORBIT with false.
    if (paramBoolean)
    {
      this.activity.bizType = GesturePasswordSetActivity.BizType.SHOWORBIT;
      this.activity.logGestureBehavor("MM-1031-2", "20000169", "SSMMXSSS", "SHOW");
      this.activity.startGestureSetting(paramBoolean);
      return;
    }
    this.activity.bizType = GesturePasswordSetActivity.BizType.HIDEORBIT;
    this.activity.logGestureBehavor("MM-1031-2", "20000169", "SSMMXSSS", "HIDE");
    this.activity.startGestureSetting(paramBoolean);
  }
}
