package com.alipay.mobile.nebula.appcenter;

import com.alipay.mobile.nebula.appcenter.model.AppInfo;

/**
 * The app center's store of H5 apps.
 */
public interface H5AppDBService {
    AppInfo getAppInfo(String appId, String version);

    String getHighestAppVersion(String appId);

    /**
     * Records why the app version can't be used.
     */
    void updateUnavailableReason(String appId, String version, String reason);

    /**
     * Empties every table except the named one (all of them for null).
     */
    void clearAllTable(String exceptTable);

    void onSwitchAccount();
}
