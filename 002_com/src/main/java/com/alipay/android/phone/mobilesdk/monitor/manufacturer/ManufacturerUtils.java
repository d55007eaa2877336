/*
 * Reports whether the app may post notifications as an int code: 0 when enabled, 1 when blocked,
 * and -1 when the state cannot be determined (null context, API below 19, or any failure). On API
 * 24 and up it asks NotificationManager directly. On API 19 to 23 it reflectively calls
 * AppOpsManager.checkOpNoThrow with the OP_POST_NOTIFICATION op for the app's uid and package.
 */
package com.alipay.android.phone.mobilesdk.monitor.manufacturer;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ManufacturerUtils {
    public static int getNotificationsState(Context context) {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return getNotificationsStateApi24(context);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return getNotificationsStateApi19(context);
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Maps areNotificationsEnabled true to 0 and false to 1. Any throwable, for instance from a
     * null service, gives -1.
     */
    private static int getNotificationsStateApi24(Context context) {
        try {
            return ((NotificationManager) context.getSystemService("notification")).areNotificationsEnabled() ? 0 : 1;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("ManufacturerUtils", "getNotificationsStateCompatApi24", th);
            return -1;
        }
    }

    /**
     * Each nested try logs and returns -1, so a missing method, a missing hidden field and a
     * failed invoke all end the same way.
     */
    private static int getNotificationsStateApi19(Context context) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class cls = Class.forName(AppOpsManager.class.getName());
                Method method = cls.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                method.setAccessible(true);
                try {
                    Field declaredField = cls.getDeclaredField("OP_POST_NOTIFICATION");
                    declaredField.setAccessible(true);
                    try {
                        // The field is static, so the object passed to get is ignored.
                        int intValue = ((Integer) declaredField.get(Integer.class)).intValue();
                        int resultCode = ((Integer) method.invoke(appOpsManager, new Object[]{Integer.valueOf(intValue), Integer.valueOf(uid), packageName})).intValue();
                        // App-op modes 0 and 1 (MODE_ALLOWED and MODE_IGNORED in the Android SDK)
                        // pass through unchanged, matching the 0/1 codes of the API 24 path. Any
                        // other mode, for example 2, is logged and turned into -1.
                        if (resultCode == 0) {
                            resultCode = 0;
                        } else {
                            if (1 != resultCode) {
                                LoggerFactory.getTraceLogger().debug("ManufacturerUtils", "getNotificationsEnabledCompatKitkat, result code is " + resultCode);
                                resultCode = -1;
                            }
                        }
                        return resultCode;
                    } catch (Throwable th) {
                        LoggerFactory.getTraceLogger().error("ManufacturerUtils", "getNotificationsEnabledCompatKitkat", th);
                        return -1;
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("ManufacturerUtils", "getNotificationsEnabledCompatKitkat", th);
                    return -1;
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("ManufacturerUtils", "getNotificationsEnabledCompatKitkat", th);
                return -1;
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("ManufacturerUtils", "getNotificationsEnabledCompatKitkat", th);
            return -1;
        }
    }
}
