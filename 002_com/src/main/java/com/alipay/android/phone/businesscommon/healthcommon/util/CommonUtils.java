/*
 * Helpers for the step counter. They read step records stored as a JSON array under "stepRecord"
 * in multi-process prefs, do local-day arithmetic, check step increments for plausibility, split a
 * time span into per-day ranges, and look up config values, the top activity and edge risk data in
 * the app framework. The day logic rests on getEpochDay, which shifts a timestamp by the default
 * time zone offset before dividing by one day, and on getTodayCalendar for local midnight. Most
 * framework lookups catch every Throwable and return null or false instead of throwing.
 */
package com.alipay.android.phone.businesscommon.healthcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.edge.EdgeRiskService;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.log.HealthcommonLogger;
import com.alipay.mobile.healthcommon.sdk.PedometerFactory;
import com.alipay.mobile.healthcommon.stepcounter.APExtStepService;
import com.alipay.mobile.healthcommon.stepcounter.APStepInfo;
import com.alipay.mobile.healthcommon.stepcounter.MultiProcessSpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class CommonUtils {
    /**
     * Wall-clock time minus the time since boot gives the moment the device booted, in epoch
     * milliseconds. The result shifts if the wall clock is changed.
     */
    public static long getBootTimeMillis() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static APStepInfo getTodayStepInfo(Context context) {
        // Returns the first stored record whose time falls on the current local day. Returns null
        // when the prefs value is empty or unparsable, or when no record matches.
        String json = MultiProcessSpUtils.getString(context, "stepRecord");
        if (!TextUtils.isEmpty(json)) {
            List<APStepInfo> list = JsonUtils.parseArray(json, APStepInfo.class);
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    APStepInfo apStepInfo = list.get(i);
                    if (isSameDay(apStepInfo.getTime(), System.currentTimeMillis())) {
                        return apStepInfo;
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public static String formatTime(long time) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared across
        // threads. Output uses the default time zone and ends in colon-separated milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return simpleDateFormat.format(new Date(time));
    }

    public static String getConfigValue(String configKey) {
        try {
            // Config is read only in the main process. Any other process, a blank key, a missing
            // agent, context or ConfigService, and any exception all yield null.
            if (!LoggerFactory.getProcessInfo().isMainProcess()) {
                return null;
            }
            if (TextUtils.isEmpty(configKey)) {
                return null;
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "getValueByConfigService, configKey: " + configKey);
            LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
            if (instance == null) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "getValueByConfigService: appAgent is null");
                return null;
            }
            MicroApplicationContext appContext = instance.getMicroApplicationContext();
            if (appContext == null) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "getValueByConfigService: appContext is null");
                return null;
            }
            ConfigService configService = (ConfigService) appContext.findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "getValueByConfigService: ConfigService is null");
                return null;
            }
            return configService.getConfig(configKey);
        } catch (Throwable th) {
            return null;
        }
    }

    public static void startStepService(Context context, Bundle extras) {
        LoggerFactory.getTraceLogger().info("PedoMeter", "startServiceToExt ! ");
        Intent intent = new Intent(context, APExtStepService.class);
        // The caller's extras are passed whole to APExtStepService. A failure to start the service
        // is logged, not thrown.
        intent.putExtras(extras);
        try {
            context.startService(intent);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("PedoMeter", t);
        }
    }

    public static boolean isSameDay(long timeMills1, long timeMills2) {
        long diff = timeMills1 - timeMills2;
        // The one-day bound is checked first and cheaply. The epoch-day comparison then requires
        // both times to fall on the same local calendar day, so 23:59 and 00:01 of the next day
        // are two minutes apart yet are not the same day.
        return diff < 86400000 && diff > -86400000L && getEpochDay(timeMills1) == getEpochDay(timeMills2);
    }

    public static boolean verifySpeed(Context context, APStepInfo apStepInfo1, APStepInfo apStepInfo2) {
        boolean result = true;
        // apStepInfo2 is treated as the later record. The step gap divided by the time gap gives a
        // rate in steps per second.
        long timeMS = apStepInfo2.getTime() - apStepInfo1.getTime();
        // Identical timestamps cannot give a rate, so the pair is rejected outright.
        if (timeMS == 0) {
            String errLog = "步数不合法,时间完全一样 apStepInfo2=" + JsonUtils.toJsonString(apStepInfo2) + " apStepInfo1" + JsonUtils.toJsonString(apStepInfo1);
            LoggerFactory.getTraceLogger().warn("PedoMeter", "CommonUtils#verifySpeed " + errLog);
            // Each rejection is logged locally and reported with error code 4, carrying both
            // records as JSON.
            HealthcommonLogger.logStepCounterError(context, 4, errLog);
            result = false;
        } else {
            int diffSteps = apStepInfo2.getSteps() - apStepInfo1.getSteps();
            float timeS = timeMS / 1000.0f;
            float fastestStepPerSecond = diffSteps / timeS;
            // There are three bands by elapsed seconds. Above ConfigModel.stepsVerifyTimespan, the
            // rate is checked against fastestStepPerSecond. Under one second, only more than 3000
            // steps is rejected. In between, the rate is checked against fastestStepPerSecondLess.
            // For example, 600 steps over 100 s is a rate of 6, compared against whichever limit
            // applies.
            if (timeS > ConfigModel.stepsVerifyTimespan) {
                if (fastestStepPerSecond > ConfigModel.fastestStepPerSecond) {
                    String errLog2 = "步数不合法,每秒大于6步 apStepInfo2=" + JsonUtils.toJsonString(apStepInfo2) + " apStepInfo1" + JsonUtils.toJsonString(apStepInfo1);
                    LoggerFactory.getTraceLogger().warn("PedoMeter", "CommonUtils#verifySpeed " + errLog2);
                    HealthcommonLogger.logStepCounterError(context, 4, errLog2);
                    result = false;
                }
            } else if (timeS < 1.0f) {
                if (diffSteps > 3000) {
                    String errLog3 = "步数不合法,1秒内步数大于 3000步 apStepInfo2=" + JsonUtils.toJsonString(apStepInfo2) + " apStepInfo1" + JsonUtils.toJsonString(apStepInfo1);
                    LoggerFactory.getTraceLogger().warn("PedoMeter", "CommonUtils#verifySpeed " + errLog3);
                    HealthcommonLogger.logStepCounterError(context, 4, errLog3);
                    result = false;
                }
            } else if (fastestStepPerSecond > ConfigModel.fastestStepPerSecondLess) {
                String errLog4 = "步数不合法,每秒大于 " + ConfigModel.fastestStepPerSecondLess + " 步 apStepInfo2=" + JsonUtils.toJsonString(apStepInfo2) + " apStepInfo1" + JsonUtils.toJsonString(apStepInfo1);
                LoggerFactory.getTraceLogger().warn("PedoMeter", "CommonUtils#verifySpeed " + errLog4);
                HealthcommonLogger.logStepCounterError(context, 4, errLog4);
                result = false;
            }
        }
        return result;
    }

    private static long getEpochDay(long timeMills) {
        // getOffset includes daylight saving at that instant, so the division counts local days.
        // For example, with an offset of +8 h, the moment 20 h after an epoch midnight UTC becomes
        // 28 h local and falls on day 1.
        long localTimeMills = TimeZone.getDefault().getOffset(timeMills) + timeMills;
        return localTimeMills / 86400000;
    }

    public static APStepInfo getLatestStepInfo(Context context) {
        // Returns the last element of the stored array, taken as the newest record. Returns null
        // when the value is empty or unparsable, or when the array is empty.
        String jsonContent = MultiProcessSpUtils.getString(context, "stepRecord");
        if (!TextUtils.isEmpty(jsonContent)) {
            List<APStepInfo> list = JsonUtils.parseArray(jsonContent, APStepInfo.class);
            if (list != null) {
                int size = list.size();
                if (size > 0) {
                    return list.get(size - 1);
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Builds [start, end] pairs for local days from today back to the day of startTime, newest
     * first, clipping the earliest day to startTime and today to now. Returns an empty list when
     * startTime is in the future.
     */
    public static List<long[]> getDayRanges(long startTime, long endTime) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<long[]> dates = new ArrayList<>();
        if (currentTimeMillis >= startTime) {
            long epochDay = getEpochDay(currentTimeMillis);
            long startEpochDay = getEpochDay(startTime);
            long days = epochDay - startEpochDay;
            for (int day = 0; day <= days; day++) {
                Calendar calendar = getTodayCalendar();
                // Field 5 is DAY_OF_MONTH, so this steps back whole calendar days from today's
                // midnight.
                calendar.add(5, -day);
                long dayStart = calendar.getTimeInMillis();
                if (startTime > dayStart) {
                    dayStart = startTime;
                }
                // The end is set to 23:59:59.000 of that day, so the milliseconds of the last
                // second fall outside the range.
                calendar.set(11, 23);
                calendar.set(12, 59);
                calendar.set(13, 59);
                calendar.set(14, 0);
                long dayEnd = calendar.getTimeInMillis();
                if (currentTimeMillis <= dayEnd) {
                    dayEnd = currentTimeMillis;
                }
                // For today, an endTime between startTime and now splits the range in two, newer
                // part first. For example, startTime yesterday 10:00, endTime today 12:00 and now
                // 15:00 give [12:00, 15:00] and [00:00, 12:00], then [10:00, yesterday 23:59:59].
                if (day == 0) {
                    if (currentTimeMillis > endTime && endTime > startTime) {
                        dates.add(new long[]{endTime, currentTimeMillis});
                        dates.add(new long[]{dayStart, endTime});
                    } else {
                        dates.add(new long[]{dayStart, dayEnd});
                    }
                } else {
                    dates.add(new long[]{dayStart, dayEnd});
                }
                // Breaking after day 7 caps the result at eight days, which is at most nine ranges
                // counting the split.
                if (day > 6) {
                    break;
                }
            }
            return dates;
        }
        return dates;
    }

    public static boolean isLoginGuideActivity() {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            // A null at any step of this chain throws, and the catch below turns that into false.
            String topActivityName = microApplicationContext.getTopActivity().get().getClass().getSimpleName();
            LoggerFactory.getTraceLogger().info("PedoMeter", "isLoginGuideActivity getTopActivity : " + topActivityName);
            if (TextUtils.equals(topActivityName, "StartGuideActivity")) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "isLoginGuideActivity error", e);
            return false;
        }
    }

    /**
     * Gives the current local date at 00:00:00.000. Fields 11 to 14 are HOUR_OF_DAY, MINUTE,
     * SECOND and MILLISECOND.
     */
    private static Calendar getTodayCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    public static long getTodayStartMillis() {
        Calendar calendar = getTodayCalendar();
        return calendar.getTime().getTime();
    }

    public static boolean isPedometerAvailable(Context context) {
        PedometerFactory pedometerFactory = PedometerFactory.getInstance(context);
        // Returns true only when the factory yields a pedometer for this context.
        if (pedometerFactory.getPedometer() != null) {
            return true;
        }
        return false;
    }

    public static String getEdgeData() {
        try {
            long start = System.currentTimeMillis();
            HashMap<String, String> bizParams = new HashMap<>();
            // Asks the edge risk service for data under the "sports" scene, with empty biz params
            // and 50 as the last argument. Only status 0 returns the sealed data and logs the
            // elapsed milliseconds; any other status or failure returns null.
            EdgeRiskResult result = ((EdgeRiskService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(EdgeRiskService.class.getName())).getRiskResult("sports", bizParams, 50);
            if (result.status == 0) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "EdgeData length : " + result.sealedData.length());
                long consume = System.currentTimeMillis() - start;
                LoggerFactory.getTraceLogger().info("PedoMeter", "getDefaultEdgeData cost : " + consume);
                return result.sealedData;
            }
            return null;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
            return null;
        }
    }
}
