/*
 * Carries user, product, version, channel and extra strings as a mutable value, with a toString
 * that prints each field in quotes.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

public final class RuntimeInfo {
    public String userId;
    public String productId;
    public String productVersion;
    public String channelId;
    public String extraInfo;

    public RuntimeInfo(String userId, String productId, String productVersion, String channelId, String extraInfo) {
        this.userId = userId;
        this.productId = productId;
        this.productVersion = productVersion;
        this.channelId = channelId;
        this.extraInfo = extraInfo;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Labels carry an m prefix that differs from the field names; a null field prints as
        // 'null'.
        return "RuntimeInfo{mUserId='" + this.userId + "', mProductId='" + this.productId + "', mProductVersion='" + this.productVersion + "', mChannelId='" + this.channelId + "', mExtraInfo='" + this.extraInfo + "'}";
    }
}
