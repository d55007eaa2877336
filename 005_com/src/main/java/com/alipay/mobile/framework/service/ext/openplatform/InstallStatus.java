package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * Where an application stands in its download and install, as its observers are told: the status
 * code (set by the download and install steps, 5 once the package is downloaded) and the download
 * progress in percent.
 */
public class InstallStatus {
    private final App app;
    private int status;
    private int downLoadProgress;

    public InstallStatus(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDownLoadProgress() {
        return downLoadProgress;
    }

    public void setDownLoadProgress(int downLoadProgress) {
        this.downLoadProgress = downLoadProgress;
    }
}
