package com.alipay.mobile.nebula.appcenter;

import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;

/**
 * An H5 app of the app center, acting on the app info last set on it: its package's download,
 * install and state.
 */
public abstract class H5BaseApp {
    protected AppInfo appInfo;

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public abstract void downloadApp();

    /**
     * Downloads the package; the callback is told of its progress and end.
     */
    public abstract void downloadApp(H5DownloadCallback callback);

    public abstract boolean installApp();

    public abstract String getDownloadUrl();

    public abstract String getInstalledPath();

    public abstract boolean isAvailable();

    public abstract boolean isInstalled();
}
