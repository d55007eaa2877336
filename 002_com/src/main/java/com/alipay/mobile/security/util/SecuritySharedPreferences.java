/*
 * Saves and loads strings in named APSharedPreferences files, storing each entry under the
 * MD5Util.encrypt form of its key and optionally passing the value through
 * TaobaoSecurityEncryptor. The WithUserId variants prefix the key with the logged-in user's id
 * from AccountService, so users get separate entries in the same file. When no user id is
 * available, those variants do nothing. Reads fall back to "" and writes report false on an empty
 * key or any exception.
 */
package com.alipay.mobile.security.util;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AccountService;

/**
 * 存储敏感性数据辅助类
 */
public class SecuritySharedPreferences {
    private static final String TAG = SecuritySharedPreferences.class.getSimpleName();

    public static String getString(String preferences, String key, boolean encrypt) {
        // "" is the result for a missing preferences object, an empty key, an absent entry or an
        // exception.
        String value = "";
        try {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(application, preferences);
            if(sharedPreferences != null && !TextUtils.isEmpty(key)){
                // The lookup uses the transformed key, so a value must be written through
                // putString with the same raw key to be found here.
                value = sharedPreferences.getString(MD5Util.encrypt(key), "");
                // The encrypt flag should match the one putString used for this key, since only
                // then is the stored text the encryptor's output.
                if(encrypt){
                    value = TaobaoSecurityEncryptor.decrypt(application, value);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            value = "";
        }

        return value;
    }

    public static boolean putString(String preferences, String key, String value, boolean encrypt) {
        boolean res = false;
        try {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(application, preferences);
            if(sharedPreferences != null && !TextUtils.isEmpty(key)){
                String encrypType = MD5Util.encrypt(key);
                if(encrypt){
                    value = TaobaoSecurityEncryptor.encrypt(application, value);
                }
                sharedPreferences.putString(encrypType, value);
                // The result is whatever commit reports; false also covers an empty key or an
                // exception thrown along the way.
                res = sharedPreferences.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        return res;
    }

    public static String getStringWithUserId(String preferences, String key, boolean encrypt){
        String currentUserId = getCurrentUserId();
        if(!TextUtils.isEmpty(currentUserId)){
            // Example: user id "u1" and key "flag" give the key "u1flag", which
            // putString/getString then pass through MD5Util.encrypt.
            key = currentUserId + key;
        }else {
            // Without a user id, the file is not touched.
            return "";
        }
        return SecuritySharedPreferences.getString(preferences, key, encrypt);
    }

    public static boolean putStringWithUserId(String preferences, String key, String value, boolean encrypt){
        String currentUserId = getCurrentUserId();
        if(!TextUtils.isEmpty(currentUserId)){
            key = currentUserId + key;
        }else {
            return false;
        }
        return SecuritySharedPreferences.putString(preferences, key, value, encrypt);
    }

    private static String getCurrentUserId(){
        AccountService accountService = (AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AccountService.class.getName());
        // Returns "" when the service is not registered; the WithUserId methods treat that as
        // having no user.
        return accountService == null ? "" : accountService.getCurrentLoginUserId();
    }
}
