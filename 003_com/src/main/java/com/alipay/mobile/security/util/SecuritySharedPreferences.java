/*
 * Reads and writes string values in named preference stores obtained through
 * SharedPreferencesManager. Each key is stored as its MD5 digest, and the value can optionally be
 * passed through TaobaoSecurityEncryptor. The user-scoped variants prefix the key with the current
 * login user id from AccountService and then delegate to the plain methods, so each account gets
 * its own slot in the same store. Reads turn every exception into an empty string and writes turn
 * it into false, logging the exception in both cases.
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
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AccountService;

public class SecuritySharedPreferences {
    
    private static final String logTag = SecuritySharedPreferences.class.getSimpleName();

    /**
     * Returns an empty string when AccountService is not registered; otherwise it returns whatever
     * id the service reports.
     */
    private static String getCurrentUserId() {

        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microContext = agent.getMicroApplicationContext();
        AccountService accountService = (AccountService) microContext
                .getExtServiceByInterface(AccountService.class.getName());
        if (accountService == null) {
            return "";
        } else {
            return accountService.getCurrentLoginUserId();
        }
    }
    
    public static String getString(String prefName, String key, boolean encrypt) {
        String data = "";
        
        try {
            LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
            Application context = agent.getApplicationContext();
            APSharedPreferences sp = SharedPreferencesManager.getInstance(context, prefName);

            if (sp != null && !TextUtils.isEmpty(key)) {
                // The key is hashed exactly as putString hashes it, so a value written there is
                // found here. A missing entry yields the empty default.
                data = sp.getString(MD5Util.encrypt(key), "");

                if (encrypt) {
                    // Decryption is applied to whatever was read, including the empty default for
                    // a missing entry. Any exception it throws is caught below and gives an empty
                    // result.
                    data = TaobaoSecurityEncryptor.decrypt(context, data);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, e);
            
            data = "";
        }
       
        return data;
    }
    
    
    public static String getStringWithUserId(String prefName, String key, boolean encrypt) {

        String currentUserId = getCurrentUserId();
        // With no logged-in user, no lookup happens at all, rather than falling back to an
        // unprefixed key.
        if (TextUtils.isEmpty(currentUserId)) {
            return "";
        }
        // Plain concatenation: user id 2088 and key pwd give 2088pwd, which getString then hashes
        // with MD5.
        String userKey = currentUserId + key;
        return getString(prefName, userKey, encrypt);
    }
    
    public static boolean putString(String prefName, String key, String value, boolean encrypt) {
        
        try {
            LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
            Application context = agent.getApplicationContext();
            APSharedPreferences sp = SharedPreferencesManager.getInstance(context, prefName);

            if (sp == null) {
                return false;
            }else{
                if (TextUtils.isEmpty(key)) {
                    return false;
                }

               // Must match the hashing in getString, or stored values could never be read back.
               key = MD5Util.encrypt(key);
            	
                String data = value;
                if (encrypt) {
                    data = TaobaoSecurityEncryptor.encrypt(context, data);
                }

                sp.putString(key, data);

            }

            // Returns the store's commit result, so the caller learns whether the write was
            // persisted.
            return sp.commit();
        } catch (Exception e) {
        	 LoggerFactory.getTraceLogger().error(logTag, e);
        }
        
        return false;
    }
    
    public static boolean putStringWithUserId(String prefName, String key, String value, boolean encrypt) {

        String currentUserId = getCurrentUserId();
        // Mirrors getStringWithUserId: without a user id nothing is written and the call reports
        // false.
        if (TextUtils.isEmpty(currentUserId)) {
            return false;
        }
        String userKey = currentUserId + key;
        return putString(prefName, userKey, value, encrypt);
    }
}
