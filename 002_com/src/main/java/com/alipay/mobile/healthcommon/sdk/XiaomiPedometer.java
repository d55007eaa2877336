/*
 * Reads step counts synchronously from the device's steps content provider, with no permission
 * flow. isDeviceSupported checks the device type and then, through reflection on a system feature
 * class, whether the steps provider is supported, caching the answer in a static field.
 * getStepCount uses the same clamping and result codes as SamsungPedometer and sums the _steps
 * column of rows whose _end_time falls in the range. getTodayStepCount applies it from local
 * midnight to now.
 */
package com.alipay.mobile.healthcommon.sdk;

import android.content.Context;
import android.database.Cursor;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;
import java.util.Calendar;

public class XiaomiPedometer implements IPedometer {
    // -1: not checked yet, 1: supported, 0: not supported
    private static int deviceSupported = -1;
    private Context context;

    XiaomiPedometer(Context context) {
        this.context = context;
    }

    public final int getTodayStepCount() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        // Zeroing hour of day, minute, second and millisecond gives local midnight of today.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return (int) getStepCount(instance.getTimeInMillis(), System.currentTimeMillis())[0];
    }

    public final void showPermissionDialog() {
        LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#showPermissionDialog: no need to implement");
    }

    /**
     * 是否支持小米设备
     */
    public static boolean isDeviceSupported() {
        if (deviceSupported == -1) {
            boolean booleanValue;
            try {
                // Non-matching devices skip reflection entirely; any reflection failure, such as a
                // missing class or method, is logged and treated as unsupported.
                if (!LoggerFactory.getDeviceProperty().isXiaomiDevice()) {
                    booleanValue = false;
                } else {
                    Method declaredMethod = XiaomiPedometer.class.getClassLoader().loadClass("miui.util.FeatureParser").getDeclaredMethod("getBoolean", new Class[]{String.class, Boolean.TYPE});
                    declaredMethod.setAccessible(true);
                    // Invokes the static getBoolean with support_steps_provider and false as
                    // arguments, then unboxes the result.
                    booleanValue = ((Boolean) declaredMethod.invoke(null, new Object[]{"support_steps_provider", Boolean.valueOf(false)})).booleanValue();
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#isDeviceSupported", e);
                booleanValue = false;
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#isDeviceSupported: " + booleanValue);
            deviceSupported = booleanValue ? 1 : 0;
        }
        return deviceSupported == 1;
    }

    /**
     * Returns {steps, start, end}; steps is -1 on failure and -2 when unsupported.
     */
    public final long[] getStepCount(long startDate, long endDate) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clamping as in SamsungPedometer: end=5000 with now=3000 becomes 3000, and a start of
        // 4000 then returns {-1, 3000, 3000}.
        if (endDate > currentTimeMillis) {
            endDate = currentTimeMillis;
        }
        if (startDate > endDate) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount: STEP_FAILURE");
            return new long[]{-1, endDate, endDate};
        }
        if (startDate == endDate) {
            LoggerFactory.getTraceLogger().warn("PedoMeter", "SDK#getStepCount: startDate=endDate");
            return new long[]{0, startDate, endDate};
        }
        if (!isDeviceSupported()) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount: STEP_UNSUPPORTED");
            return new long[]{-2, startDate, endDate};
        }
        Cursor cursor = null;
        try {
            // Rows are selected by _end_time only, inclusive at both ends, so a row that began
            // before startDate still counts fully if it ends inside the range.
            cursor = context.getContentResolver().query(XiaomiPedometer$StepModel.CONTENT_URI, XiaomiPedometer$StepModel.PROJECTION, "_end_time >= ? and _end_time <= ?", new String[]{String.valueOf(startDate), String.valueOf(endDate)}, XiaomiPedometer$StepModel.SORT_ORDER);
            if (cursor == null) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#getStepCount: cursor is null");
                return new long[]{-1, startDate, endDate};
            } else if (cursor.moveToFirst()) {
                int stepSum = 0;
                do {
                    // A row that fails to read is logged and skipped, so the sum covers only
                    // readable rows.
                    try {
                        // id, begin time and end time are read but not used
                        cursor.getInt(0);
                        cursor.getLong(1);
                        cursor.getLong(2);
                        // Column 3 is _steps according to PROJECTION.
                        stepSum += cursor.getInt(3);
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount: iterate cursor", e);
                    }
                } while (cursor.moveToNext());
                LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#getStepCount: " + stepSum);
                return new long[]{stepSum, startDate, endDate};
            } else {
                LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#getStepCount: cursor is empty");
                return new long[]{0, startDate, endDate};
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount", e);
            // Any throwable from the query or iteration setup returns -1 after logging.
            return new long[]{-1, startDate, endDate};
        } finally {
            if (cursor != null) {
                // Close errors are swallowed so they never replace the array already being
                // returned.
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
