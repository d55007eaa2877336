/*
 * Sends process data reports about every six hours, driven by time ticks. onTimeTickTrigger checks
 * the gap since lastReportTime and posts a ReportTask to APMTimer, which calls reportProcessData
 * off the tick path. That method records the new report time, then asks
 * ProcessAliveReportDispatcher for data: once with the first argument true when a new day has
 * begun, reported as "ProcessDataOnlyOnce", and always with it false, reported as
 * "ProcessDataMultiply". extractAndReport turns each delegate's Bundle into one extra parameter
 * and sends the Performance only if at least one parameter was added.
 */
package com.alipay.android.phone.mobilesdk.monitor.processalive;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.mobile.common.logging.api.LogCategory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.logging.api.utils.LoggingUtils;
import com.alipay.mobile.logmonitor.util.MonitorSPCache;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.tianyan.mobilesdk.ProcessAliveReportDispatcher;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProcessDataReporter implements TianyanMonitorDelegator.TimeTickTriggerDelegate {
    private static final long reportThresholdMillis = TimeUnit.HOURS.toMillis(6);
    static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);
    public long lastReportTime = 0;
    public String foregroundKey = null;
    Context context = null;
    /**
     * Used only when building the trace log line, so long values are cut there but not in the sent
     * Performance.
     */
    private MonitorUtils.FillBufferHandler fillBufferHandler = new ValueTruncatingHandler(this);

    public ProcessDataReporter(Context context) {
        this.context = context;
    }

    static void reportProcessData(ProcessDataReporter reporter, long timestamp, long deltaTime) {
        Performance performance;
        boolean z = true;
        // Dividing epoch millis by a day gives a UTC day index; while lastReportTime is still 0
        // its index is 0, so the first report always counts as the day's first.
        long j = reporter.lastReportTime / oneDayMillis;
        long j2 = timestamp / oneDayMillis;
        reporter.lastReportTime = timestamp;
        // Persists the report time under foregroundKey so it survives this object.
        MonitorSPCache.getInstance().putLong(reporter.foregroundKey, reporter.lastReportTime);
        if (j2 == j) {
            z = false;
        }
        LoggerFactory.getTraceLogger().info("ProcessDataReporter", "onTimeTickTrigger, time to report, deltaTime: " + deltaTime + ", isOnDayFirstly: " + z);
        if (z) {
            Map<String, ?> onProcessAliveReport = ProcessAliveReportDispatcher.onProcessAliveReport(true, reporter.context, deltaTime, true);
            if (onProcessAliveReport != null && onProcessAliveReport.size() != 0) {
                LoggerFactory.getTraceLogger().info("ProcessDataReporter", "reportOnDayFirstly");
                performance = new Performance();
                performance.setSubType("ProcessDataOnlyOnce");
                addCommonExtParams(performance, deltaTime);
                reporter.extractAndReport(onProcessAliveReport, performance);
            }
        }
        // The last argument is true only on a new day, so the every-time collection is told to
        // reset only once per day.
        Map<String, ?> onProcessAliveReport2 = ProcessAliveReportDispatcher.onProcessAliveReport(false, reporter.context, deltaTime, z);
        if (onProcessAliveReport2 != null && onProcessAliveReport2.size() != 0) {
            LoggerFactory.getTraceLogger().info("ProcessDataReporter", "reportOnEverytime");
            performance = new Performance();
            performance.setSubType("ProcessDataMultiply");
            addCommonExtParams(performance, deltaTime);
            reporter.extractAndReport(onProcessAliveReport2, performance);
        }
    }

    private static void addCommonExtParams(Performance performance, long j) {
        // deltaTime is sent both as raw millis and as a formatted HH:mm:ss.SSS string.
        String formatTimespanToHHmmssSSS = MonitorUtils.formatTimespanToHHmmssSSS(j);
        LoggerFactory.getTraceLogger().info("ProcessDataReporter", "addCommonExtParams, deltaTime: " + formatTimespanToHHmmssSSS);
        performance.addExtParam("deltaTime", String.valueOf(j));
        performance.addExtParam("deltaTimeS", formatTimespanToHHmmssSSS);
        performance.addExtParam("modelID", Build.MODEL);
        String romVersion = LoggerFactory.getDeviceProperty().getRomVersion();
        String manufacturer = LoggerFactory.getDeviceProperty().getManufacturer();
        String brandName = LoggerFactory.getDeviceProperty().getBrandName();
        String displayID = LoggerFactory.getDeviceProperty().getDisplayID();
        String fingerPrint = LoggerFactory.getDeviceProperty().getFingerPrint();
        performance.addExtParam("romVersion", romVersion);
        performance.addExtParam("manufacturer", manufacturer);
        performance.addExtParam("phoneBrand", brandName);
        performance.addExtParam("displayId", displayID);
        performance.addExtParam("phoneFinger", fingerPrint);
    }

    private void extractAndReport(Map<String, ?> map, Performance performance) {
        // Stays true until some delegate contributes a non-empty parameter; if none does, nothing
        // is logged as performance.
        boolean z = true;
        Iterator<? extends Map.Entry<String, ?>> it = map.entrySet().iterator();
        while (true) {
            boolean z2 = z;
            if (!it.hasNext()) {
                if (z2) {
                    LoggerFactory.getTraceLogger().warn("ProcessDataReporter", "extractParamsAndReportPerformance, isNothing");
                    return;
                }
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
                LoggerFactory.getLogContext().flush(LogCategory.CATEGORY_PERFORMANCE, false);
                StringBuilder sb = new StringBuilder();
                sb.append("extractParamsAndReportPerformance, ").append(performance.getSubType());
                MonitorUtils.fillBufferWithParams(sb, performance.getExtPramas(), this.fillBufferHandler);
                LoggerFactory.getTraceLogger().info("ProcessDataReporter", sb.toString());
                return;
            }
            Map.Entry<String, ?> next = it.next();
            String key = next.getKey();
            // Each value must be a Bundle; null or empty ones are skipped.
            Bundle bundle = (Bundle) next.getValue();
            if (bundle == null || bundle.size() == 0) {
                z = z2;
            } else {
                StringBuilder sb2 = new StringBuilder();
                for (String str : bundle.keySet()) {
                    if (!TextUtils.isEmpty(str)) {
                        String string = bundle.getString(str);
                        // The last argument says whether the builder already holds content, so
                        // entries after the first are joined to it.
                        LoggingUtils.convertExtParams2StringBuilder(sb2, str, string, sb2.length() > 0);
                    }
                }
                if (sb2.length() == 0) {
                    z = z2;
                } else {
                    // The map key, one per delegate, becomes the parameter name and the flattened
                    // Bundle its value.
                    performance.addExtParam(key, sb2.toString());
                    z = false;
                }
            }
        }
    }

    @Override // com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator.TimeTickTriggerDelegate
    public Object onTimeTickTrigger(String str, Context context, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        // abs makes a clock moved backwards by six hours or more also trigger a report.
        long abs = Math.abs(currentTimeMillis - this.lastReportTime);
        if (abs >= reportThresholdMillis) {
            // The report is posted to APMTimer rather than run here, so the tick callback returns
            // at once.
            APMTimer.getInstance().post(new ReportTask(this, currentTimeMillis, abs));
        }
        return null;
    }
}
