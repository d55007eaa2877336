/*
 * Stores and reads an authorization status in private SharedPreferences, passing both key and
 * value through DataEncryptor with the launcher's application context. Reading encrypts the key
 * again to find the entry. A lookup therefore only succeeds when encrypting the same key yields
 * the same string as it did at write time.
 */
package com.ali.user.mobile.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ali.user.mobile.db.DataEncryptor;
import com.ali.user.mobile.log.AliUserLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 淘宝授权状态的工具类
 */
public class TbAuthUtil {

    public static boolean getTaobaoAuthStatus(Context context) {
        // Defaults to authorized: only a stored value equal to "false", ignoring case, turns it
        // off. A missing entry or a failed read leaves it true.
        boolean authorized = true;
        String status = decryptStoredValue(context, "taobaoAuthStatus");

        AliUserLog.i("TaobaoAuthUtil", "getTaobaoAuthStatus: " + status);

        if ("false".equalsIgnoreCase(status)) {
            authorized = false;

        }

        return authorized;
    }

    public static void setTaobaoAuthStatus(Context context, String status) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("secuitySharedDataStore", Context.MODE_PRIVATE).edit();
        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        try {
            editor.putString(DataEncryptor.encrypt(application, "taobaoAuthStatus"), DataEncryptor.encrypt(application, status));
            // commit writes synchronously. If encryption throws first, the error is logged and
            // nothing is stored.
            editor.commit();
        } catch (Exception e) {
            AliUserLog.e("TaobaoAuthUtil", e);
        }
    }
    
    private static String decryptStoredValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("secuitySharedDataStore",
                Context.MODE_PRIVATE);
        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        String value = "";
        try {
            String encryKey = DataEncryptor.encrypt(application, key);
            String encryValue;
            encryValue = preferences.getString(encryKey, "");
            if (!TextUtils.isEmpty(encryValue)) {
                value = DataEncryptor.decrypt(application, encryValue);
            }
        } catch (Exception e) {
            AliUserLog.e("TaobaoAuthUtil", e);
        }
        return value;
    }
}
