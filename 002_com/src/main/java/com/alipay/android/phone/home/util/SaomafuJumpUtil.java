/*
 * Reports whether the SAOMAFU_JUMP_CLOSE_CONFIG remote switch is on. It is true only when the
 * config value is exactly "true"; null, any other value, or an exception while reading gives
 * false. The config service is looked up at class load, and again if that lookup gave null.
 */
package com.alipay.android.phone.home.util;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class SaomafuJumpUtil {
    private static ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

    public static boolean isSaomafuJumpDisabled() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            // 从公共配置取值.
            String switchString = configService.getConfig("SAOMAFU_JUMP_CLOSE_CONFIG");
            LoggerFactory.getTraceLogger().info("SaomafuJumpUtil", "switchString:" + switchString);

            return TextUtils.equals(switchString, "true");

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SaomafuJumpUtil", e.toString());

            return false;
        }

    }
}
