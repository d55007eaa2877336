/*
 * Click listener that opens the QR card by calling showQrCard on the activity it was built with;
 * the clicked view is ignored.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

final class ActionClickListener2
  implements View.OnClickListener
{
  final LifeSettingActivity_ activity;

  ActionClickListener2(LifeSettingActivity_ paramLifeSettingActivity_)
  {
    this.activity = paramLifeSettingActivity_;
  }

  public final void onClick(View paramView)
  {
    this.activity.showQrCard();
  }
}
