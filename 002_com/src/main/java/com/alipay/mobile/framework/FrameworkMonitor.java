package com.alipay.mobile.framework;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports framework events (an app that can't be found, a business point) through the monitor log.
 */
public class FrameworkMonitor {
    private static final String TAG = "FrameworkMonitor";
    private static FrameworkMonitor sInstance;

    private final Context context;

    private FrameworkMonitor(Context context) {
        this.context = context;
    }

    public static synchronized FrameworkMonitor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FrameworkMonitor(context);
        }
        return sInstance;
    }

    public void mtBizReport(String bizName, String subName, Map<String, String> params) {
        LoggerFactory.getMonitorLogger().mtBizReport(bizName, subName, "0", params);
    }

    public void handleAppNotFound(String appId, String reason) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", appId);
        params.put("reason", reason);
        LoggerFactory.getTraceLogger().warn(TAG, "app not found: " + appId + ", " + reason);
        LoggerFactory.getMonitorLogger().mtBizReport(TAG, "AppNotFound", appId, params);
    }
}
