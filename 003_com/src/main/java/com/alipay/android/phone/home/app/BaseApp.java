/*
 * Describes an app that ships built into the client, so nothing needs to be fetched or installed.
 * The overrides report it as installed, system-installed, an Alipay app, not offline, not
 * downloading, and needing no upgrade or auth. Install calls succeed without doing any work, and
 * download and uninstall only write an error log. Subclasses fill in appInfo and define how the
 * app is launched.
 */
package com.alipay.android.phone.home.app;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

public class BaseApp extends App {

    private static final String logTag = BaseApp.class.getSimpleName();

    public BaseApp() {
        // Boolean.FALSE unboxes to false, so this body never runs and the constructor has no
        // effect at run time.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public String getInstalledPath() {
        // No install location exists for a built-in app, so callers get null here and must handle
        // it.
        return null;
    }

    @Override
    public boolean isDownloading() {
        return false;
    }

    @Override
    public boolean isNeedUpgrade() {
        return false;
    }

    @Override
    public boolean isNeedAuth() {
        return false;
    }

    @Override
    public boolean isInstalled() {
        return true;
    }

    @Override
    public boolean isAlipayApp() {
        return true;
    }

    @Override
    public boolean preInstallApp() {
        return true;
    }

    @Override
    public boolean installApp(String... params) {
        // Logged at error level even though the call reports success, because nothing is
        // installed.
        LoggerFactory.getTraceLogger().error(logTag, "本地应用，已经内置，无需安装");
        return true;
    }

    @Override
    protected boolean installApp(boolean showProgress, String... params) {
        return true;
    }

    @Override
    public void launchAppWithAuthCode(String loginId, String token,
                                      Bundle bundle) {
        // Launching with an auth code is a no-op here; subclasses launch through authAndLaunch
        // instead.
        ;
    }

    @Override
    public void autoUpgradeApp() {
        ;
    }

    @Override
    public void broadcastForApp(boolean needLock) {
        ;
    }

    @Override
    public void downloadApp() {
        LoggerFactory.getTraceLogger().error(logTag, "本地应用，已经内置，无需下载");
    }

    @Override
    public void uninstallApp() {
        LoggerFactory.getTraceLogger().error(logTag, "本地应用，无法卸载");
    }

    @Override
    public boolean isInstallBySystem() {
        return true;
    }

    @Override
    public boolean isOffline() {
        return false;
    }
}
