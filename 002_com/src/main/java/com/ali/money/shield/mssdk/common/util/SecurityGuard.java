/*
 * Wraps a device security SDK and a security guard manager for three tasks. It obtains a device
 * token (umid) cached through KGB under "umid" and "umidtime", resolves the app key for the
 * current environment, and encrypts or decrypts strings with the guard's static data component.
 * getUmid refreshes the cached token through the SDK when it is absent or stale, and stores it
 * with a timestamp. The mode from KGB.envMode selects both the SDK environment and the app key
 * index.
 */
package com.ali.money.shield.mssdk.common.util;

import android.content.Context;

import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class SecurityGuard {
    /**
     * 2419200000 ms is 28 days (28 × 86,400,000).
     */
    public static final long UMID_TIME = 2419200000L;
    public static String DEFAULT_KEY = "9nl11xubw5znaoz5j4s8jt945ztqjh68";

    public static String getUmid(Context context, String appkey) {
        // With the default of 0 for a missing timestamp, now minus 0 exceeds UMID_TIME, so a first
        // call with no stored time refreshes.
        long umidTime = KGB.getKGBConfigLong(context, "umidtime", 0);
        long now = System.currentTimeMillis();
        String umid = KGB.getKGBConfigStringEnc(context,
                "umid", appkey);
        // refresh the cached umid when it is missing or older than UMID_TIME
        if (umid == null || "".equals(umid)
                || now - umidTime >= UMID_TIME) {
            // Modes 1 and 2 pass through unchanged and any other mode becomes 0. For example, mode
            // 3 initializes the SDK with environment 0.
            int umidEnv = 0;
            switch (KGB.envMode.getEnvMode()) {
                case 1:
                    umidEnv = 1;
                    break;
                case 2:
                    umidEnv = 2;
                    break;
                default:
                    break;
            }

            DeviceSecuritySDK umidSdk = DeviceSecuritySDK.getInstance(context);
            umidSdk.initSync(appkey, umidEnv, null);
            // The token is read after initSync returns. Storing it together with now restarts the
            // 28-day window.
            umid = umidSdk.getSecurityToken();
            KGB.setKGBConfigStringEnc(context,
                    "umid", umid, appkey);
            KGB.setKGBConfigLong(context,
                    "umidtime", now);
        }
        return umid;
    }

    /**
     * Looks up the app key at the index given by the environment mode. It falls back to the
     * literal "YOUR_APP_KEY" when the guard, its store or the lookup yields null or throws, so the
     * result is never null. The chosen key is logged.
     */
    public static String getAppkey(Context context) {
        String AppKey = null;
        int securityGuardEnv = KGB.envMode.getEnvMode();
        try {
            SecurityGuardManager securityGuard = SecurityGuardManager.getInstance(context);
            if (securityGuard != null) {
                IStaticDataStoreComponent dataStoreComp = securityGuard.getStaticDataStoreComp();
                if (dataStoreComp != null) {
                    AppKey = dataStoreComp.getAppKeyByIndex(securityGuardEnv);
                    if (AppKey == null) {
                        AppKey = "YOUR_APP_KEY";
                    }
                }
            }
        } catch (Exception e) {
            if (AppKey == null) {
                AppKey = "YOUR_APP_KEY";
            }
        }
        if (AppKey == null) {
            AppKey = "YOUR_APP_KEY";
        }
        LogUtil.info("MSSDK", "AppKey: " + AppKey);
        return AppKey;
    }

    /**
     * Encrypts value with the given key and the argument 16, and returns "" when the guard or its
     * component is unavailable. If that call throws after the component was obtained, a second
     * attempt uses DEFAULT_KEY, but only for a non-empty value.
     */
    public static String staticEncrypt(Context ctx, String key, String value) {
        String encryptedData = "";
        IStaticDataEncryptComponent staticEncryptComp = null;
        try {
            SecurityGuardManager securityManager = SecurityGuardManager.getInstance(ctx);
            if (securityManager == null) {
                LogUtil.info("MSSDK", "Get security guard instance failed");
            } else {
                staticEncryptComp = securityManager.getStaticDataEncryptComp();
                if (staticEncryptComp != null) {
                    encryptedData = staticEncryptComp.staticSafeEncrypt(16, key, value);
                }
            }
        } catch (Exception securityException) {
            if (staticEncryptComp != null && value != null && !value.isEmpty()) {
                encryptedData = staticEncryptComp.staticSafeEncrypt(16, DEFAULT_KEY, value);
            }
        }
        return encryptedData;
    }

    /**
     * Decrypts with the given key first. A null result triggers a retry with DEFAULT_KEY, so data
     * written under either key can be read back. Exceptions follow the same DEFAULT_KEY fallback
     * as staticEncrypt, and the result stays "" when the guard or its component is unavailable.
     */
    public static String staticDecrypty(Context ctx, String key, String value) {
        String decryptedData = "";
        IStaticDataEncryptComponent staticEncryptComp = null;
        try {
            SecurityGuardManager securityManager = SecurityGuardManager.getInstance(ctx);
            if (securityManager == null) {
                LogUtil.info("MSSDK", "Get security guard instance failed");
            } else {
                staticEncryptComp = securityManager.getStaticDataEncryptComp();
                if (staticEncryptComp != null) {
                    decryptedData = staticEncryptComp.staticSafeDecrypt(16, key, value);
                    if (decryptedData == null) {
                        decryptedData = staticEncryptComp.staticSafeDecrypt(16, DEFAULT_KEY, value);
                    }
                }
            }
        } catch (Exception securityException) {
            if (staticEncryptComp != null && value != null && !value.isEmpty()) {
                decryptedData = staticEncryptComp.staticSafeDecrypt(16, DEFAULT_KEY, value);
            }
        }
        return decryptedData;
    }
}
