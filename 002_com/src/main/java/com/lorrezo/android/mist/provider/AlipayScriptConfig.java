/*
 * Reads the page config stored under key O2O_MIST_PAGE_CONFIG in the host config service and picks
 * per-page Android version settings from it. Each call re-reads and re-parses the config; a
 * missing service, unparseable text or missing keys yield null.
 */
package com.lorrezo.android.mist.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.util.KbdLog;

public class AlipayScriptConfig {

    public static String getConfig() {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        String config = null;
        if (configService != null) {
            config = configService.getConfig("O2O_MIST_PAGE_CONFIG");
            KbdLog.d("GET config: O2O_MIST_PAGE_CONFIG :@: " + config);
        }
        return config;
    }

    public static JSONObject getConfigJsonObject() {
        String config = getConfig();
        JSONObject jsonObject = null;
        try {
            // Parse failures are logged and leave the result null.
            jsonObject = JSON.parseObject(config);
        } catch (Exception e) {
            KbdLog.e("parse config json error:" + e.toString());
        }

        return jsonObject;
    }

    public static String getPageVersion(String pageName, String version) {

        JSONObject configObject = getConfigJsonObject();
        if (configObject == null) {
            return null;
        }
        JSONObject versionObject = null;
        try {
            // Expects {pageName:{android:{version:{...}, default:{...}}}}; a missing page or
            // android object throws, and the catch turns that into null.
            versionObject = configObject.getJSONObject(pageName).getJSONObject("android");
            // Example: with android keys "1.0" and "default", version "2.0" falls back to the
            // default object, while "1.0" selects its own.
            if (versionObject.containsKey(version)) {
                versionObject = versionObject.getJSONObject(version);
            } else {
                versionObject = versionObject.getJSONObject("default");
            }
        } catch (Exception e) {
            KbdLog.e("mist page get version error:" + e.toString());
            return null;
        }

        // A missing default entry leaves versionObject null, so the result is null; otherwise the
        // chosen object is returned as a JSON string.
        return versionObject == null ? null : versionObject.toJSONString();
    }
}
