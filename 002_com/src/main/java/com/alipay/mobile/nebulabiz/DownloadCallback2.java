/*
 * Watches the download of an app package and, once it finishes, moves installation onto the IO
 * executor. It holds the provider, package id, app info and bridge context that the finish task
 * and its install callback read later. A download failure reports error 6 straight away.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;

final class DownloadCallback2 implements H5DownloadCallback {
    final H5AppPackagePlugin plugin;
    final H5AppProvider provider;
    final String packageId;
    final AppInfo appInfo;
    final H5BridgeContext context;

    DownloadCallback2(H5AppPackagePlugin plugin, H5AppProvider provider, String packageId, AppInfo appInfo, H5BridgeContext context) {
        this.plugin = plugin;
        this.provider = provider;
        this.packageId = packageId;
        this.appInfo = appInfo;
        this.context = context;
    }

    /**
     * Cancel, prepare and progress events are ignored, so a cancelled download sends no bridge
     * result.
     */
    public final void onCancel(H5DownloadRequest h5DownloadRequest) {
    }

    public final void onFailed(H5DownloadRequest h5DownloadRequest, int i, String str) {
        this.context.sendError(6, "安装失败");
    }

    public final void onFinish(H5DownloadRequest h5DownloadRequest, String str) {
        // Installation is handed to the IO executor rather than run inside this callback.
        H5Utils.getExecutor("IO").execute(new DownloadFinishTask(this));
    }

    public final void onPrepare(H5DownloadRequest h5DownloadRequest) {
    }

    public final void onProgress(H5DownloadRequest h5DownloadRequest, int i) {
    }
}
