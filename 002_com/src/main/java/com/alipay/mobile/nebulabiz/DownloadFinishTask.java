/*
 * Installs the downloaded package, taking the provider, package id, app version and bridge context
 * from the download callback it holds.
 */
package com.alipay.mobile.nebulabiz;

final class DownloadFinishTask implements Runnable {
    final DownloadCallback2 downloadCallback;

    DownloadFinishTask(DownloadCallback2 downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public final void run() {
        this.downloadCallback.provider.installApp(this.downloadCallback.packageId, this.downloadCallback.appInfo.version, new DownloadInstallCallback(this));
    }
}
