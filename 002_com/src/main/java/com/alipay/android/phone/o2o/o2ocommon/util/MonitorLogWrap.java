/*
 * Sends user-behaviour events and performance points to the platform logging framework.
 * reportEvent and reportInfo build a Behavor with user case "UC-KB", logger level 2 and product
 * "LORREZO" and copy the caller's map into its extra parameters. When CommonUtils.isDebug is set
 * they print the record through logBehavorDebug, then submit it: reportEvent as an "event",
 * reportInfo as an open-page record. The performance methods submit a monitor point under sub-type
 * "O2O_Lorrezo" only when their first two parameters are non-empty.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Map;

/**
 * Covers the casts of raw Map entries to Map.Entry<String, String> in reportEvent and reportInfo.
 */
@SuppressWarnings("unchecked")
public class MonitorLogWrap {
    public static final String MONITOR_DYNAMIC_ENTRY_ID = "dynamic_func_entry";
    public static final String MONITOR_DYNAMIC_FUNC_ID = "dynamic_func_suc";

    public void logFuncSuc(String func, String price, String cost) {
    }


    public static void behavorClick(String pageId, String seedId, Map paramsMap, String... pages) {
    }

    /**
     * Builds a throwaway Behavor only to print it. Output looks like "reportEvent:[userCaseId]
     * UC-KB, [seedId] click, [param1] ..., [k] v, ", with a separator left after the last extra
     * parameter.
     */
    private static void logBehavorDebug(Behavor.Builder builder, String tag) {
        if (CommonUtils.isDebug) {
            Behavor behavor = builder.build();
            StringBuilder sb = new StringBuilder(tag).append(":[userCaseId] ").append(behavor.getUserCaseID()).append(", [seedId] ").append(behavor.getSeedID()).append(", ");
            sb.append("[param1] ").append(behavor.getParam1())
                .append(", [param2] ").append(behavor.getParam2())
                .append(", [param3] ").append(behavor.getParam3()).append(", ");
            Map<String, String> params = behavor.getExtParams();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append("[").append(entry.getKey()).append("] ").append(entry.getValue()).append(", ");
            }
            O2OLog.getInstance().debug("O2OBehaviour", sb.toString());
        }
    }

    public static void behavorClick2(String seedId, String... pages) {
    }

    public static void behavorClick(String pageId, String seedId, String... pages) {
    }

    public static void behavorOpenPage(String pageId, String seedId, String... pages) {
    }

    public static void behavorOpenPage2(String seedId, String... pages) {
    }

    public static void behavorOpenPage(String pageId, String seedId, Map paramsMap, String... pages) {
    }

    public static void behavorSlide(String pageId, String seedId, String... pages) {
    }

    public static void behavorSlide(String pageId, String seedId, Map paramsMap, String... pages) {
    }

    /**
     * param1 and param2 must both be non-empty or nothing is recorded; param3 may be empty and is
     * passed through as it is.
     */
    public static void performance(String param1, String param2, String param3) {
        if (TextUtils.isEmpty(param1) || TextUtils.isEmpty(param2)) {
            return;
        }
        Performance.Builder builder = new Performance.Builder();
        // The builder's performance call submits the point itself, whereas performanceExt hands a
        // Performance object to the monitor logger.
        builder.setSubType("O2O_Lorrezo").setParam1(param1).setParam2(param2).setParam3(param3)
                .performance(PerformanceID.MONITORPOINT_PERFORMANCE);
    }

    public static void performanceExt(String param1, String param2, String param3, String key, String value) {
        if (TextUtils.isEmpty(param1) || TextUtils.isEmpty(param2)) {
            return;
        }
        Performance performance = new Performance();
        performance.setSubType("O2O_Lorrezo");
        performance.setParam1(param1);
        performance.setParam2(param2);
        performance.setParam3(param3);
        // The extra pair is added only when key and value are both non-empty; otherwise the point
        // is still sent without it.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            performance.addExtParam(key, value);
        }
        LoggerFactory.getMonitorLogger()
                .performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }

    /**
     * Resolves the page id from the activity object through SpmMonitorWrap, then reports exactly
     * as the page-id overload does.
     */
    public static void reportEvent(Object activity, String action, Map params){
        String pageId = SpmMonitorWrap.getPageId(activity);
        reportEvent(pageId, action, params);
    }

    /**
     * The event is tagged with user case "UC-KB", logger level 2 and product "LORREZO". Keys and
     * values in params must be Strings, because each one is read as a String when it is added.
     * Null or empty params add nothing.
     */
    public static void reportEvent(String pageId, String action, Map params){
        Behavor.Builder builder = new Behavor.Builder("UC-KB")
            .setSeedID(action);
        builder.setLoggerLevel(2);
        builder.setBehaviourPro("LORREZO");
        builder.setPageId(pageId);
        if(params != null && params.size() > 0) {
            for (Object element : params.entrySet()) {
                Map.Entry<String, String> e = (Map.Entry<String, String>) element;
                builder.addExtParam(e.getKey(), e.getValue());
            }
        }
        // Runs before submission, so debug output shows the same fields that are sent; build() is
        // called again on the next line for the submitted record.
        logBehavorDebug(builder,"reportEvent");
        LoggerFactory.getBehavorLogger().event("event", builder.build());
    }

    /**
     * Reports with an empty page id.
     */
    public static void reportEvent(String action, Map params) {
        reportEvent("", action, params);
    }

    /**
     * Unlike reportEvent, no page id is set on the builder. Instead, when activity is non-null,
     * its page id and chInfo go in as extra parameters after the caller's entries. Map keys and
     * values must be Strings, as the cast below assumes.
     */
    public static void reportInfo(Object activity, String action, Map params){
        Behavor.Builder builder = new Behavor.Builder("UC-KB")
            .setSeedID(action);
        builder.setLoggerLevel(2);
        builder.setBehaviourPro("LORREZO");
        if(params != null && params.size() > 0) {
            for (Object element : params.entrySet()) {
                Map.Entry<String, String> e = (Map.Entry<String, String>) element;
                builder.addExtParam(e.getKey(), e.getValue());
            }
        }
        if(activity != null) {
            builder.addExtParam("pageId", SpmMonitorWrap.getPageId(activity));
            builder.addExtParam("chInfo", SpmMonitorWrap.getPageChInfo(activity));
        }
        logBehavorDebug(builder,"reportInfo");
        // Submitted through openPage rather than through the behaviour logger's event call.
        builder.openPage();
    }

    /**
     * Passes a null activity, so no pageId or chInfo extra parameters are added.
     */
    public static void reportInfo(String action, Map params) {
        reportInfo(null, action, params);
    }
}
