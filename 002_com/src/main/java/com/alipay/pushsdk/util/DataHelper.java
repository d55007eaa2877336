package com.alipay.pushsdk.util;

import android.content.Context;

import com.alipay.pushsdk.data.ConfigData;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <per>
 * 推送数据读写
 * </per>
 * Keeps the push server settings (ConfigData) in the push service's own settings file, as one
 * JSON text under "push_config_data".
 */
public class DataHelper {
    private static final String KEY_CONFIG_DATA = "push_config_data";

    private final Context context;

    public DataHelper(Context context) {
        this.context = context;
    }

    /**
     * The settings last saved; a ConfigData with empty fields when none were saved or the stored
     * text is not readable.
     */
    public ConfigData getConfigData() {
        ConfigData configData = new ConfigData();
        String stored = PushPreferences.getInstance(this.context).getString(KEY_CONFIG_DATA);
        if (stored == null || stored.length() <= 0) {
            return configData;
        }
        try {
            JSONObject json = new JSONObject(stored);
            configData.cfgId = json.optString("cfgId", "");
            configData.host = json.optString("host", null);
            configData.port = json.optInt("port");
            configData.version = json.optInt("version");
            configData.protocolVersion = json.optInt("protocolVersion");
            configData.apiUrl = json.optString("apiUrl", null);
            configData.secureUrl = json.optString("secureUrl", null);
            configData.fallbackUrl = json.optInt("fallbackUrl");
            configData.securityFlag = json.optString("securityFlag", null);
            configData.retryTimes = json.optInt("retryTimes");
        } catch (JSONException e) {
            LogUtil.printErr(e);
        }
        return configData;
    }

    /**
     * Replaces the stored settings with these; false when the write failed.
     */
    public boolean saveConfigData(ConfigData configData) {
        try {
            JSONObject json = new JSONObject();
            json.put("cfgId", configData.cfgId);
            json.put("host", configData.host);
            json.put("port", configData.port);
            json.put("version", configData.version);
            json.put("protocolVersion", configData.protocolVersion);
            json.put("apiUrl", configData.apiUrl);
            json.put("secureUrl", configData.secureUrl);
            json.put("fallbackUrl", configData.fallbackUrl);
            json.put("securityFlag", configData.securityFlag);
            json.put("retryTimes", configData.retryTimes);
            return PushPreferences.getInstance(this.context).putString(KEY_CONFIG_DATA, json.toString());
        } catch (JSONException e) {
            LogUtil.printErr(e);
            return false;
        }
    }
}
