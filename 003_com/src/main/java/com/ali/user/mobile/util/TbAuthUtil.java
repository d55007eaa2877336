/*
 * Persists one flag in the private preference store "secuitySharedDataStore", passing both the
 * entry name and the value through DataEncryptor. setTaobaoAuthStatus encrypts the fixed key and
 * the given string, then commits them. readEncryptedPref encrypts the same key again to find the
 * entry and decrypts its value, so the write and the read only meet if encryption gives the same
 * output for the same input each time.
 */
package com.ali.user.mobile.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ali.user.mobile.db.DataEncryptor;
import com.ali.user.mobile.log.AliUserLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class TbAuthUtil {

    /**
     * Only a stored value of "false", in any letter case, gives false. A missing entry, an empty
     * value or a failed read all come back from readEncryptedPref as "" and so give true.
     */
    public static boolean getTaobaoAuthStatus(Context context){
    	String taobaoAuthStatus = readEncryptedPref(context, "taobaoAuthStatus");
		AliUserLog.i("TaobaoAuthUtil", "getTaobaoAuthStatus: "+taobaoAuthStatus);
		if("false".equalsIgnoreCase(taobaoAuthStatus)){
			return false;
		}else{
			return true;
		}
    }
    
    public static void setTaobaoAuthStatus(Context context, String taobaoAuthStatus){
    	   SharedPreferences sharedPreferences = context.getSharedPreferences("secuitySharedDataStore", Context.MODE_PRIVATE);
    	   SharedPreferences.Editor sharePrefEditor = sharedPreferences.edit();
           final Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
           try {
               // The entry name is encrypted too, so the plain key text is not what the store
               // holds.
               final String name = DataEncryptor.encrypt(application, "taobaoAuthStatus");
               final String value = DataEncryptor.encrypt(application, taobaoAuthStatus);
               sharePrefEditor.putString(name, value);
               sharePrefEditor.commit();
           } catch (Exception e) {
        	   AliUserLog.e("TaobaoAuthUtil", e);
           }
    }
    
    private static String readEncryptedPref(final Context context, final String key) {
        final SharedPreferences preferences = context.getSharedPreferences("secuitySharedDataStore",
            Context.MODE_PRIVATE);
        final Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        String value = "";
        try {
            final String name = DataEncryptor.encrypt(application, key);
            final String cipherText = preferences.getString(name, "");
            if (!TextUtils.isEmpty(cipherText)) {
                value = DataEncryptor.decrypt(application, cipherText);
            }

        } catch (final Exception e) {
        	AliUserLog.e("TaobaoAuthUtil", e);
            
        }
        return value;
    }
}
