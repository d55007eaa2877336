/*
 * Wraps an ApplyThirdAccountRes so that SettingActivity_.callSuperShowApplyThirdAccountResult can
 * be run later as a Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.publiccore.client.result.ApplyThirdAccountRes;

final class ApplyResultRunnable implements Runnable {
    final SettingActivity_ activity;
    final ApplyThirdAccountRes result;

    ApplyResultRunnable(SettingActivity_ settingActivity_, ApplyThirdAccountRes applyThirdAccountRes) {
        this.activity = settingActivity_;
        this.result = applyThirdAccountRes;
    }

    public final void run() {
        // The result is discarded if the activity is finishing by the time this runs. No other
        // check is made on the result, including null.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperShowApplyThirdAccountResult(this.activity, this.result);
        }
    }
}
