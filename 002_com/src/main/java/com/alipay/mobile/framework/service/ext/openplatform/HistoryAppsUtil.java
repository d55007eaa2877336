/*
 * Returns how often the history of tiny apps is uploaded, in milliseconds. The interval comes from
 * a config value given in seconds. It falls back to one day when the value is empty or cannot be
 * read.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class HistoryAppsUtil {
    private final static String TAG = "HistoryAppsUtil";
    // Tinyapp 历史应用上传频率开关，单位为秒
    private final static String UPLOAD_HISTORY_APPS_SWITCH = "upload_history_apps_switch";
    // 每隔一天上传一次
    private static final long defaultUploadFrequency = 24 * 3600 * 1000;
    private static ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

    public static long getUploadFrequency() {
        if (configService == null) {
            // Repeats the lookup if the class-load lookup gave null. If it is still null,
            // getConfig throws and the catch below returns the default.
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            String switchString = configService.getConfig(UPLOAD_HISTORY_APPS_SWITCH);
            LoggerFactory.getTraceLogger().info(TAG, "switchString:" + switchString);
            if (!TextUtils.isEmpty(switchString)) {
                // Converts seconds to milliseconds; "3600" gives 3,600,000. A non-numeric value
                // makes parseLong throw, and the default is returned.
                return Long.parseLong(switchString) * 1000;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e.toString());
        }
        return defaultUploadFrequency;
    }
}
