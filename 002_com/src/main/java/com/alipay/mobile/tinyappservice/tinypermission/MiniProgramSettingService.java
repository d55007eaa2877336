package com.alipay.mobile.tinyappservice.tinypermission;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;
import java.util.TreeMap;

/**
 * The switches a user keeps for one mini program (one boolean a setting key), stored on the
 * device: one preferences file a user and mini program.
 */
public class MiniProgramSettingService {

    private static SharedPreferences getPreferences(String userId, String appId) {
        return AlipayApplication.getInstance().getSharedPreferences("tinyapp_setting_" + userId + "_" + appId, Context.MODE_PRIVATE);
    }

    /**
     * The settings by key, in key order; empty when none was ever written.
     */
    public Map<String, Boolean> getSettings(String userId, String appId) {
        Map<String, Boolean> settings = new TreeMap<String, Boolean>();
        for (Map.Entry<String, ?> entry : getPreferences(userId, appId).getAll().entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                settings.put(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        return settings;
    }

    /**
     * Writes at once; throws IllegalStateException when the write fails.
     */
    public void updateSetting(String userId, String appId, String settingKey, boolean value) {
        if (!getPreferences(userId, appId).edit().putBoolean(settingKey, value).commit()) {
            throw new IllegalStateException("setting not written: " + settingKey);
        }
    }
}
