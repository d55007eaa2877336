/*
 * Sends error and business events to the monitor logger and writes a matching line to the social
 * log. logErrorNoRepeat reports a given bizType and bizKey pair only once per process, using the
 * static recentErrors set; it adds the stack trace and, for full-database errors, disk space
 * figures from fillStorageState. mtBizReport does the actual reporting and can also be called
 * directly without any de-duplication.
 */
package com.alipay.mobile.personalbase.util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ErrorReporter {
    /**
     * Holds bizType + bizKey strings already reported; nothing here ever removes an entry, so each
     * pair is reported at most once while the class stays loaded.
     */
    private static HashSet recentErrors = new HashSet();

    /**
     * Adds external and internal storage size and free space in megabytes to extParams, along with
     * "Y" flags when no space is left.
     */
    public static void fillStorageState(Map extParams) {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            StatFs stat2 = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            long freeBlocks  = stat.getAvailableBlocksLong();
            // Example: 262144 blocks of 4096 bytes give 1073741824 bytes, divided by 1048576 for
            // 1024.0 MB; the float divisor keeps fractional megabytes.
            float usage = totalBlocks * blockSize / (1024 * 1024.f);
            float free = freeBlocks * blockSize / (1024 * 1024.f);
            extParams.put("externalUsage", String.valueOf(usage));
            extParams.put("externalAvail", String.valueOf(free));

            if (free <= 0) {
                extParams.put("externalFull", "Y");
            }
            blockSize = stat2.getBlockSizeLong();
            totalBlocks = stat2.getBlockCountLong();
            freeBlocks = stat2.getAvailableBlocksLong();
            usage = totalBlocks * blockSize  / (1024 * 1024.f);
            free = freeBlocks * blockSize  / (1024 * 1024.f);
            extParams.put("dataUsage", String.valueOf(usage));
            extParams.put("dataAvail", String.valueOf(free));

            if (free <= 0) {
                extParams.put("dataFull", "Y");
            }

        } catch (Throwable t2) {
        	// Any failure is recorded instead of thrown, and the values already put before it stay
        	// in the map.
        	extParams.put("calculateStorageError", t2.toString());
        }
    }

    public static String getStackTraceAsString(final Exception e) {
        StringWriter s = new StringWriter();
        e.printStackTrace(new PrintWriter(s));
        return s.getBuffer().toString();
    }

    public static void logErrorNoRepeat(String bizType, String bizKey, Exception e) {
        logErrorNoRepeat(bizType, bizKey, null, null, e);
    }

    public static void logErrorNoRepeat(String bizType, String bizKey, String errorCode, Map extParams, Exception e) {
        try {
            if (recentErrors.contains(bizType + bizKey)) {
                return;
            }
            // The key is marked before reporting, so a pair whose report throws is still never
            // retried.
            recentErrors.add(bizType + bizKey);
            // Without an exception the supplied code and parameters are reported unchanged.
            if (e == null) {
                mtBizReport(bizType, bizKey, errorCode, extParams);
                return;
            }
            SocialLogger.error("SocialSdk_PersonalBase", e);
            if (extParams == null) {
                extParams = new HashMap();
            }
            extParams.put("exception", getStackTraceAsString(e));
            // Matches on the exception's text, so a SQLiteFullException is detected without
            // importing the SQLite classes.
            if (e.toString().contains("SQLiteFullException")) {
                fillStorageState(extParams);
            }
            if (TextUtils.isEmpty(errorCode)) {
                // An empty error code falls back to the exception's simple class name.
                errorCode = e.getClass().getSimpleName();
            }
            mtBizReport(bizType, bizKey, errorCode, extParams);
        } catch (Exception ex) {
            SocialLogger.error("pb", ex);
        }
    }

    /**
     * The monitor report is sent first, then a local line such as
     * "bizType_bizKey_code,extParams=[k=v;]" is logged.
     */
    public static void mtBizReport(String bizType, String bizKey, String errorCode, Map extParams) {
        LoggerFactory.getMonitorLogger().mtBizReport(bizType, bizKey, errorCode, extParams);
        StringBuffer mtLog = new StringBuffer();
        mtLog.append(bizType).append("_").append(bizKey).append("_").append(errorCode);
        if (extParams != null && !extParams.isEmpty()) {
            mtLog.append(",extParams=[");
            for (Object item : extParams.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // Keys and values must be Strings; the casts throw otherwise, and by then the
                // monitor report has already been sent.
                mtLog.append((String) entry.getKey()).append("=").append((String) entry.getValue()).append(";");
            }
            mtLog.append("]");
        }
        SocialLogger.info("pb_mtBizReport", mtLog.toString());
    }
}
