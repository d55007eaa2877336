package com.alipay.mobile.rome.syncsdk.config;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Who is on the sync link: the logged-in user and session, the device and the app version.
 */
public class LongLinkAppInfo {

    private static volatile LongLinkAppInfo instance;

    private volatile String userId;
    private volatile String sessionId;

    public static LongLinkAppInfo getInstance() {
        if (instance == null) {
            synchronized (LongLinkAppInfo.class) {
                if (instance == null) {
                    instance = new LongLinkAppInfo();
                }
            }
        }
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDeviceId() {
        return LoggerFactory.getLogContext().getDeviceId();
    }

    public String getProductId() {
        return LoggerFactory.getLogContext().getProductId();
    }

    public String getProductVersion() {
        return LoggerFactory.getLogContext().getProductVersion();
    }
}
