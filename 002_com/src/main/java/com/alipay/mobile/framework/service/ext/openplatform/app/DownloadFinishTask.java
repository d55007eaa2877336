/*
 * Runs at the end of a download: clears the app's auto-upgrade flag, logs the download result, and
 * broadcasts false for HCF apps. It passes false to the result log where PostDownloadTask passes
 * true.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;

final class DownloadFinishTask implements Runnable {

    final DownloadRequest downloadRequest;

    final App app;

    DownloadFinishTask(App app, DownloadRequest downloadRequest) {
        this.app = app;
        this.downloadRequest = downloadRequest;
    }

    public final void run() {
        // The flag is reset first, so an exception in the logging or broadcast below cannot leave
        // it set.
        this.app.isInAutoUpgrading = false;
        // Either null skips only the log line, not the broadcast.
        if ((this.app.appInfo != null) && (this.downloadRequest != null))
            CommonLogAgentUtil.LOG_DOWNLOAD_RESULT(this.app.appInfo.getAppId(),
                    this.downloadRequest.getDownloadUrl(), false, this.app.getVersion(),
                    this.app.isBird());
        if (this.app.isHCFApp())
            this.app.broadcastForApp(false);
    }
}
