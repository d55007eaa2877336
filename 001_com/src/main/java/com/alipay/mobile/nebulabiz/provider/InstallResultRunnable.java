/*
 * Logs the install outcome and passes both flags, success and isLimit, to the listener's
 * getResultCallback. It relies on InstallResultCallback having checked the listener for null
 * before posting it.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.util.H5Log;

final class InstallResultRunnable implements Runnable {
    final InstallResultCallback callback;
    final boolean success;
    final boolean isLimit;

    InstallResultRunnable(InstallResultCallback installResultCallback, boolean success, boolean isLimit) {
        this.callback = installResultCallback;
        this.success = success;
        this.isLimit = isLimit;
    }

    @Override
    public final void run() {
        H5Log.d(H5AppUpdateProviderImpl.TAG, "success:" + this.success + " isLimit:" + this.isLimit);
        this.callback.task.rpcListen.getResultCallback(this.success, this.isLimit);
    }
}
