/*
 * Reports whether the log context's channel ID equals "5136"; a missing context or a null channel
 * ID counts as no match.
 */
package com.alipay.mobile.alipassapp.ui.channel;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class ChannelChecker {
    private static final String CHANNEL_ID_5136 = "5136";

    public static boolean isChannel5136() {
        String channelId = "";
        if (LoggerFactory.getLogContext() != null && LoggerFactory.getLogContext().getChannelId() != null) {
            channelId = LoggerFactory.getLogContext().getChannelId();
        }
        return CHANNEL_ID_5136.equals(channelId);
    }
}
