/*
 * Runs on the UI thread, logs an app update result and passes its success and limit flags to the
 * error listener it reaches through the callback's runnable.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.util.H5Log;

final class AppUpdateResultRunnable implements Runnable {
    final AppUpdateCallback callback;
    final boolean isLimit;
    final boolean success;

    AppUpdateResultRunnable(AppUpdateCallback callback, boolean success, boolean isLimit) {
        this.callback = callback;
        this.success = success;
        this.isLimit = isLimit;
    }

    public final void run() {
        H5Log.d(H5AppUpdateProviderImpl.TAG, "success:" + this.success + " isLimit:" + this.isLimit);
        // The flags go to getResultCallback in the order they were received: success first, then
        // isLimit.
        this.callback.provider.errorListener.getResultCallback(this.success, this.isLimit);
    }
}
