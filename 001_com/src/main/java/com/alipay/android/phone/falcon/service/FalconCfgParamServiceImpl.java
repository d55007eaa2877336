/*
 * Reads a named JSON configuration entry from ConfigService and copies each top-level key with its
 * string value into a map. getConfigParam refreshes the map and returns it. The map belongs to the
 * instance and is never cleared, so keys from earlier names stay alongside later ones and a
 * repeated key takes the newest value.
 */
package com.alipay.android.phone.falcon.service;

import android.os.Bundle;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FalconCfgParamServiceImpl extends FalconCfgParamService {
    /**
     * Handed to callers by reference, so they see later refreshes and any change they make shows
     * up here.
     */
    private Map<String, String> map = new HashMap<String, String>();

    private static final String TAG = "FalconCfgParamService";

    public FalconCfgParamServiceImpl() {
        LoggerFactory.getTraceLogger().error(TAG, "FalconCfgParamServiceImpl construct");
    }

    protected void onCreate(Bundle bundle) {
    }

    protected void onDestroy(Bundle bundle) {
    }

    /**
     * On a missing name, an absent service, empty text or bad JSON it logs and returns, leaving
     * the map as it was; a JSONException partway through keeps the keys already copied.
     */
    public void getCfgFromWeb(String cfgName) {
        if (cfgName == null || cfgName.length() <= 0) {
            LoggerFactory.getTraceLogger().error(TAG, "cfgName not valid");
            return;
        }

        ConfigService config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());

        if (config != null) {

            String jsonStr = config.getConfig(cfgName);

            if (jsonStr != null && jsonStr.length() > 0) {
                try {
                    JSONObject jsonOBJ = new JSONObject(jsonStr);
                    Iterator<String> it = jsonOBJ.keys();

                    LoggerFactory.getTraceLogger().error(TAG, "read begin");

                    while (it.hasNext()) {
                        String key = it.next();
                        // Non-string values are coerced to text, so 3 is stored as "3".
                        String value = jsonOBJ.getString(key);
                        map.put(key, value);
                        LoggerFactory.getTraceLogger().error(TAG, key + ":" + value);
                    }
                    LoggerFactory.getTraceLogger().error(TAG, "read end");

                } catch (JSONException e) {
                    LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                }
            } else {
                LoggerFactory.getTraceLogger().error(TAG, "jsonStr null");
            }
        } else {
            LoggerFactory.getTraceLogger().error(TAG, "configService null");
        }
    }

    @Override
    public Map<String, String> getConfigParam(String cfgName) {

        getCfgFromWeb(cfgName);

        return map;
    }
}
