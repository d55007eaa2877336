/*
 * Reports whether a config switch closes a jump feature, reading it from a config service that is
 * looked up at class load and again whenever that reference is null.
 */
package com.alipay.android.phone.home.util;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class SaomafuJumpUtil {
    private static ConfigService configService = ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));

    public static boolean isSaomafuJumpClosed() {
        boolean closed = false;
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            String switchString = configService.getConfig("SAOMAFU_JUMP_CLOSE_CONFIG");
            LoggerFactory.getTraceLogger().info("SaomafuJumpUtil", "switchString:" + switchString);
            // Only the exact string "true" closes it; null, an empty value, "TRUE" or any
            // exception leaves the result false.
            closed = TextUtils.equals(switchString, "true");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SaomafuJumpUtil", e.toString());
        }
        return closed;
    }
}
