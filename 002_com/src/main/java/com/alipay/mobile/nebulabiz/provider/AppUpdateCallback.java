/*
 * Receives an app update result and, when there is an error listener and an activity that is not
 * finishing, posts it to the UI thread as an AppUpdateResultRunnable.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.callback.H5UpdateAppCallback;

final class AppUpdateCallback extends H5UpdateAppCallback {
    final AppUpdateRunnable provider;

    AppUpdateCallback(AppUpdateRunnable runnable) {
        this.provider = runnable;
    }

    @Override
    public final void onResult(boolean success, boolean isLimit) {
        // With no listener, a null activity or a finishing one, the result is dropped rather than
        // posted.
        if (this.provider.errorListener != null && this.provider.activity != null && !this.provider.activity.isFinishing()) {
            this.provider.activity.runOnUiThread(new AppUpdateResultRunnable(this, success, isLimit));
        }
    }
}
