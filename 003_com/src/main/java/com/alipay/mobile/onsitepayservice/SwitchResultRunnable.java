/*
 * Delivers a switch upload outcome to the config service's callback: onSuccess when the upload
 * succeeded, otherwise onFailed(3). It does nothing if no callback is set at run time.
 * SwitchUpdateRunnable posts it to the main handler.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.android.hackbyte.ClassVerifier;

final class SwitchResultRunnable implements Runnable {
    final boolean success;
    final SwitchUpdateRunnable switchTask;

    SwitchResultRunnable(SwitchUpdateRunnable sur, boolean success) {
        this.switchTask = sur;
        this.success = success;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (switchTask.configService.callback != null) {
            if (!success) {
                switchTask.configService.callback
                        .onFailed(3);
            } else {
                switchTask.configService.callback.onSuccess();
            }
        }
    }
}
