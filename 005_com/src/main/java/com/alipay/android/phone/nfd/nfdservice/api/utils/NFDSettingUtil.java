/*
 * Stores discovery switches and short-lived redirect URLs in one preference file that is opened in
 * multi-process mode. Boolean switches go through getWifiSettingBoolean and setWifiSettingBoolean
 * with per-key defaults, and string data goes through getData, saveData and removeData.
 * saveGotoUrl wraps a URL with its sign and save time as JSON under a key that ends with the sign.
 * getGotoUrl reads that entry back and deletes it once it is more than 30 minutes old or fails to
 * parse. Errors are logged and turned into defaults, empty strings or false instead of being
 * thrown.
 */
package com.alipay.android.phone.nfd.nfdservice.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

public class NFDSettingUtil {

    public static final boolean DEBUG = true;

    private static final String TAG = "NFDSettingUtil";
    /**
     * Every accessor here opens the file with the multi-process flag, so other processes of the
     * app see changes when they reopen it.
     */
    private static final int PREFS_ACCESS_MODE = Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE;

    private static final String PREF_NAME_NFD_SETTING = "nfd_settings";
    public static final String KEY_WIFI_SETTING_POPUP = "enable_wifi_setting_popup";

    public static final String KEY_AUTO_DISCOVERY_ENABLED = "enable_auto_nfd";
    public static final String KEY_ASK_USE_DATACONN_ENABLED = "enable_ask_use_dataconn";
    /**
     * Auto discovery starts off until it is enabled, while the popup and the data-connection
     * prompt start on; these defaults apply whenever the key is missing or reading fails.
     */
    private static final boolean DEFAULT_AUTO_DISCOVERY_ENABLED = false;
    private static final boolean DEFAULT_WIFI_SETTING_POPUP_ENABLED = true;
    private static final boolean DEFAULT_ASK_USE_DATACONN_ENABLED = true;

    public static final String ACTION_DISABLE_NFD_AUTO_DISCOVERY = "com.alipay.action.DISABLE_NFD_AUTO_DISCOVERY";
    public static final String ACTION_ENABLE_NFD_AUTO_DISCOVERY = "com.alipay.action.ENABLE_NFD_AUTO_DISCOVERY";

    public static final String ACTION_DISABLE_WIFI_SETTING_POPUP = "com.alipay.action.DISABLE_WIFI_SETTING_POPUP";
    public static final String ACTION_ENABLE_WIFI_SETTING_POPUP = "com.alipay.action.ENABLE_WIFI_SETTING_POPUP";

    /**
     * Prefix for redirect URL entries; the full key is this prefix followed by the sign, so sign
     * abc gives nfd_store_goto_url$abc.
     */
    public static final String KEY_STORE_GOTO_URL = "nfd_store_goto_url$";

    /**
     * Field names of the JSON object that saveGotoUrl writes and getGotoUrl reads; saveTime holds
     * epoch milliseconds as a string.
     */
    public static final String GOTO_URL_MODEL_FIELD_SAVE_TIME = "saveTime";
    public static final String GOTO_URL_MODEL_FIELD_GOTO_URL = "gotoUrl";
    public static final String GOTO_URL_MODEL_FIELD_SIGN = "sign";

    public static final String NFD_NOTIFICATION_TAG = "nfd_notification_tag";
    public static final int NFD_NOTIFICATION_ID = 0;

    /**
     * Returns whether the commit succeeded; it also returns false for a null context or a file
     * that cannot be opened.
     */
    public static boolean enableAutoNFD(Context context, boolean enable) {
        return setWifiSettingBoolean(context, KEY_AUTO_DISCOVERY_ENABLED, enable);
    }

    public static boolean enableWifiSettingPopup(Context context, boolean enable) {
        return setWifiSettingBoolean(context, KEY_WIFI_SETTING_POPUP, enable);
    }

    /**
     * Returns an empty string for a missing key, a file that cannot be opened, or any exception,
     * so callers cannot tell absence from an empty stored value.
     */
    public static String getData(Context context, String key) {
        String ret = "";
        try {
            SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context,
                    PREF_NAME_NFD_SETTING, PREFS_ACCESS_MODE);
            if (prefs == null) {
                return ret;
            }
            ret = prefs.getString(key, "");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "", e);
        }
        return ret;
    }

    public static String getGotoUrl(Context context, String key) {
        String ret = "";
        try {
            // The key passed in is the sign that saveGotoUrl used.
            String json = getData(context, KEY_STORE_GOTO_URL + key);
            if(TextUtils.isEmpty(json)) {
                return ret;
            }
            HashMap<String, String> map = JSON.parseObject(json, HashMap.class);
            // The stored time is a string and is converted here; a missing or non-numeric value
            // throws and lands in the catch, which deletes the entry.
            long saveTime = Long.valueOf(map.get(GOTO_URL_MODEL_FIELD_SAVE_TIME));
            // 1800000 ms is 30 minutes: an entry saved at time T is returned while now minus T is
            // at most 1800000, and it is removed on the first read after that.
            if(System.currentTimeMillis() - saveTime > 1800000) {   //保存半小时(30分钟)
                removeGotoUrl(context, key);
                return ret;
            }
            ret = map.get(GOTO_URL_MODEL_FIELD_GOTO_URL);
            if(Uri.parse(ret) != null) {
                if(ret != null) {
                    // A URL that is the literal text null after trimming is returned as an empty
                    // string.
                    boolean nullPoint = ret.trim().equals("null");
                    if (nullPoint) {
                        ret = "";
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "", e);
            // A corrupt entry is removed so the next call does not fail in the same way.
            removeGotoUrl(context, key);
            return "";
        }
        return ret;
    }

    /**
     * With a null context the default is returned without opening the preferences.
     */
    public static boolean getWifiSettingBoolean(Context context, String key, boolean defaultValue) {
        boolean result = defaultValue;
        if (context != null) {
            try {
                SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context,
                        PREF_NAME_NFD_SETTING, PREFS_ACCESS_MODE);
                if (prefs == null) {
                    return result;
                }
                result = prefs.getBoolean(key, defaultValue);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "getWifiSettingBoolean " + key + " error", e);
            }
        }
        return result;
    }

    public static boolean isAutoNFDEnabled(Context context) {
        return getWifiSettingBoolean(context, KEY_AUTO_DISCOVERY_ENABLED, DEFAULT_AUTO_DISCOVERY_ENABLED);
    }

    public static boolean isWifiSettingPopupEnabled(Context context) {
        return getWifiSettingBoolean(context, KEY_WIFI_SETTING_POPUP, DEFAULT_WIFI_SETTING_POPUP_ENABLED);
    }

    public static boolean isNeedAskUseDataConn(Context context) {
        return getWifiSettingBoolean(context, KEY_ASK_USE_DATACONN_ENABLED, DEFAULT_ASK_USE_DATACONN_ENABLED);
    }

    public static void removeData(Context context, String key) {
        try {
            SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context,
                    PREF_NAME_NFD_SETTING, PREFS_ACCESS_MODE);
            if (prefs != null) {
                Editor editor = prefs.edit();
                editor.remove(key);
                editor.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "", e);
        }
    }

    /**
     * Builds the key the same way saveGotoUrl does, so the same sign addresses the same entry.
     */
    public static void removeGotoUrl(Context context, String key) {
        removeData(context, KEY_STORE_GOTO_URL + key);
    }

    public static void saveData(Context context, String key, String value) {
        try {
            SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context,
                    PREF_NAME_NFD_SETTING, PREFS_ACCESS_MODE);
            if (prefs != null) {
                Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "", e);
        }
    }

    public static void saveGotoUrl(Context context, String sign , String url) {
        // An empty sign, an empty URL or a null context stores nothing and leaves any earlier
        // entry for that sign in place.
        if(TextUtils.isEmpty(sign) || TextUtils.isEmpty(url) || context == null) {
            return;
        }
        try {
            JSONObject jsonMap = new JSONObject();
            // The save time is written as a string, which matches the Long.valueOf conversion in
            // getGotoUrl.
            jsonMap.put(GOTO_URL_MODEL_FIELD_SAVE_TIME, String.valueOf(System.currentTimeMillis()));
            jsonMap.put(GOTO_URL_MODEL_FIELD_GOTO_URL, url);
            jsonMap.put(GOTO_URL_MODEL_FIELD_SIGN, sign);
            saveData(context, KEY_STORE_GOTO_URL + sign, JSON.toJSONString(jsonMap));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "saveGotoUrl", e);
        }
    }

    public static boolean setNeedAskUseDataConn(Context context, boolean need) {
        return setWifiSettingBoolean(context, KEY_ASK_USE_DATACONN_ENABLED, need);
    }

    /**
     * Returns the commit result, and false for a null context, a file that cannot be opened or an
     * exception, so true means the value was written.
     */
    public static boolean setWifiSettingBoolean(Context context, String key, boolean value) {
        if (context != null) {
            try {
                boolean result;
                SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context,
                        PREF_NAME_NFD_SETTING, PREFS_ACCESS_MODE);
                if (prefs == null) {
                    return false;
                }
                result = prefs.edit().putBoolean(key, value).commit();
                return result;
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "setWifiSettingBoolean " + key + ", " + value, e);
                return false;
            }
        }
        return false;
    }

}
