/*
 * Reads a configuration value by key from the framework's ConfigService and parses it as a
 * fastjson JSONObject; getSwitch simply delegates to getSwitchJson.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * @Description: SDK-config控制开关
 */
public class SwitchManager {

    public SwitchManager() {

    }

    public static JSONObject getSwitch(String key) {
        return getSwitchJson(key);
    }

    /**
     * Returns null when the value is empty or absent, or when any step throws, including context
     * lookup, service lookup or JSON parsing, so callers must check for null.
     */
    private static JSONObject getSwitchJson(String key) {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

            ConfigService configService = (ConfigService) microApplicationContext
                    .findServiceByInterface(ConfigService.class.getName());
            String receiveConfig = configService.getConfig(key);
            if (!TextUtils.isEmpty(receiveConfig)) {
                return JSONObject.parseObject(receiveConfig);
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }
}
