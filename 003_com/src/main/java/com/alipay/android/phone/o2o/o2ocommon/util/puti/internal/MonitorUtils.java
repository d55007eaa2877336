/*
 * Reports page, template, parse and render outcomes to the monitor logger. Success events and
 * download failures are sent as Performance records under one monitor point. Other failures go
 * through mtBizReport as a map of string fields. Several overloads choose between two event names
 * by isFromSpecialBiz; when it is false, the name ends in "_Qp". Failed parse and render reports
 * are also logged through PutiLog as warnings.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

import java.util.Map;

/**
 * 用于存放Monitor工具类
 */
public class MonitorUtils {
    public static final String homePage = "O2O_HomePage";
    public static final String detailPage = "O2O_DetailPage";

    /**
     * 动态化资源加载页面成功率统计
     * param1: O2O_Dynamic_Page
     * param2: pageName
     */
    public static void successDynamicPage(String pageName) {
        // Uses the Performance builder, whereas the other success method builds a Performance and
        // sends it through the monitor logger.
        new Performance.Builder()
                .setSubType("O2O_Lorrezo")
                .setParam1("O2O_Dynamic_Page")
                .setParam2(pageName)
                .performance(PerformanceID.MONITORPOINT_PERFORMANCE);
    }

    public static void failedDynamicPage(String pageName, String failTplIds) {
        // The map is sent empty when failTplIds is null or empty.
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        if (!TextUtils.isEmpty(failTplIds)) {
            map.put("failIds", failTplIds);
        }
        LoggerFactory.getMonitorLogger().mtBizReport(
                "BIZ_O2O",
                "O2O_Dynamic_Page",
                pageName, map);
    }

    /**
     * 页面中没有任何动态化模板时上报
     *
     * @param pageName
     */
    public static void failedDynamicPageRpc(String pageName) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        // The fixed message is the only field, so these reports differ from other page failures
        // only by this value.
        map.put("msg", "none_blocks");
        LoggerFactory.getMonitorLogger().mtBizReport(
                "BIZ_O2O",
                "O2O_Dynamic_Page",
                pageName, map);
    }

    /**
     * 动态化资源加载模板成功率统计
     * param1: O2O_Dynamic_Template
     * param2: templateId
     * param3: templateStatus
     */
    public static void successDynamicTemplate(String templateId, boolean isAdd, String content) {
        Performance performance = new Performance();
        performance.setSubType("O2O_Lorrezo");
        performance.setParam1("O2O_Dynamic_Template");
        performance.setParam2(templateId);
        // isAdd true gives "add" as param3; false gives "update".
        String template_key = isAdd ? "add" : "update";
        performance.setParam3(template_key);
        performance.addExtParam("templateJson", content);
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }

    public static void failedDynamicTemplate(String templateId, String content) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        // The raw content goes in as it is, so a null content becomes a null value in the map.
        map.put("templateJson", content);
        LoggerFactory.getMonitorLogger().mtBizReport(
                "BIZ_O2O",
                "O2O_Dynamic_Template",
                templateId, map);
    }

    public static void successDynamicTemplate(String templateId, boolean isAdd, Map<String, String> kvList,
                                              boolean isFromSpecialBiz, String scene) {
        Performance performance = new Performance();
        performance.setSubType("O2O_Lorrezo");

        // For example, isFromSpecialBiz false gives "O2O_Dynamic_Template_Qp".
        String param1 = isFromSpecialBiz ? "O2O_Dynamic_Template"
                : "O2O_Dynamic_Template_Qp";
        performance.setParam1(param1);
        performance.setParam2(templateId);
        String template_key = isAdd ? "add" : "update";
        performance.setParam3(template_key);
        // scene is added before the kvList entries.
        performance.addExtParam("pageName", scene);
        // A null or empty kvList adds nothing beyond pageName.
        if (kvList != null && !kvList.isEmpty()) {
            for (Map.Entry<String, String> entry : kvList.entrySet()) {
                performance.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }

    public static void failedDynamicTemplate(String templateId, Map<String, String> kvList,
                                             boolean isFromSpecialBiz, String scene) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        // pageName is put before kvList is merged, so a "pageName" key in kvList replaces scene;
        // for example, scene "home" with kvList {pageName=list} sends "list".
        map.put("pageName", scene);
        if (kvList != null) {
            map.putAll(kvList);
        }
        String scenName = isFromSpecialBiz ? "O2O_Dynamic_Template"
                : "O2O_Dynamic_Template_Qp";
        LoggerFactory.getMonitorLogger().mtBizReport(
                "BIZ_O2O",
                scenName,
                templateId, map);
    }

    /**
     * 模板下载失败
     *
     * @param templateId
     * @param kvList
     * @param isFromSpecialBiz
     * @param errorMsg
     */
    public static void failedDynamicTemplateDownload(String templateId, Map<String, String> kvList,
                                                     boolean isFromSpecialBiz, String errorMsg) {
        // Unlike the other failure reports, this one goes out as a Performance record, with
        // errorMsg as param3.
        Performance performance = new Performance();
        performance.setSubType("O2O_Lorrezo");

        // Failure names also take the "_Qp" suffix when isFromSpecialBiz is false.
        String param1 = isFromSpecialBiz ? "O2O_Dynamic_Template_Failure"
                : "O2O_Dynamic_Template_Failure_Qp";
        performance.setParam1(param1);
        performance.setParam2(templateId);
        performance.setParam3(errorMsg);
        if (kvList != null && !kvList.isEmpty()) {
            for (Map.Entry<String, String> entry : kvList.entrySet()) {
                performance.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }

    /**
     * 动态化资源加载解析配置信息成功率统计
     * param1: O2O_Dynamic_Parse
     * param2: templateId
     */
    public static void failedDynamicParse(String templateId, String content, String errorReason) {
        // Both content and errorReason go in as they are, including nulls.
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("templateJson", content);
        map.put("msg", errorReason);
        LoggerFactory.getMonitorLogger().mtBizReport(
                "BIZ_O2O",
                "O2O_Dynamic_Parse",
                templateId, map);
        PutiLog.w("failedDynamicParse, templateId: " + templateId + " msg: " + errorReason);
    }

    public static void failedDynamicParse(String templateId, Map<String, String> kvList,
                                          String errorReason, boolean isFromSpecialBiz) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        if (kvList != null) {
            map.putAll(kvList);
        }
        // msg is put after kvList is merged, so errorReason always replaces any "msg" that kvList
        // carries; for example, kvList {msg=a} with errorReason "b" sends msg=b.
        map.put("msg", errorReason);

        // isFromSpecialBiz true gives "O2O_Dynamic_Parse"; false gives "O2O_Dynamic_Parse_Qp".
        String scenName = isFromSpecialBiz ? "O2O_Dynamic_Parse"
                : "O2O_Dynamic_Parse_Qp";
        LoggerFactory.getMonitorLogger().mtBizReport(
                "BIZ_O2O",
                scenName,
                templateId, map);

        PutiLog.w("failedDynamicParse, templateId: " + templateId + " msg: " + errorReason);
    }

    /**
     * 动态化资源加载渲染模块异常统计
     * param1: O2O_Dynamic_Render
     * param2: templateId
     */
    public static void failedDynamicRender(String templateId, String content, String errorReason) {
        // This is the overload that DefaultPutiInflater's String bindData path calls, with the
        // bind data in the templateJson field.
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("templateJson", content);
        map.put("msg", errorReason);
        LoggerFactory.getMonitorLogger().mtBizReport(
                "BIZ_O2O", "O2O_Dynamic_Render",
                templateId, map);
        PutiLog.w("failedDynamicRender, templateId" + ": " + templateId);
    }


    public static void failedDynamicRender(String templateId, Map<String, String> kvList, String errorReason) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        if (kvList != null) {
            map.putAll(kvList);
        }
        // As in failedDynamicParse, errorReason replaces any "msg" from kvList; unlike the other
        // map-based failures, there is no isFromSpecialBiz choice here.
        map.put("msg", errorReason);
        LoggerFactory.getMonitorLogger().mtBizReport(
                "BIZ_O2O", "O2O_Dynamic_Render",
                templateId, map);
        PutiLog.w("failedDynamicRender, templateId" + ": " + templateId);
    }
}
