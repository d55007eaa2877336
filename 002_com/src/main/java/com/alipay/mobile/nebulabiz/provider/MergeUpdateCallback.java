/*
 * Passes the result of AppUpdateTask's update request to that task's RPC listener on the UI
 * thread, through a MergeUpdateResultRunnable.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.callback.H5UpdateAppCallback;

final class MergeUpdateCallback extends H5UpdateAppCallback {
    final AppUpdateTask task;

    MergeUpdateCallback(AppUpdateTask task) {
        this.task = task;
    }

    @Override
    public final void onResult(boolean success, boolean isLimit) {
        // Skipped when the task has no listener, or its activity is null or finishing.
        if (this.task.rpcListener != null && this.task.activity != null && !this.task.activity.isFinishing()) {
            this.task.activity.runOnUiThread(new MergeUpdateResultRunnable(this, success, isLimit));
        }
    }
}
