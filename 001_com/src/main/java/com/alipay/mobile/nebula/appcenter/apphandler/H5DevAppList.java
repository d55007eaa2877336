package com.alipay.mobile.nebula.appcenter.apphandler;

import android.text.TextUtils;

import com.alipay.mobile.nebula.dev.H5DevConfig;

/**
 * The apps opened in developer (debug) mode, each with the package version (nbsv) it is debugged
 * at. An app is listed while the developer settings hold a version for it.
 */
public class H5DevAppList {
    private static final String KEY_PREFIX = "h5_dev_app_nbsv_";

    private static H5DevAppList instance;

    public static synchronized H5DevAppList getInstance() {
        if (instance == null) {
            instance = new H5DevAppList();
        }
        return instance;
    }

    public boolean contains(String appId) {
        return !TextUtils.isEmpty(getDevInfoNbsv(appId));
    }

    /** The version the app is debugged at, or null when it is not in developer mode. */
    public String getDevInfoNbsv(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        return H5DevConfig.getStringConfig(KEY_PREFIX + appId, null);
    }
}
