/*
 * Implements the pedometer interface on top of the content-provider helper. Support is probed once
 * per process by reading today's count. Both step methods return sentinel values instead of
 * throwing: -2 when unsupported and -1 on failure. Range queries are aligned to whole hours and
 * return the count together with the hour-aligned range actually covered.
 */
package com.alipay.mobile.healthcommon.sdk;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Calendar;

/**
 * 魅族手机的计步实现
 *
 */
public class MeizuPedometer implements IPedometer {

    private Context context;

    /**
     * -1 means not yet probed, 1 supported and 0 unsupported. The value is kept for the life of
     * the process, even after a probe that threw.
     */
    private static int supportCache = -1;

    MeizuPedometer(Context context) {
        this.context = context;
    }

    /**
     * 判断是否魅族手机且能读取当日步数
     * @return
     */
    public static boolean isDeviceSupported(Context context) {
        if(supportCache == -1) {
            boolean isSupported = false;
            try {
                if(LoggerFactory.getDeviceProperty().isMeizuDevice()) {
                    // The helper returns -1 when it got no cursor or the query failed, so any
                    // non-negative count marks the device as supported.
                    isSupported = MeizuJarMock.getInstance(context).getTodayStepCount() >= 0;
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#isDeviceSupported", e);
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#isDeviceSupported: " + isSupported);
            supportCache = (isSupported ? 1 : 0);
        }
        return supportCache == 1;
    }

    @Override
    public final int getTodayStepCount() {
        int step;

        if (!isDeviceSupported(context)) {
            LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#getTodayStepCount: STEP_UNSUPPORTED");
            step = -2;
        } else {
            try {
                step = MeizuJarMock.getInstance(context).getTodayStepCount();
                LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#getTodayStepCount: " + step);
            } catch (Throwable e) {
                step = -1;
                LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getTodayStepCount", e);
            }
        }
        return step;
    }

    @Override
    public final long[] getStepCount(long begin, long end) {
        long[] result;
        long now = System.currentTimeMillis();
        // The end is clamped to now. The result is always {steps, start, end}.
        long to  = (end > now ? now : end);
        long from = begin;

        if(from > to) { // 起始时间大于结束时间
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount: STEP_FAILURE");
            result = new long[]{-1, to, to};
        } else if(from == to) { // 起始时间等于结束时间
            LoggerFactory.getTraceLogger().warn("PedoMeter", "SDK#getStepCount: startDate=endDate");
            result = new long[]{0, from, to};
        } else if(!isDeviceSupported(context)) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount: STEP_UNSUPPORTED");
            result = new long[]{-2, from, to}; // 设备不支持
        } else {
            Calendar calFrom = Calendar.getInstance();
            calFrom.setTimeInMillis(from);
            long formatFrom = MeizuJarMock.getInstance(context).formatCalendar(calFrom); // 精确到整点

            Calendar calTo = Calendar.getInstance();
            calTo.setTimeInMillis(to);
            // Stepping back one hour makes the last queried slot the one before the hour that
            // contains to. For example, 09:10 to 15:20 sums slots 09 through 14 and reports 09:00
            // to 15:00.
            calTo.add(Calendar.HOUR_OF_DAY, -1);
            long formatTo = MeizuJarMock.getInstance(context).formatCalendar(calTo); // 精确到整点

            Calendar calNow = Calendar.getInstance();
            calNow.setTimeInMillis(System.currentTimeMillis());
            long formatNow = MeizuJarMock.getInstance(context).formatCalendar(calNow); // 精确到当前整点

            // Encoded values compare in time order because their fields run from year down to
            // hour. A start inside the current hour has no completed slot to read.
            if(formatFrom >= formatNow) { // 起始时间不能大于等于当前整点
                LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#getStepCount: startFormat>=currentFormat, no neeed to 'getStepCount' at this time");
                result = new long[]{-1, from, to};
            } else {
                // This happens when from and to lie in the same hour: 09:10 to 09:50 gives slot 08
                // for the end, so the query covers only slot 09 and reports 09:00 to 10:00.
                if(formatTo < formatFrom) { // 结束整点小于起始整点 -> 强制调整结束时间为起始时间
                    formatTo = formatFrom;
                    calTo = calFrom;
                }
                int sensorStep = MeizuJarMock.getInstance(context).getStepCount(formatFrom, formatTo);
                // Must be read before calTo is moved forward, because calTo may now be the same
                // object as calFrom.
                long dataFrom  = calFrom.getTimeInMillis();
                calTo.add(Calendar.HOUR_OF_DAY, 1);
                long dataTo  = calTo.getTimeInMillis();
                result = new long[]{sensorStep, dataFrom, dataTo};
            }
        }
        return result;
    }

    @Override
    public final void showPermissionDialog() {
        //do nothing
        LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#showPermissionDialog: no need to implement");
    }
}
