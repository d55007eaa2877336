/*
 * Persists the degrade switch setting in the SharedPreferences file named by CONFIG_SP_NAME. On
 * write the value is passed through SecurityUtils.a together with SecurityUtils.a(), and on read
 * it goes through SecurityUtils.b. Every access holds the class lock: the public methods take it
 * and the private helpers take it again, which Java allows because monitors are reentrant.
 */
package com.alipay.apmobilesecuritysdk.commonbiz;

import android.content.Context;

import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.crypto.SecurityUtils;
import com.alipay.security.mobile.module.localstorage.SharePreferenceStorage;

import java.util.HashMap;
import java.util.Map;

    /**
     * 一些通用配置的存储与读取，加解密
     */
    public class CommonSettingsStorage {

        private final static String CONFIG_SP_NAME = "common_vkeyid_settings";

        public static void setDegradeSwitch(Context context, String value) {
            synchronized (CommonSettingsStorage.class) {
                writeEncryptedValue(context, CONFIG_SP_NAME, "degrade_switch", value);
            }
        }

        public static String getDegradeSwitch(Context context) {
            String readEncryptedValue;
            synchronized (CommonSettingsStorage.class) {
                readEncryptedValue = readEncryptedValue(context, CONFIG_SP_NAME, "degrade_switch");
            }
            return readEncryptedValue;
        }

        private static void writeEncryptedValue(Context context, String dbPath, String key, String value) {
            synchronized (CommonSettingsStorage.class) {
                // Nothing is written when the context is null or CommonUtils.a flags the file name
                // or key, and any failure while transforming or saving is dropped silently.
                if (!(CommonUtils.a(dbPath) || CommonUtils.a(key) || context == null)) {
                    try {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put(key, SecurityUtils.a(SecurityUtils.a(), value));
                        SharePreferenceStorage.a(context, dbPath, hashMap);
                    } catch (Throwable e) {
                    }
                }
            }
        }

        private static String readEncryptedValue(Context context, String dbPath, String key) {
            String result = null;
            synchronized (CommonSettingsStorage.class) {
                // Returns null when the inputs are rejected, when CommonUtils.a flags the stored
                // string, or when reading or SecurityUtils.b throws.
                if (!(context == null || CommonUtils.a(dbPath) || CommonUtils.a(key))) {
                    try {
                        String stored = SharePreferenceStorage.b(context, dbPath, key, "");
                        if (!CommonUtils.a(stored)) {
                            result = SecurityUtils.b(SecurityUtils.a(), stored);
                        }
                    } catch (Throwable e) {
                    }
                }
            }
            return result;
        }
}
