package com.alipay.pushsdk.util;

import android.content.Context;

import com.alipay.pushsdk.push.packet.PacketConstants;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Map;

/**
 * Fixed values of the push service.
 */
public class Constants {
    /**
     * The push server's default host. No address is built in: it stays empty, so the server list
     * that the server config sends is the only source of addresses.
     */
    public static final String DEFAULT_HOST = "";

    /** The message version written with the built-in server settings. */
    public static final int PUSH_VERSION = PacketConstants.DEFAULT_MSG_VERSION;

    /** The push log level in force. */
    public static int getLogLevel() {
        return LogUtil.LOG_LEVEL;
    }

    /**
     * The push server address set on the device for debugging ("host", "port"), or null; see
     * PushUtil.getPushLinkConfig.
     */
    public static Map<String, String> getPushAddr(Context context) {
        return (Map<String, String>) PushUtil.getPushLinkConfig(context);
    }

    /**
     * The name of a trigger code for the logs: "1" sets the user, "3" deletes the user; any other
     * code is returned as it is.
     */
    public static String triggerName(String trigger) {
        if ("1".equals(trigger)) {
            return "TRIGER_SERVICE_SETUSER";
        }
        if ("3".equals(trigger)) {
            return "TRIGER_SERVICE_DELUSER";
        }
        return trigger;
    }
}
