/*
 * Builds attribute maps for dynamic page, parse, render and template outcomes and hands each one
 * to the monitor from MistCore's configuration. Most failure reports use the five-argument
 * "mtBizResport" call with a BIZ_O2O category. Template download failures and success reports use
 * the four-argument "behavior" call with a null third argument. Where a boolean picks the event
 * name, true gives the plain name and false appends "_Qp".
 */
package com.lorrezo.android.mist.core.internal;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 监控数据上报
 */
public class MonitorUtils {


    public static void failedDynamicPage(Env env, String failIds) {
        // bizCode falls back to "MIST_DEF" when env is null or has no bizCode; successDynamicPage
        // uses the same fallback.
        String bizCode = "MIST_DEF";
        if (env != null && !TextUtils.isEmpty(env.bizCode)) {
            bizCode = env.bizCode;
        }

        boolean isO2o = false;
        // Only a templateType of exactly "BirdNest" selects the event name without the "_Qp"
        // suffix.
        if (env != null && "BirdNest".equals(env.get("templateType"))) {
            isO2o = true;
        }

        ArrayMap<String, String> exParams = new ArrayMap<>();
        if (!TextUtils.isEmpty(failIds)) {
            exParams.put("failIds", failIds);
        }

        // The last argument differs by method: here it is bizCode, elsewhere msg or the template
        // category.
        MistCore.getInstance().getConfig().getMonitor().monitor("mtBizResport", "BIZ_O2O",
                isO2o ? "O2O_Dynamic_Page" : "O2O_Dynamic_Page_Qp", exParams, bizCode);
    }

    public static void failedDynamicPageRpc(String msg) {
        ArrayMap<String, String> exParams = new ArrayMap<>();
        // The "msg" attribute is always "none_blocks"; the msg argument goes into the last monitor
        // argument instead.
        exParams.put("msg", "none_blocks");
        MistCore.getInstance().getConfig().getMonitor().monitor("mtBizResport", "BIZ_O2O",
                "O2O_Dynamic_Page", exParams, msg);
    }

    public static void failedDynamicParse(String category, Map imParam, String msg) {
        ArrayMap<String, String> exParams = new ArrayMap<>();
        if (imParam != null) {
            exParams.putAll(imParam);
        }
        // Put after the caller's map, so it replaces any "msg" key that imParam carried.
        exParams.put("msg", msg);

        MistCore.getInstance().getConfig().getMonitor().monitor("mtBizResport", "BIZ_O2O",
                "O2O_Dynamic_Parse", exParams, category);

        KbdLog.w("failedDynamicParse, templateId: " + category + " msg: " + msg);
    }

    public static void failedDynamicRender(String category, Map imParam, String msg) {
        ArrayMap<String, String> exParams = new ArrayMap<>();
        if (imParam != null) {
            exParams.putAll(imParam);
        }
        exParams.put("msg", msg);

        MistCore.getInstance().getConfig().getMonitor().monitor("mtBizResport", "BIZ_O2O",
                "O2O_Dynamic_Render", exParams, category);

        KbdLog.w("failedDynamicRender, templateId: " + category);
    }

    public static void failedDynamicTemplate(String category, Map imParam, boolean isMainStage, String bizName) {
        ArrayMap<String, String> exParams = new ArrayMap<>();
        // Put before imParam is copied, so a "pageName" key in imParam replaces bizName.
        exParams.put("pageName", bizName);
        if (imParam != null) {
            exParams.putAll(imParam);
        }

        MistCore.getInstance().getConfig().getMonitor().monitor("mtBizResport", "BIZ_O2O",
                isMainStage ? "O2O_Dynamic_Template" : "O2O_Dynamic_Template_Qp", exParams, category);
    }

    public static void failedDynamicTemplateDownload(String category, Map imParam, boolean isMainStage, String pageName) {
        // Nothing is reported without a page name.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        // exception 属性
        Map<String, String> attrMap = new HashMap<String, String>();
        attrMap.put("pageName", pageName);
        attrMap.put("templateId", category);
        if (imParam != null) {
            // Copied last, so imParam entries override pageName and templateId when they use the
            // same key.
            attrMap.putAll(imParam);
        }

        MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                isMainStage ? "O2O_Dynamic_Template_Failure" : "O2O_Dynamic_Template_Failure_Qp", null, attrMap);
    }


    public static void successDynamicPage(Env env) {
        String bizCode = "MIST_DEF";
        if (env != null && !TextUtils.isEmpty(env.bizCode)) {
            bizCode = env.bizCode;
        }

        boolean isO2o = false;
        if (env != null && "BirdNest".equals(env.get("templateType"))) {
            isO2o = true;
        }

        if (!TextUtils.isEmpty(bizCode)) {
            Map<String, String> map = new HashMap<String, String>();
            // The page name sent is the bizCode, for example "MIST_DEF" when env supplies none.
            map.put("pageName", bizCode);
            MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                    isO2o ? "O2O_Dynamic_Page" : "O2O_Dynamic_Page_Qp", null, map);
        }
    }


    public static void successDynamicTemplate(String category, boolean isAdd, Map imParam, boolean isMainStage, String pageName) {
        Map<String, String> attrMap = new HashMap<String, String>();
        if (imParam != null && !imParam.isEmpty()) {
            attrMap.putAll(imParam);
        }
        // An empty pageName returns before anything is reported.
        if (!TextUtils.isEmpty(pageName)) {
            attrMap.put("pageName", pageName);
        } else {
            return;
        }

        // isAdd picks "add" and otherwise "update", stored as the "state" attribute.
        String state = isAdd ? "add" : "update";
        // exception 属性
        Map<String, String> exceptionAttrMap = new HashMap<String, String>();
        exceptionAttrMap.put("pageName", pageName);
        exceptionAttrMap.put("templateId", category);
        exceptionAttrMap.put("state", state);
        if (imParam != null) {
            // imParam is copied last, so its keys override pageName, templateId and state.
            exceptionAttrMap.putAll(imParam);
        }

        MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                isMainStage ? "O2O_Dynamic_Template" : "O2O_Dynamic_Template_Qp", null, exceptionAttrMap);
    }
}
