package com.alipay.mobile.nebula.startParam;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The start bundles of the H5 apps, by the session id of the page they started.
 */
public class H5AppStartParam {
    private static H5AppStartParam instance;

    private final Map<String, Bundle> startParams = new ConcurrentHashMap<String, Bundle>();

    private H5AppStartParam() {
    }

    public static synchronized H5AppStartParam getInstance() {
        if (instance == null) {
            instance = new H5AppStartParam();
        }
        return instance;
    }

    /**
     * The start bundle of the session; null for an unknown or null session id.
     */
    public Bundle get(String sessionId) {
        if (sessionId == null) {
            return null;
        }
        return startParams.get(sessionId);
    }
}
