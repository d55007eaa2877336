package com.alipay.mobile.rome.syncservice.user;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;

/**
 * The user the link asks about: the one set by the last login (empty or null after logout).
 */
public final class UserInfoProvider {

    public static String getUserId() {
        return LongLinkAppInfo.getInstance().getUserId();
    }
}
