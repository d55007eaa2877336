/*
 * Reports a warning both to the monitor logger and as a pedometer behaviour event, after checking
 * a per-category daily quota kept in process-private preferences. Callers build one instance per
 * warning, add parameters, then call report once. Categories without a configured limit skip the
 * quota and are reported every time.
 */
package com.alipay.mobile.healthcommon.log;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.stepcounter.APProcessPrivateSP;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 报警埋点，按category限制每日提交次数，超过上限则不提交
 */
public class WarningLogger {

    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    // 单个category，每日最多报警5次
    private static final Map errorCodeLimits = new HashMap();
    static {
        errorCodeLimits.put("get_step_error", 5);
        errorCodeLimits.put("deprecated_error", 5);
    }

    private String category;
    private String errorCode;
    private Context context;
    private MdapLogger mdapLogger;
    private Map extras;

    public WarningLogger(Context context, String category, String errorCode) {
        this.context = context;
        this.category = category;
        this.errorCode = errorCode;
        this.mdapLogger = new MdapLogger(category);
    }

    private WarningLogger putParam(String param, Object value) {
        if(extras == null)
            extras = new HashMap();
        extras.put(param, value == null ? "" : value.toString());
        return this;
    }

    /**
     * Each parameter goes both into extras for the monitor report and into the behaviour event.
     */
    public final WarningLogger addParam(String key, Object value) {
        putParam(key, value);
        mdapLogger.addExtParam(key, value);
        return this;
    }

    public final void report() {
        int maxCount = 0;
        if(errorCodeLimits.containsKey(category))
            maxCount = (Integer)errorCodeLimits.get(category);

        if(maxCount > 0) {
            long lastDay = APProcessPrivateSP.getLong(context, "mtbiz_step_time_" + category);
            // Days are counted as whole days since the epoch, so the quota resets at midnight UTC
            // rather than local midnight.
            long today = System.currentTimeMillis() / dayMillis;
            long commitCount;
            if(lastDay == today) {
                commitCount = APProcessPrivateSP.getLong(context, "mtbiz_step_count_" + category);
                // A negative stored count is treated as zero. With limit 5, the first five reports
                // of a day pass, and the sixth returns at the refusal branch without sending
                // anything.
                if (commitCount < 0) {
                    commitCount = 0;
                } else if (commitCount >= maxCount) {
                    LoggerFactory.getTraceLogger().warn("WarningLogger", "commit refused by count " + commitCount);
                    return;
                }
                // 次数累加
                commitCount += 1;
                APProcessPrivateSP.putLong(context, "mtbiz_step_count_" + category, commitCount);
            } else {
                // 新的一天，首次提交错误
                APProcessPrivateSP.putLong(context, "mtbiz_step_time_" + category, today);
                APProcessPrivateSP.putLong(context, "mtbiz_step_count_" + category, 1L);
                commitCount = 1;
            }
            LoggerFactory.getTraceLogger().warn("WarningLogger", "commit permitted by count " + commitCount);
        }
        // This also makes extras non-null before the monitor report, even when addParam was never
        // called.
        putParam("deviceInfo", MdapLogger.getDeviceSignature());
        LoggerFactory.getMonitorLogger().mtBizReport("mtbiz_pedometer", category, errorCode, extras);
        mdapLogger.addExtParam("errorCode", errorCode);
        mdapLogger.commit();
    }
}
