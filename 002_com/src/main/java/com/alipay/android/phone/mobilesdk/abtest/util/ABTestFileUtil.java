/*
 * Lazy singleton that stores string values in two private SharedPreferences files: a plain one and
 * a "Secret" one. Each read and write can use either a bare key or a prefixed key. All instance
 * methods use one static ContextWrapper, which is taken from the launcher's micro-application
 * context the first time getInstance runs. Writes use apply, so they are queued rather than
 * committed before the call returns.
 */
package com.alipay.android.phone.mobilesdk.abtest.util;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import android.content.Context;

public class ABTestFileUtil {
    public static final String SP_ABTEST_NAME = "ABTest_experiment_Config";
    public static final String SP_ABTEST_SECRET_NAME = "ABTest_experiment_Config_Secret";
    private static ABTestFileUtil mABTestFileUtil = null;
    /**
     * Shared by every instance method, so instances must be obtained through getInstance, which
     * sets this field; until then it is null.
     */
    private static ContextWrapper mContextWrapper;

    // Stored key is the prefix and the key joined by "__".
    private static String getFullKey(String key, String prefix) {
        // Example: key "expA" with prefix "u1" is stored as "u1__expA".
        return prefix + "__" + key;
    }

    /**
     * The context is assigned before and outside the locked block; the instance itself is created
     * under double-checked locking on the class.
     */
    public static ABTestFileUtil getInstance() {
        if (mContextWrapper == null) {
            mContextWrapper = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        }
        if (mABTestFileUtil == null) {
            synchronized (ABTestFileUtil.class) {
                if (mABTestFileUtil == null) {
                    mABTestFileUtil = new ABTestFileUtil();
                }
            }
        }
        return mABTestFileUtil;
    }

    /**
     * An empty or null key returns "" rather than defaultValue; otherwise the stored value is
     * returned, or defaultValue if the key is absent.
     */
    private static String getString(String key, String defaultValue, ContextWrapper contextWrapper, String spName) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return contextWrapper.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * apply writes to memory at once and saves to disk in the background, so a read right after
     * this call already sees the value.
     */
    public static void putString(String key, String value, ContextWrapper contextWrapper, String spName) {
        SharedPreferences.Editor edit = contextWrapper.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Reads the value as stored from the Secret preferences file; no transformation of the value
     * is done in this class.
     */
    public String getEncryptedString(String key, String defaultValue) {
        return getString(key, defaultValue, mContextWrapper, "ABTest_experiment_Config_Secret");
    }

    public String getEncryptedString(String key, String prefix, String defaultValue) {
        return getString(getFullKey(key, prefix), defaultValue, mContextWrapper, "ABTest_experiment_Config_Secret");
    }

    public String getString(String key, String defaultValue) {
        return getString(key, defaultValue, mContextWrapper, "ABTest_experiment_Config");
    }

    /**
     * The prefixed form reads the key built by getFullKey, so values written with a prefix are
     * only found again with the same prefix.
     */
    public String getString(String key, String prefix, String defaultValue) {
        return getString(getFullKey(key, prefix), defaultValue, mContextWrapper, "ABTest_experiment_Config");
    }

    public void putEncryptedString(String key, String value) {
        putString(key, value, mContextWrapper, "ABTest_experiment_Config_Secret");
    }

    public void putEncryptedString(String key, String prefix, String value) {
        putString(getFullKey(key, prefix), value, mContextWrapper, "ABTest_experiment_Config_Secret");
    }

    public void putString(String key, String value) {
        putString(key, value, mContextWrapper, "ABTest_experiment_Config");
    }

    public void putString(String key, String prefix, String value) {
        putString(getFullKey(key, prefix), value, mContextWrapper, "ABTest_experiment_Config");
    }
}
