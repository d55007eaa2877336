package com.alipay.mobile.nebulabiz.appcenter;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.nebula.appcenter.H5BaseApp;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebulabiz.baseprovider.AppCenterCallback;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * The app center's H5 app: it acts through the app manager's app of the same id, whose package the
 * framework downloads and installs. For an id the app manager doesn't hold nothing is downloaded
 * or installed, and the app is neither installed nor available.
 */
public class H5BaseAppImpl extends H5BaseApp {

    private App getApp() {
        return appInfo == null ? null : NebulaBiz.getOpenPlatApp(appInfo.app_id);
    }

    @Override
    public void downloadApp() {
        App app = getApp();
        if (app != null) {
            app.downloadApp();
        }
    }

    @Override
    public void downloadApp(H5DownloadCallback callback) {
        App app = getApp();
        if (app != null) {
            app.downloadApp(new AppCenterCallback(callback));
        }
    }

    @Override
    public boolean installApp() {
        App app = getApp();
        return app != null && app.installApp();
    }

    @Override
    public String getDownloadUrl() {
        App app = getApp();
        return app == null ? null : app.getDownloadUrl();
    }

    @Override
    public String getInstalledPath() {
        App app = getApp();
        return app == null ? null : app.getInstalledPath();
    }

    @Override
    public boolean isAvailable() {
        App app = getApp();
        return app != null && app.isAvailable();
    }

    @Override
    public boolean isInstalled() {
        App app = getApp();
        return app != null && app.isInstalled();
    }
}
