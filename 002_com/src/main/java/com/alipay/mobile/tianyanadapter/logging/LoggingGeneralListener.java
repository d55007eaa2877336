/*
 * Keeps, in one static flag, whether the last network change event reported a connection.
 */
package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.common.amnet.api.AmnetListenerAdpter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class LoggingGeneralListener extends AmnetListenerAdpter {

    /**
     * Shared across the process and read by the NetworkInfoGetter's isConnect. It is false until
     * the first change event arrives.
     */
    public static boolean isConnect = false;

    @Override
    public void change(int type) {
        super.change(type);
        // Only event types 2 and 4 set the flag; every other type clears it.
        if (type == 2 || type == 4) {
            LoggerFactory.getTraceLogger().info("LoggingGeneralListener", "LoggingGeneralListener change has connect");
            isConnect = true;
        } else {
            LoggerFactory.getTraceLogger().info("LoggingGeneralListener", "LoggingGeneralListener change disconnect");
            isConnect = false;
        }
    }
}
