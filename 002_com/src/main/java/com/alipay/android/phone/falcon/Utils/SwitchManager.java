/*
 * Reads a configuration value by key from the framework ConfigService and parses it as a fastjson
 * JSONObject. getSwitch only delegates to getSwitchJson.
 */
package com.alipay.android.phone.falcon.Utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public class SwitchManager {

    public SwitchManager() {

    }

    public static JSONObject getSwitch(String key) {
        return getSwitchJson(key);
    }


    private static JSONObject getSwitchJson(String key) {
        JSONObject json = null;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService cs = (ConfigService) microApplicationContext.findServiceByInterface(
                    ConfigService.class.getName());
            String content = cs.getConfig(key);

            // Null or empty content gives null, not an empty object.
            if (!TextUtils.isEmpty(content)) {
                json = JSONObject.parseObject(content);
            }
        } catch (Throwable t) {
            json = null;
        }
        return json;
    }
}
