/*
 * Posted by SwitchUpdateRunnable through the service handler. It reports the upload outcome to the
 * service's current callback: onSuccess when the upload succeeded, onFailed(3) otherwise, and
 * nothing when the callback is null.
 */
package com.alipay.mobile.onsitepayservice;

final class SwitchResultRunnable implements Runnable {
    final boolean success;
    final SwitchUpdateRunnable parent;

    SwitchResultRunnable(SwitchUpdateRunnable switchUpdateRunnable, boolean z) {
        this.parent = switchUpdateRunnable;
        this.success = z;
    }

    public final void run() {
        if (this.parent.service.callback != null) {
            if (this.success) {
                this.parent.service.callback.onSuccess();
            } else {
                this.parent.service.callback.onFailed(3);
            }
        }
    }
}
