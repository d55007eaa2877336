package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.callback.H5AppInstallCallback;
import com.alipay.mobile.nebula.callback.H5AppInstallProcess;

import java.util.Map;

/**
 * The app center as the H5 container sees it: which apps are H5 or nebula apps, their versions,
 * and their packages.
 */
public interface H5AppProvider {
    AppInfo getAppInfo(String appId);

    AppInfo getAppInfo(String appId, String version);

    String getVersion(String appId);

    String getWalletVersion(String appId);

    String getWalletConfigNebulaVersion(String appId);

    String getPackageNick(String appId, String version);

    boolean isH5App(String appId);

    boolean isNebulaApp(String appId);

    boolean isAvailable(String appId, String version);

    boolean isInstalled(String appId, String version);

    void downloadApp(String appId, String version);

    /**
     * Downloads the app's package; the callback is told of its progress and end.
     */
    void downloadApp(String appId, String version, H5DownloadCallback callback);

    /**
     * Installs the downloaded package of the app; the callback is told whether it worked.
     */
    void installApp(String appId, String version, H5AppInstallCallback callback);

    /**
     * Asks the app center to update the apps the param names; the result goes to its callback.
     */
    void updateApp(H5UpdateAppParam param);

    /**
     * Asks the app center to update the apps of appMap (id to version; null for all it manages);
     * the process hears each step and the end.
     */
    void startUpdateApp(Map<String, String> appMap, H5AppInstallProcess process);

    /**
     * App id to version of the apps the app center manages.
     */
    Map<String, String> syncAppManage();
}
