package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * An app that ships inside the client as one of its own apps: always installed, launched by id
 * through the framework.
 */
public class NativeApp extends App {
    private static final String TAG = "NativeApp";

    @Override
    public boolean installApp(String... paths) {
        return true;
    }

    @Override
    protected boolean installApp(boolean isFullPackage, String... paths) {
        return true;
    }

    @Override
    public boolean preInstallApp() {
        return true;
    }

    @Override
    public String getInstalledPath() {
        return null;
    }

    @Override
    public boolean isNeedUpgrade() {
        return false;
    }

    @Override
    public boolean isInstalled() {
        return true;
    }

    @Override
    public boolean isInstallBySystem() {
        return false;
    }

    @Override
    public boolean isDownloading() {
        return false;
    }

    @Override
    public void autoUpgradeApp() {
    }

    @Override
    public void downloadApp() {
        LoggerFactory.getTraceLogger().debug(TAG, "native app needs no download: " + getAppId());
    }

    @Override
    public void uninstallApp() {
        LoggerFactory.getTraceLogger().debug(TAG, "native app can not be uninstalled: " + getAppId());
    }

    @Override
    public void broadcastForApp(boolean isSuccess) {
    }

    /**
     * Starts the app by its id, the auth code and its extra in the params.
     */
    @Override
    public void launchAppWithAuthCode(String authCode, String authExtra, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (authCode != null) {
            bundle.putString("authCode", authCode);
            bundle.putString("authExtra", authExtra);
        }
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, getAppId(), bundle);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "startApp error " + getAppId(), e);
        }
    }
}
