/*
 * Keeps a server-supplied configuration as string values in a preference file and hands them out
 * as typed values through a lazily created singleton. init must run first: until it opens the
 * file, every getter returns the caller's default and update does nothing. update replaces the
 * whole store only when the incoming nfd_config_ver is higher than the stored one, and it
 * lower-cases every key as it writes. The getters parse the stored strings and fall back to the
 * default when the key is absent, the value is empty, or the value does not parse.
 */
package com.alipay.android.phone.nfd.nfdservice.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class NfdConfigManager {

    private static final String TAG = NfdConfigManager.class.getSimpleName();

    private static final String SHARED_PREF_CONFIG = "NFD_SERVICE_CONFIG";
    private static final String KEY_VERSION = "nfd_config_ver";

    private static NfdConfigManager sInstance;

    /**
     * Set by init and read by every getter and by update; null means the manager is not ready.
     */
    private SharedPreferences sharedPreferences;

    private NfdConfigManager() {

    }

    private boolean isReady() {
        return sharedPreferences != null;
    }

    public static NfdConfigManager getInstance() {
        // Locking on the class stops two first callers from creating separate instances.
        synchronized (NfdConfigManager.class) {
            if (sInstance == null) {
                sInstance = new NfdConfigManager();
            }
            return sInstance;
        }
    }

    /**
     * Values are stored as strings, so parsing decides the result: any text other than true,
     * ignoring case, gives false rather than the default.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        boolean boolValue = defaultValue;
        if (key != null && isReady() && sharedPreferences.contains(key)) {
            String stringValue = sharedPreferences.getString(key, null);
            if (!TextUtils.isEmpty(stringValue)) {
                boolValue = Boolean.parseBoolean(stringValue);
            }
        }
        return boolValue;
    }

    public float getFloatValue(String key, float defaultValue) {
        float floatValue = defaultValue;
        if (key != null && isReady() && sharedPreferences.contains(key)) {
            String stringValue = sharedPreferences.getString(key, null);
            if (!TextUtils.isEmpty(stringValue)) {
                try {
                    floatValue = Float.parseFloat(stringValue);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }
        return floatValue;
    }

    public int getIntValue(String key, int defaultValue) {
        int intValue = defaultValue;
        if (key != null &&  isReady() && sharedPreferences.contains(key)) {
            String stringValue = sharedPreferences.getString(key, null);
            if (!TextUtils.isEmpty(stringValue)) {
                try {
                    intValue = Integer.parseInt(stringValue);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }

        return intValue;
    }

    public long getLongValue(String key, long defaultValue) {
        long longValue = defaultValue;
        if (key != null && isReady() && sharedPreferences.contains(key)) {
            String stringValue = sharedPreferences.getString(key, null);
            if (!TextUtils.isEmpty(stringValue)) {
                try {
                    longValue = Long.parseLong(stringValue);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }
        return longValue;
    }

    /**
     * Unlike the numeric getters, this returns an empty stored string as it is instead of
     * replacing it with the default.
     */
    public String getStringValue(String key, String defaultValue) {
        String stringValue = defaultValue;
        if (key != null && isReady() && sharedPreferences.contains(key)) {
            stringValue = sharedPreferences.getString(key, defaultValue);
        }
        return stringValue;
    }

    public void init(Context context) {
        // The multi-process flag is added only on Honeycomb and later.
        final int accessMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS
                : Context.MODE_PRIVATE;
        sharedPreferences = SharedPreferenceHelper.getSharedPreferences(context.getApplicationContext(),
                SHARED_PREF_CONFIG, accessMode);
    }

    public void update(final JSONObject configObj) {
        try {
            if (configObj != null && isReady()) {

                int newVersion = -1;

                if (configObj.has(KEY_VERSION)) {
                    // A config without a version keeps newVersion at -1, which is lower than the 0
                    // read when no version is stored, so an unversioned config is never applied to
                    // a fresh store.
                    newVersion = configObj.getInt(KEY_VERSION);
                }

                // Keys are lower-cased on write and KEY_VERSION is already lower case, so this
                // lookup finds the version saved by an earlier update.
                int oldVersion = getIntValue(KEY_VERSION, 0);

                if (oldVersion < newVersion) {
                    Editor editor = sharedPreferences.edit();
                    // Clearing first removes keys that are missing from the new config instead of
                    // keeping them from the old one; with stored version 3, incoming 4 replaces
                    // everything and incoming 3 changes nothing.
                    editor.clear();
                    Iterator<?> it = configObj.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        // getString turns numbers and booleans into their text form, so every
                        // value is stored as a string and parsed again by the getters.
                        String value = configObj.getString(key);
                        if (key != null && value != null) {
                            // Keys are lower-cased with a fixed locale so their case does not
                            // depend on the device language; getters must therefore be asked for
                            // lower-case keys.
                            editor.putString(key.toLowerCase(Locale.ENGLISH), value);
                        }
                    }
                    editor.commit();
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "update", e);
        }
    }
}
