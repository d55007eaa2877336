/*
 * Runnable that hands a stored ApplyThirdAccountRes result to the activity's
 * onApplyThirdAccountResult.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.publiccore.client.result.ApplyThirdAccountRes;

final class ApplyAccountResultRunnable
  implements Runnable
{
  final ApplyThirdAccountRes result;
  final LifeSettingActivity_ activity;

  ApplyAccountResultRunnable(LifeSettingActivity_ paramLifeSettingActivity_, ApplyThirdAccountRes paramApplyThirdAccountRes)
  {
    this.activity = paramLifeSettingActivity_;
    this.result = paramApplyThirdAccountRes;
  }

  public final void run()
  {
    // Skipped while the activity is finishing, so a late result does not update a screen that is
    // closing.
    if (!this.activity.isFinishing())
      this.activity.onApplyThirdAccountResult(this.result);
  }
}
