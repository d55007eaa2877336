/*
 * Runnable that reports a failed switch operation to a callback by calling onFailed with code 2
 * when run. It keeps the config service and callback it was built with, and does nothing if the
 * callback is null.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;

final class ConfigFailedNotifier implements Runnable {
    final OnsitepayConfigServiceImpl configImpl;
    final OnsitepayConfigService.OnsitepaySwitchCallback callback;

    ConfigFailedNotifier(OnsitepayConfigServiceImpl config,
                         OnsitepayConfigService.OnsitepaySwitchCallback cb) {
        this.configImpl = config;
        this.callback = cb;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.onFailed(2);
        }
    }
}
