package com.alipay.pushsdk.util;

/**
 * Fixed values of the push service.
 */
public class Constants {
    /**
     * The push server's default host. No address is built in: it stays empty, so the server list
     * that the server config sends is the only source of addresses.
     */
    public static final String DEFAULT_HOST = "";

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
