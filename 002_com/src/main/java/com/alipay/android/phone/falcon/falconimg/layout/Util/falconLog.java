/*
 * Sends info and error strings to the shared trace logger, always under the falconSmartimg tag.
 */
package com.alipay.android.phone.falcon.falconimg.layout.Util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class falconLog {
    static String logTag = "falconSmartimg";

    public static void info3(String info){
        LoggerFactory.getTraceLogger().info(logTag, info);
    }
    public static void error4(String info){
        LoggerFactory.getTraceLogger().error(logTag, info);
    }
}
