package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Runs on a worker thread for setResultListener. It reports as a Boolean whether fingerprint can
 * be used here: status 2 to 5 (the ones registration goes on with) count as available, while
 * status 1, an unknown status or no unlocker at all count as unavailable.
 */
final class PointAppearRunnable implements Runnable {
    final FingerPrintServiceImpl owner;
    final ResultListener listener;

    PointAppearRunnable(FingerPrintServiceImpl fingerPrintServiceImpl, ResultListener resultListener) {
        this.owner = fingerPrintServiceImpl;
        this.listener = resultListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FingerPrintServiceImpl.ensureUnlocker(this.owner);
        boolean isAvailable = false;
        if (this.owner.unlocker == null) {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "checkDeviceStatus current FingerprintUnlocker is null");
        } else {
            int status = this.owner.unlocker.checkDeviceStatus();
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "checkDeviceStatus status=" + status);
            isAvailable = status >= 2 && status <= 5;
        }
        if (this.listener != null) {
            this.listener.onResult(Boolean.valueOf(isAvailable));
        }
    }
}
