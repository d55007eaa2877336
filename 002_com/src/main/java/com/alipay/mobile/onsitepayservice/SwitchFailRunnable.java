/*
 * When run, reports onFailed(2) to the callback passed to its constructor, doing nothing if that
 * callback is null. This callback is captured at construction, whereas SwitchResultRunnable reads
 * the service's callback field when it runs.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;

final class SwitchFailRunnable implements Runnable {
    final OnsitepaySwitchCallback callback;
    final OnsitepayConfigServiceImpl service;

    SwitchFailRunnable(OnsitepayConfigServiceImpl onsitepayConfigServiceImpl,
                       OnsitepaySwitchCallback onsitepaySwitchCallback) {
        this.service = onsitepayConfigServiceImpl;
        this.callback = onsitepaySwitchCallback;
    }

    public final void run() {
        if (this.callback != null) {
            this.callback.onFailed(2);
        }
    }
}
