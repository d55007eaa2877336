package com.alipay.mobile.personalbase.config;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads typed values from ConfigService and passes later sync pushes to per-key callbacks. Every
 * getter returns the caller's default when the key is absent, empty or unparsable. Parse failures
 * are logged and reported rather than thrown.
 */
public class SocialConfigManager {
    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a partly
     * built manager.
     */
    private static volatile SocialConfigManager instance = null;
    private ConfigService configService;
    // key为"配置key@listener.hashCode()"，value为监听器listener，访问时需以此对象加锁
    final Map listeners = new HashMap();
    /**
     * Each config key appears once and stays while at least one listener for it remains. The sync
     * receiver hands this list to the config service as the keys to push.
     */
    List listenerKeys = new ArrayList<String>();
    /**
     * Field initializers run before the constructor body, so this is non-null when the constructor
     * registers it.
     */
    private ConfigService.SyncReceiverListener syncListener = new SocialConfigSyncReceiver(this);

    public interface SyncReceiverListener {
        /**
         * 配置同步回调
         *
         * @param key   Config key.
         * @param value Config value.
         */
        void onReceive(String key, String value);
    }

    private SocialConfigManager() {
        // Needs ConfigService from the launcher context. The single instance registers one sync
        // receiver for all keys.
        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        configService.registerSyncReceiverListener(syncListener);
    }

    /**
     * 获取异常堆栈信息
     *
     * @param ex Exception
     * @return Map
     */
    private static Map exceptionToMap(Exception ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The full stack trace goes into the report map under "exception".
        ex.printStackTrace(pw);
        StringBuffer sb = sw.getBuffer();
        Map errInfo = new HashMap();
        errInfo.put("exception", sb.toString());
        return errInfo;
    }

    /**
     * 缓存配置key的监听器
     *
     * @param key      Config key.
     * @param listener Callback.
     */
    private void addListener(String key, SyncReceiverListener listener) {
        // A null listener is ignored, so the key is not added either.
        if (listener != null) {
            // 非线程安全，外层包裹synchronized
            if (!listenerKeys.contains(key)) {
                listenerKeys.add(key);
            }
            // The listener is held until unregisterListener. Registering the same listener for the
            // same key again, e.g. "chat_cfg@12345", replaces the entry, so it is called once per
            // push.
            listeners.put(key + "@" + listener.hashCode(), listener);
        }
    }

    /**
     * 获取配置管理器实例
     *
     * @return Config manager.
     */
    public static SocialConfigManager getInstance() {
        if (instance == null) {
            synchronized (SocialConfigManager.class) {
                // Checked again inside the lock so two threads that both pass the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new SocialConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取布尔配置值
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public boolean getBoolean(String key, String jsonKey, boolean defaultValue) {
        JSONObject json = this.getJSONObject(key);
        if (json != null) {
            try {
                // The field may be a JSON boolean or the string "true"/"false"; any other type
                // gives defaultValue.
                return json.optBoolean(jsonKey, defaultValue);
            } catch (Exception ex) {
                String msg = "[getBoolean2] Key: " + key + ", value: " + json.toString();
                SocialLogger.error("pb_cfg", msg, ex);

                // mt
                ErrorReporter.mtBizReport(
                        "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
            }
        }
        return defaultValue;
    }

    /**
     * 获取布尔配置值
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public boolean getBoolean(String key, String jsonKey, boolean defaultValue, SyncReceiverListener listener) {
        // The listener is added even when the read fell back to the default. It fires only on
        // later sync pushes, not for the value returned here. This holds for every listener
        // overload.
        boolean result = getBoolean(key, jsonKey, defaultValue);

        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }

        return result;
    }

    /**
     * 获取布尔配置值
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // Accepts "Y"/"N" in any case as well as "true"/"false". "y" gives true, while "no" or "1"
        // give false. An empty or missing value returns defaultValue.
        String value = null;
        try {
            value = configService.getConfig(key);
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            if ("Y".equalsIgnoreCase(value)) {
                defaultValue = true;
            } else if ("N".equalsIgnoreCase(value)) {
                defaultValue = false;
            } else {
                defaultValue = Boolean.parseBoolean(value);
            }
        } catch (Exception ex) {
            String msg = "[getBoolean2] Key: " + key + ", value: " + value;
            SocialLogger.error("pb_cfg", msg, ex);

            // mt
            ErrorReporter.mtBizReport(
                    "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
        }
        return defaultValue;
    }

    /**
     * 获取布尔配置值
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public boolean getBoolean(String key, boolean defaultValue, SyncReceiverListener listener) {
        boolean result = getBoolean(key, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 获取数值型配置值
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public double getDouble(String key, double defaultValue) {
        String value = null;
        try {
            value = configService.getConfig(key);
            if (!TextUtils.isEmpty(value)) {
                // parseDouble trims spaces and takes exponents, so " 1e3" gives 1000.0.
                defaultValue = Double.parseDouble(value);
            }
        } catch (Exception ex) {
            String msg = "[getDouble2] Key: " + key + ", Value: " + value;
            SocialLogger.error("pb_cfg", msg, ex);

            // mt
            ErrorReporter.mtBizReport(
                    "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
        }
        return defaultValue;
    }

    /**
     * 获取数值型配置值
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public double getDouble(String key, double defaultValue, SyncReceiverListener listener) {
        double result = getDouble(key, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 获取数值型配置值
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public double getDouble(String key, String jsonKey, double defaultValue) {
        JSONObject json = this.getJSONObject(key);
        if (json != null) {
            try {
                return json.optDouble(jsonKey, defaultValue);
            } catch (Exception ex) {
                String msg = "[getDouble2] Key: " + key + ", Value: " + json.toString();
                SocialLogger.error("pb_cfg", msg, ex);

                // mt
                ErrorReporter.mtBizReport(
                        "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
            }
        }
        return defaultValue;
    }

    /**
     * 获取数值型配置值
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public double getDouble(String key, String jsonKey, double defaultValue, SyncReceiverListener listener) {
        double result = getDouble(key, jsonKey, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 获取数值型配置值
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public int getInt(String key, int defaultValue) {
        String value = null;
        try {
            value = configService.getConfig(key);
            if (!TextUtils.isEmpty(value)) {
                // parseInt takes no spaces, decimals or out-of-range values. " 5", "5.0" and
                // "3000000000" all throw and return defaultValue.
                defaultValue = Integer.parseInt(value);
            }
        } catch (Exception ex) {
            String msg = "[getInt2] Key: " + key + ", value: " + value;
            SocialLogger.error("pb_cfg", msg, ex);

            // mt
            ErrorReporter.mtBizReport(
                    "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
        }
        return defaultValue;
    }

    /**
     * 获取数值型配置值
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public int getInt(String key, int defaultValue, SyncReceiverListener listener) {
        int result = getInt(key, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 获取数值型配置值
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public int getInt(String key, String jsonKey, int defaultValue) {
        JSONObject json = getJSONObject(key);
        int result = defaultValue;
        if (json != null) {
            try {
                // optInt truncates a JSON number such as 3.7 to 3. A missing field or a
                // non-numeric string gives defaultValue.
                result = json.optInt(jsonKey, defaultValue);
            } catch (Exception ex) {
                String msg = "[getInt2] Key: " + key + "，value: " + json.toString();
                SocialLogger.error("pb_cfg", msg, ex);

                // mt
                ErrorReporter.mtBizReport(
                        "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
            }
        }
        return result;
    }

    /**
     * 获取数值型配置值
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public int getInt(String key, String jsonKey, int defaultValue, SyncReceiverListener listener) {
        int result = getInt(key, jsonKey, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 获取JSONArray型配置
     *
     * @param key Config key.
     * @return Config value.
     */
    public JSONArray getJSONArray(String key) {
        // Same contract as getJSONObject: null for an empty or malformed value.
        String value = null;
        try {
            value = configService.getConfig(key);
            if (!TextUtils.isEmpty(value)) {
                return new JSONArray(value);
            }
        } catch (Exception ex) {
            String msg = "[getJSONArray] Key: " + key + ", value: " + value;
            SocialLogger.error("pb_cfg", msg, ex);

            // mt
            ErrorReporter.mtBizReport(
                    "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
        }
        return null;
    }

    /**
     * 获取JSONObject型配置
     *
     * @param key Config key.
     * @return Config value.
     */
    public JSONObject getJSONObject(String key) {
        // Returns null instead of throwing when the value is empty or not a JSON object. The
        // jsonKey getters rely on this to fall back to their default.
        String value = null;
        try {
            value = configService.getConfig(key);
            if (!TextUtils.isEmpty(value)) {
                return new JSONObject(value);
            }
        } catch (Exception ex) {
            String msg = "[getJSONObject] Key: " + key + ", value: " + value;
            SocialLogger.error("pb_cfg", msg, ex);

            // mt
            ErrorReporter.mtBizReport(
                    "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
        }
        return null;
    }

    /**
     * 获取长整型配置值
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public long getLong(String key, long defaultValue) {
        String value = null;
        try {
            value = configService.getConfig(key);
            if (!TextUtils.isEmpty(value)) {
                // Values outside the long range throw here and fall back to defaultValue.
                defaultValue = Long.parseLong(value);
            }
        } catch (Exception ex) {
            String msg = "[getLong2] Key: " + key + "，value: " + value;
            SocialLogger.error("pb_cfg", msg, ex);

            // mt
            ErrorReporter.mtBizReport(
                    "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
        }
        return defaultValue;
    }

    /**
     * 获取长整型配置值
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public long getLong(String key, long defaultValue, SyncReceiverListener listener) {
        long result = getLong(key, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 获取长整型配置值
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public long getLong(String key, String jsonKey, long defaultValue) {
        JSONObject json = getJSONObject(key);
        long result = defaultValue;
        if (json != null) {
            try {
                result = json.optLong(jsonKey, defaultValue);
            } catch (Exception ex) {
                String msg = "[getLong2] Key: " + key + "，value: " + json.toString();
                SocialLogger.error("pb_cfg", msg, ex);

                // mt
                ErrorReporter.mtBizReport(
                        "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
            }
        }
        return result;
    }

    /**
     * 获取长整型配置值
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public long getLong(String key, String jsonKey, long defaultValue, SyncReceiverListener listener) {
        long result = getLong(key, jsonKey, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 获取字符串类型常量
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public String getString(String key, String defaultValue) {
        String value;
        try {
            value = configService.getConfig(key);
        } catch (Exception ex) {
            String msg = "[getString2] Key: " + key;
            SocialLogger.error("pb_cfg", msg, ex);

            // mt
            ErrorReporter.mtBizReport(
                    "BIZ_ssdk", "100076", msg, exceptionToMap(ex));
            return defaultValue;
        }
        // Unlike the other getters, an empty string is returned as is; only null falls back to
        // defaultValue.
        if (value != null) {
            defaultValue = value;
        }
        return defaultValue;
    }

    /**
     * 获取字符串类型常量
     *
     * @param key          Config key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public String getString(String key, String defaultValue, SyncReceiverListener listener) {
        String result = getString(key, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 获取字符串类型常量
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @return Config value.
     */
    public String getString(String key, String jsonKey, String defaultValue) {
        JSONObject json = getJSONObject(key);
        String result = defaultValue;
        if (json != null) {
            // A missing field gives defaultValue.
            result = json.optString(jsonKey, defaultValue);
        }
        return result;
    }

    /**
     * 获取字符串类型常量
     *
     * @param key          Config key.
     * @param jsonKey      Json key.
     * @param defaultValue Default.
     * @param listener     Callback.
     * @return Config value.
     */
    public String getString(String key, String jsonKey, String defaultValue, SyncReceiverListener listener) {
        String result = getString(key, jsonKey, defaultValue);
        if (listener != null) {
            synchronized (listeners) {
                addListener(key, listener);
            }
        }
        return result;
    }

    /**
     * 注销指定配置key的监听器
     *
     * @param key      Config key.
     * @param listener Callback.
     */
    public void unregisterListener(String key, SyncReceiverListener listener) {
        // A null listener or a key never registered does nothing.
        if (listener != null && listenerKeys.contains(key)) {
            synchronized (listeners) {
                // Removal matches "key@hashCode" exactly, so it needs the listener object passed
                // at registration or one with an equal hashCode.
                listeners.remove(key + "@" + listener.hashCode());// 移除当前listener引用
                boolean hasSameKey = false;
                for (String listenerKey : (Set<String>) listeners.keySet()) {
                    if (listenerKey.startsWith(key + "@")) {
                        hasSameKey = true;// 仍有同key的其他listener引用
                        break;
                    }
                }
                if (!hasSameKey) {// 已没有同key的其他listener引用，则移除key引用
                    listenerKeys.remove(key);
                }
            }
        }
    }

}
