/*
 * Sends dynamic-template events to the monitor logger through two channels. Performance entries go
 * out with subtype "O2O_Lorrezo", and business reports go out under "BIZ_O2O" through mtBizReport.
 * Where a caller passes isPrimary, a false value switches the event to its "_Qp" variant. Map
 * overloads copy the caller's entries into the record, while String overloads store the JSON under
 * "templateJson". Parse and render failures also write a warning through PutiLog.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

import java.util.Map;

/**
 * DynamicTemplate 日志上报
 */
public class MonitorUtils {

    /**
     * homePage holds the same text as AttrBindConstant.MediaId.
     */
    public static final String homePage = "O2O_HomePage";

    public static final String detailPage = "O2O_DetailPage";

    private static final String event_dynamic_template = "O2O_Dynamic_Template";

    private static final String event_dynamic_template_qp = "O2O_Dynamic_Template_Qp";

    private static final String event_dynamic_template_failure = "O2O_Dynamic_Template_Failure";

    private static final String event_dynamic_template_failure_qp = "O2O_Dynamic_Template_Failure_Qp";

    private static final String event_dynamic_parse = "O2O_Dynamic_Parse";

    private static final String event_dynamic_parse_qp = "O2O_Dynamic_Parse_Qp";

    private static final String event_dynamic_page = "O2O_Dynamic_Page";

    private static final String event_dynamic_render = "O2O_Dynamic_Render";

    /**
     * Successes go out as performance entries: param1 is the event, param2 the scene code, and
     * param3 either "add" or "update".
     */
    public static void successDynamicTemplate(String sceneCode, boolean isAdd, String templateJson) {
        Performance per = new Performance();
        per.setSubType("O2O_Lorrezo");
        per.setParam1(event_dynamic_template);
        per.setParam2(sceneCode);

        per.setParam3(isAdd ? "add" : "update");
        per.addExtParam("templateJson", templateJson);
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, per);
    }

    public static void successDynamicTemplate(String sceneCode, boolean isAdd, Map templateJson, boolean isPrimary, String pageName) {
        Performance per = new Performance();
        per.setSubType("O2O_Lorrezo");
        per.setParam1(isPrimary ? event_dynamic_template : event_dynamic_template_qp);
        per.setParam2(sceneCode);

        per.setParam3(isAdd ? "add" : "update");
        per.addExtParam("pageName", pageName);
        if (templateJson != null && !templateJson.isEmpty()) {
            for (Object o : templateJson.entrySet()) {
                // Entries are read as String pairs, so the map must hold only String keys and
                // values. Any other type fails the cast at getKey or getValue.
                Map.Entry<String, String> entry = (Map.Entry<String, String>) o;
                per.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, per);
    }

    public static void successDynamicPage(String sceneCode) {
        new Performance.Builder().setSubType("O2O_Lorrezo")
                .setParam1(event_dynamic_page).setParam2(sceneCode)
                .performance(PerformanceID.MONITORPOINT_PERFORMANCE);
    }

    public static void failedDynamicPage(String sceneCode, String encodeBizId) {
        ArrayMap args = new ArrayMap();
        // The failIds entry is added only for a non-empty id; otherwise the report carries an
        // empty map.
        if(!TextUtils.isEmpty(encodeBizId)){
            args.put("failIds", encodeBizId);
        }
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_O2O", event_dynamic_page, sceneCode, args);
    }

    public static void failedDynamicPageRpc(String sceneCode) {
        ArrayMap args = new ArrayMap();
        // Reported under the same page event as failedDynamicPage, told apart only by the msg
        // value none_blocks.
        args.put("msg", "none_blocks");
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_O2O", event_dynamic_page, sceneCode, args);
    }

    public static void failedDynamicTemplate(String sceneCode, String templateJson) {
        ArrayMap args = new ArrayMap();
        args.put("templateJson", templateJson);
        // Failures use mtBizReport, even though the event name is the same one the success path
        // sends as a performance entry.
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_O2O", event_dynamic_template, sceneCode, args);
    }

    public static void failedDynamicTemplate(String sceneCode, Map templateJson, boolean isPrimary, String pageName) {
        ArrayMap args = new ArrayMap();
        args.put("pageName", pageName);
        if (templateJson != null) {
            // putAll runs after pageName is set, so a "pageName" key in the map replaces the
            // argument. For example, pageName "A" with a map {pageName: "B"} reports "B".
            args.putAll(templateJson);
        }
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_O2O", isPrimary ? event_dynamic_template : event_dynamic_template_qp, sceneCode, args);
    }

    /**
     * Unlike the other failures, download failures go out as performance entries on the separate
     * _Failure events, with desc in param3.
     */
    public static void failedDynamicTemplateDownload(String sceneCode, Map templateJson, boolean isPrimary, String desc) {
        Performance per = new Performance();
        per.setSubType("O2O_Lorrezo");
        per.setParam1(isPrimary ? event_dynamic_template_failure : event_dynamic_template_failure_qp);
        per.setParam2(sceneCode);
        per.setParam3(desc);
        if (templateJson != null && !templateJson.isEmpty()) {
            for (Object o : templateJson.entrySet()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) o;
                per.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, per);
    }

    public static void failedDynamicParse(String sceneCode, String extJson, String msg) {
        final ArrayMap param = new ArrayMap();
        param.put("templateJson", extJson);
        param.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_O2O", event_dynamic_parse, sceneCode, param);

        PutiLog.w("failedDynamicParse, templateId: " + sceneCode + " msg: " + msg);
    }

    public static void failedDynamicParse(String sceneCode, Map templateJson, String msg, boolean isPrimary) {
        final ArrayMap param = new ArrayMap();
        if (templateJson != null) {
            param.putAll(templateJson);
        }
        // msg is put after the map is copied, so it overrides any "msg" key the map already held.
        param.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_O2O", isPrimary ? event_dynamic_parse : event_dynamic_parse_qp, sceneCode, param);

        PutiLog.w("failedDynamicParse, templateId: " + sceneCode + " msg: " + msg);
    }

    public static void failedDynamicRender(String sceneCode, String extJson, String msg) {
        final ArrayMap param = new ArrayMap();

        param.put("templateJson", extJson);
        param.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_O2O", event_dynamic_render, sceneCode, param);

        // The warning carries only the scene code; msg reaches only the business report.
        PutiLog.w("failedDynamicRender, templateId: " + sceneCode);
    }

    public static void failedDynamicRender(String sceneCode, Map templateJson, String msg) {
        final ArrayMap param = new ArrayMap();

        if (templateJson != null) {
            param.putAll(templateJson);
        }
        param.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_O2O", event_dynamic_render, sceneCode, param);

        PutiLog.w("failedDynamicRender, templateId: " + sceneCode);
    }
}
