/*
 * Positive-button handler that closes the setting activity only when it was built with
 * finishOnConfirm true; otherwise the click does nothing here.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class FinishOnConfirmListener2
  implements APNoticePopDialog.OnClickPositiveListener
{
  final boolean finishOnConfirm;
  final SettingActivity activity;

  FinishOnConfirmListener2(SettingActivity settingActivity, boolean shouldFinish)
  {
    this.activity = settingActivity;
    this.finishOnConfirm = shouldFinish;
  }

  public final void onClick()
  {
    if (this.finishOnConfirm)
      this.activity.finish();
  }
}
