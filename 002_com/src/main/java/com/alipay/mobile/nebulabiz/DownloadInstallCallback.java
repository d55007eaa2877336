/*
 * Reports the install result of a downloaded package to the page, reaching the bridge context
 * through the finish task and its download callback.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.nebula.callback.H5AppInstallCallback;

final class DownloadInstallCallback implements H5AppInstallCallback {
    final DownloadFinishTask finishTask;

    DownloadInstallCallback(DownloadFinishTask finishTask) {
        this.finishTask = finishTask;
    }

    /**
     * needRestartApp is ignored; a failure sends error 6.
     */
    public final void onResult(boolean success, boolean needRestartApp) {
        if (success) {
            this.finishTask.downloadCallback.context.sendSuccess();
        } else {
            this.finishTask.downloadCallback.context.sendError(6, "安装失败");
        }
    }
}
