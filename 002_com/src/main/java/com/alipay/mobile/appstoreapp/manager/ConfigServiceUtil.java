/*
 * Static helpers that parse timestamps and read two switches from ConfigService. ConfigService and
 * TimeService are looked up lazily and cached in static fields; a lookup that returns null is
 * tried again on the next call. getCurrentTime picks the device clock when HOME_TIME_SWITCH is
 * "true", and otherwise the server time from TimeService.
 */
package com.alipay.mobile.appstoreapp.manager;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TimeService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ConfigServiceUtil {

    private static ConfigService configService = null;

    private static TimeService timeService = null;

    public static long parseTimeMillis(String timeString) {
        // -1 is the result for null or empty input and for text that doesn't match the pattern.
        long time = -1;
        if (!TextUtils.isEmpty(timeString)) {
            // A new formatter is built for each call, so no formatter state is shared between
            // callers.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // The text is read as GMT+8 wall time whatever the device zone is, so the same
                // string gives the same millisecond value on every device.
                inputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                time = inputDateFormat.parse(timeString).getTime();
            } catch (ParseException e) {
                LogCatLog.e("OpplatformConfigServiceUtil", e.getMessage());
            }
        }
        return time;
    }

    /**
     * H5日志上传关闭开关
     */
    public static boolean isH5LogUploadClosed() {
        boolean isClosed = false;
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        if (null != configService) {
            String timeSwitch = configService.getConfig("H5_LOG_UPLOAD_CLOSE_SWITCH");
            // Only the exact string "true" gives true; a missing key or any other value gives
            // false.
            isClosed = TextUtils.equals(timeSwitch, "true");
        }

        return isClosed;
    }

    public static long getCurrentTime() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }

        if (null != configService) {
            String timeSwitch = configService.getConfig("HOME_TIME_SWITCH");
            if (TextUtils.equals(timeSwitch, "true")) {
                LogCatLog.d("OpplatformConfigServiceUtil", "TIMESWITCH=" + configService.getConfig("HOME_TIME_SWITCH"));
                // This is the device clock; the server time path below is skipped.
                return new Date().getTime();
            }
        }
        if (timeService == null) {
            timeService = (TimeService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TimeService.class.getName());
        }
        // -1 stands for no TimeService found; otherwise the result is whatever getServerTime(true)
        // returns.
        return null == timeService ? -1 : timeService.getServerTime(true);
    }
}
