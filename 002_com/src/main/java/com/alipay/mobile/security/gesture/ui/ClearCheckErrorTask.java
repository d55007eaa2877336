/*
 * Runnable that wipes the lock view while it still shows a check error; any exception is logged
 * and not propagated.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ClearCheckErrorTask implements Runnable {
    final GestureVerifyActivity activity;

    ClearCheckErrorTask(GestureVerifyActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            // A null lock view, or one not in error, leaves the pattern untouched.
            if (this.activity.lockView != null && this.activity.lockView.getIsCheckError()) {
                this.activity.lockView.clear();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("GestureVerifyActivity", e.getMessage());
        }
    }
}
