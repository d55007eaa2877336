package com.alipay.mobile.nebula.baseprovider;

import android.os.Bundle;

import com.alipay.mobile.h5container.service.H5AppCenterService;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.appcenter.model.AppReq;
import com.alipay.mobile.nebula.callback.H5AppInstallCallback;
import com.alipay.mobile.nebula.callback.H5AppInstallProcess;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.Map;

/**
 * The app provider's base: it holds the app center service and its app database (null when the
 * app center is absent), and runs installs and updates through them. The app facts come from the
 * subclass.
 */
public abstract class H5BaseAppProvider implements H5AppProvider {
    public static final String TAG = "H5BaseAppProvider";

    protected H5AppCenterService h5AppCenterService;

    protected H5AppDBService h5AppDBService;

    public H5BaseAppProvider() {
        h5AppCenterService = H5Utils.findServiceByInterface(H5AppCenterService.class.getName());
        h5AppDBService = H5ServiceUtils.getAppDBService();
    }

    /**
     * The stored info of the app at its current version.
     */
    @Override
    public AppInfo getAppInfo(String appId) {
        return getAppInfo(appId, null);
    }

    @Override
    public String getPackageNick(String appId, String version) {
        AppInfo appInfo = getAppInfo(appId, version);
        if (appInfo != null) {
            return appInfo.package_nick;
        }
        return null;
    }

    /**
     * Installs the app's package, then tells the callback whether the app is installed; no restart
     * is asked for.
     */
    @Override
    public void installApp(String appId, String version, H5AppInstallCallback callback) {
        installApp(appId, version);
        callback.onResult(isInstalled(appId, version), false);
    }

    @Override
    public void updateApp(H5UpdateAppParam param) {
        if (h5AppCenterService != null) {
            h5AppCenterService.updateApp(param);
        }
    }

    @Override
    public void startUpdateApp(Map<String, String> appMap, H5AppInstallProcess process) {
        if (h5AppCenterService != null) {
            h5AppCenterService.startUpdateApp(appMap, process);
        }
    }

    /**
     * Called when the app of sourceId is offline.
     */
    public void showOfflinePage(String sourceId, Bundle bundle) {
        H5Log.d(TAG, "showOfflinePage " + sourceId);
    }

    public abstract void clearResourceAppCache();

    public abstract void getAppFromServerWhenAppIsEmpty(String appId);

    public abstract String getAppDesc(String appId);

    public abstract String getAppName(String appId);

    public abstract String getAppName(String appId, String version);

    public abstract Map getExtra(String appId, String version);

    public abstract String getExtraJo(String appId, String version);

    public abstract String getH5AppCdnBaseUrl(String appId, String version);

    public abstract String getIconUrl(String appId);

    public abstract String getIconUrl(String appId, String version);

    public abstract String getInstallPath(String appId, String version);

    public abstract long getPackageSize(String appId, String version);

    public abstract String getSlogan(String appId, String version);

    public abstract String getSubUrl(String appId, String version);

    public abstract String getThirdPlatform(String appId, String version);

    public abstract String getVhost(String appId, String version);

    public abstract String getWalletAppDesc(String appId);

    public abstract String getWalletAppName(String appId);

    public abstract String getWalletIconUrl(String appId);

    public abstract boolean hasPackage(String appId, String version);

    public abstract void installApp(String appId, String version);

    public abstract boolean isAutoInstall(String appId, String version);

    public abstract boolean isOffline(String appId);

    public abstract boolean isResourceApp(String appId);

    public abstract boolean isSmallProgramFromOpenPlat(String appId);

    public abstract void offlineFromOpenPlat(String appId);

    public abstract Map queryAllH5AppVersionFromAppCenter();

    /**
     * Fills the request's bundle id, channel and environment; returns the same request.
     */
    public abstract AppReq setReq(AppReq req);
}
