package com.alipay.mobile.common.logging;

import android.util.Log;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.logging.api.monitor.MTBizReportFilter;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes monitor records (exceptions, crashes, performance, business reports) to the log
 * context, each under its own category, and to the device log.
 */
public class MonitorLoggerImpl implements MonitorLogger {

    static final String TAG = "Monitor";

    private final LogContext logContext;
    private final Map<String, Integer> uploadSizes = new ConcurrentHashMap<String, Integer>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();

    public MonitorLoggerImpl(LogContext logContext) {
        this.logContext = logContext;
    }

    @Override
    public void exception(ExceptionID exceptionID, Throwable throwable) {
        write("exception", Log.WARN, line(exceptionID == null ? null : exceptionID.getDes(),
                Log.getStackTraceString(throwable)));
    }

    @Override
    public void crash(ExceptionID exceptionID, Throwable throwable, Map<String, String> params) {
        write("crash", Log.ERROR, line(exceptionID == null ? null : exceptionID.getDes(),
                Log.getStackTraceString(throwable), ext(params)));
        logContext.flush(false);
    }

    @Override
    public void performance(PerformanceID performanceID, Performance performance) {
        if (performance == null) {
            return;
        }
        write("performance", Log.INFO, line(performanceID == null ? null : performanceID.getDes(),
                performance.getSubType(), performance.getParam1(), performance.getParam2(),
                performance.getParam3(), ext(performance.getExtPramas())));
    }

    @Override
    public void performance(String performanceID, Performance performance) {
        if (performance == null) {
            return;
        }
        write("performance", Log.INFO, line(performanceID, performance.getSubType(), performance.getParam1(),
                performance.getParam2(), performance.getParam3(), ext(performance.getExtPramas())));
    }

    @Override
    public void mtBizReport(String bizName, String subName, String failCode, Map<String, String> params) {
        Map<String, String> tech = params == null ? null : new HashMap<String, String>(params);
        MTBizReportFilter.onBeforeReport(bizName, subName, failCode, tech);
        write("mtBizReport", Log.INFO, line(bizName, subName, failCode, ext(tech)));
    }

    @Override
    public void keyBizTrace(String bizType, String subType, String content, Map<String, String> params) {
        write("keybiz", Log.INFO, line(bizType, subType, content, ext(params)));
    }

    @Override
    public void apm(String type, String subType, Throwable throwable, Map<String, String> params) {
        write("apm", Log.INFO, line(type, subType,
                throwable == null ? null : Log.getStackTraceString(throwable), ext(params)));
    }

    @Override
    public void footprint(String bizType, String subType, String param1, String param2, String param3,
                          Map<String, String> params) {
        write("footprint", Log.INFO, line(bizType, subType, param1, param2, param3, ext(params)));
    }

    /**
     * How many records of the category make one upload.
     */
    @Override
    public void setUploadSize(String logCategory, int uploadSize) {
        if (logCategory != null) {
            uploadSizes.put(logCategory, uploadSize);
        }
    }

    private void write(String category, int priority, String record) {
        Log.println(priority, TAG, category + ": " + record);
        if (logContext instanceof LogContextImpl) {
            ((LogContextImpl) logContext).appendLog(category, record);
        }
        Integer size = uploadSizes.get(category);
        if (size != null && size > 0) {
            synchronized (counts) {
                Integer count = counts.get(category);
                int n = count == null ? 1 : count + 1;
                if (n >= size) {
                    n = 0;
                    logContext.upload(category);
                }
                counts.put(category, n);
            }
        }
    }

    private String line(String... values) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append(',').append(logContext.getUserId());
        for (String v : values) {
            sb.append(',');
            if (v != null) {
                sb.append(v.replace(',', ' '));
            }
        }
        return sb.toString();
    }

    private static String ext(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('^');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
