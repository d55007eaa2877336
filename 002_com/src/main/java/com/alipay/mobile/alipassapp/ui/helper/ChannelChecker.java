/*
 * Returns true only when the log context exists and its channel ID is exactly "5136". A missing
 * context or ID is compared as an empty string and gives false.
 */
package com.alipay.mobile.alipassapp.ui.helper;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 渠道号检查助手
 */
public final class ChannelChecker {

    /**
     * 是否是目标渠道号
     */
    public static boolean isTargetChannel() {
        String targetChannelId = "5136";
        return targetChannelId.equals(LoggerFactory.getLogContext() != null && LoggerFactory.getLogContext().getChannelId() != null ? LoggerFactory.getLogContext().getChannelId() : "");
    }

}
