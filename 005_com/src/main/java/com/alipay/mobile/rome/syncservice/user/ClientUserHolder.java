package com.alipay.mobile.rome.syncservice.user;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;

/**
 * The user and session the sync link works for now: those set by the last login (empty or null
 * after logout).
 */
public final class ClientUserHolder {

    public static String getUserId() {
        return LongLinkAppInfo.getInstance().getUserId();
    }

    public static String getSessionId() {
        return LongLinkAppInfo.getInstance().getSessionId();
    }
}
