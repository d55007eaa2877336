/*
 * Singleton wrapper around the private "PushSettingsPage" SharedPreferences that stores boolean
 * switch values by key. The activity reads PRIVACY and DYNAMIC through it and writes them after
 * the server confirms.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class PushSettingsManager {
    private static PushSettingsManager instance;

    private SharedPreferences.Editor preferencesEditor;
    private SharedPreferences preferences;

    private PushSettingsManager(){
        preferences = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext()
                .getSharedPreferences("PushSettingsPage", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static PushSettingsManager getInstance(){
        synchronized (PushSettingsManager.class){
            if(instance == null){
                instance = new PushSettingsManager();
            }
            return instance;
        }
    }

    public final void putSetting(String key, boolean result){
        if(TextUtils.isEmpty(key)){
            LoggerFactory.getTraceLogger().info("PushSettingsManager", "putKey,key is null");
        } else if (preferencesEditor != null) {
            preferencesEditor.putBoolean(key, result);
            // apply updates the in-memory values at once and writes to disk asynchronously, so a
            // following getSetting sees the new value.
            preferencesEditor.apply();
        } else {
            LoggerFactory.getTraceLogger().info("PushSettingsManager", "mEditor is null");
        }
    }

    /**
     * An empty key returns false, while a missing key returns true; for example, a PRIVACY value
     * that was never written reads as on.
     */
    public final boolean getSetting(String key){
        boolean defaultValue = true;
        if (TextUtils.isEmpty(key)) {
            LoggerFactory.getTraceLogger().info("PushSettingsManager", "getSetting,key is null");
            return false;
        } else if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        }

        return defaultValue;
    }

}
