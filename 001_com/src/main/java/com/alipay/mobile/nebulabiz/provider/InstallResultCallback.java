/*
 * Relays the install result of an update started by AppUpdateCheckTask to that task's listener on
 * the UI thread. This happens only when a listener exists and the activity is not finishing;
 * otherwise the result is dropped. Install step notifications are ignored.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.appcenter.util.H5AppInstallStep;
import com.alipay.mobile.nebula.callback.H5AppInstallProcess;

final class InstallResultCallback implements H5AppInstallProcess {
    final AppUpdateCheckTask task;

    InstallResultCallback(AppUpdateCheckTask appUpdateCheckTask) {
        this.task = appUpdateCheckTask;
    }

    @Override
    public final void onResult(boolean success, boolean isLimit) {
        if (this.task.rpcListen != null && this.task.activity != null && !this.task.activity.isFinishing()) {
            this.task.activity.runOnUiThread(new InstallResultRunnable(this, success, isLimit));
        }
    }

    @Override
    public final void prepare(H5AppInstallStep h5AppInstallStep, String str) {
    }
}
