/*
 * Runs on the UI thread, logs an update result under the merge provider's tag and passes the
 * success and limit flags to the RPC listener of the task behind the callback.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.util.H5Log;

final class MergeUpdateResultRunnable implements Runnable {
    final MergeUpdateCallback callback;
    final boolean isLimit;
    final boolean success;

    MergeUpdateResultRunnable(MergeUpdateCallback callback, boolean success, boolean isLimit) {
        this.callback = callback;
        this.success = success;
        this.isLimit = isLimit;
    }

    public final void run() {
        H5Log.d(H5MergeRpcUpdateProviderImpl.TAG, "success:" + this.success + " isLimit:" + this.isLimit);
        this.callback.task.rpcListener.getResultCallback(this.success, this.isLimit);
    }
}
