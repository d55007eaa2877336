package com.alipay.mobile.nebula.appcenter.apphandler;

import android.text.TextUtils;

import com.alipay.mobile.nebula.dev.H5DevConfig;

/**
 * The apps to be opened at a preferred package version rather than the configured one. An app is
 * listed while the developer settings hold a preferred version for it.
 */
public class H5PreferAppList {
    private static final String KEY_PREFIX = "h5_prefer_app_version_";

    private static H5PreferAppList instance;

    public static synchronized H5PreferAppList getInstance() {
        if (instance == null) {
            instance = new H5PreferAppList();
        }
        return instance;
    }

    public boolean contains(String appId) {
        return !TextUtils.isEmpty(getPreferVersion(appId));
    }

    /** The version the app is preferred at, or null when it has none. */
    public String getPreferVersion(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        return H5DevConfig.getStringConfig(KEY_PREFIX + appId, null);
    }
}
