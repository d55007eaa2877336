/*
 * Wraps a PublicResult and a followed flag so that SettingActivity_.callSuperShowPublicResult can
 * be run later as a Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class PublicResultRunnable implements Runnable {
    final SettingActivity_ activity;
    final boolean followed;
    final PublicResult result;

    /**
     * The constructor takes the result before the flag, which differs from the field order.
     */
    PublicResultRunnable(SettingActivity_ settingActivity_, PublicResult publicResult, boolean followed) {
        this.activity = settingActivity_;
        this.result = publicResult;
        this.followed = followed;
    }

    public final void run() {
        // Both values are dropped if the activity is already finishing.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperShowPublicResult(this.activity, this.result, this.followed);
        }
    }
}
