/*
 * Decides whether the old notification style is used, by reading the config key
 * openplatform_old_notification_style_switch. ConfigService is looked up when the class loads, and
 * again on each call while it is still null. Only the exact string "false" selects the new style;
 * any other value, null included, keeps the old one.
 */
package com.alipay.mobile.appstoreapp.download;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class NotificationStyleConfigUtil {

    private static ConfigService   configService    = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
        .findServiceByInterface(ConfigService.class.getName());

    /**
     * 判断是否开启旧版Notification样式
     */
    public static boolean isOldNotificationStyleEnabled() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        }

        String switchString = null;
        // Defaults to true. If configService is still null after the retry, getConfig throws a
        // NullPointerException, which the catch also turns into true.
        boolean result = true;
        try {
            switchString = configService.getConfig("openplatform_old_notification_style_switch");
            LoggerFactory.getTraceLogger().info("NotificationStyleConfigUtil", "switchString:" + switchString);
            // key:openplatform_old_notification_style_switch
            // value:true, 开启旧版notification(default)。false，开启新版Notification
            result = TextUtils.equals(switchString, "false") ? false : true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationStyleConfigUtil", e.toString());
            result = true;
        }

        return result;

    }
}
