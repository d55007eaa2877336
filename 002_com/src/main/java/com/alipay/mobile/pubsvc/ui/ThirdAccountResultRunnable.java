/*
 * Wraps a PublicResult so that handleRemoveResult can be run later on the third-account setting
 * activity.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class ThirdAccountResultRunnable implements Runnable {
    final ThirdAccountSettingActivity_ activity;
    final PublicResult result;

    ThirdAccountResultRunnable(ThirdAccountSettingActivity_ thirdAccountSettingActivity_, PublicResult publicResult) {
        this.activity = thirdAccountSettingActivity_;
        this.result = publicResult;
    }

    public final void run() {
        // The removal result is dropped if the activity is already finishing.
        if (!this.activity.isFinishing()) {
            this.activity.handleRemoveResult(this.result);
        }
    }
}
