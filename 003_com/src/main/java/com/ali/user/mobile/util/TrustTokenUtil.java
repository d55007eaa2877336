/*
 * Stores, reads and removes a per-login trust token in the private preference store
 * "secuitySharedDataStore". Each login id owns two entries, "<loginId>_trust_token" and
 * "<loginId>_trust_time", and DataEncryptor encrypts their names and their values. The time entry
 * holds an absolute expiry in milliseconds. saveToken writes both entries, getToken returns the
 * token only while it has not expired, and clearToken deletes both, each method finding the
 * entries by encrypting the same names again.
 */
package com.ali.user.mobile.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ali.user.mobile.db.DataEncryptor;
import com.ali.user.mobile.log.AliUserLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class TrustTokenUtil {
	public static void clearToken(Context context,String loginId){
		   SharedPreferences sharedPreferences = context.getSharedPreferences("secuitySharedDataStore", Context.MODE_PRIVATE);
    	   SharedPreferences.Editor sharePrefEditor = sharedPreferences.edit();
    	   final Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
           try {
        	   String trustKey = loginId+"_trust_token";
        	   String trustTime = loginId+"_trust_time";
        	   trustKey = DataEncryptor.encrypt(application, trustKey);
        	   trustTime = DataEncryptor.encrypt(application, trustTime);
               // Both removals go through one editor and one commit, so they are applied together.
               sharePrefEditor.remove(trustTime);
               sharePrefEditor.remove(trustKey);
               sharePrefEditor.commit();
           } catch (Exception e) {
        	   AliUserLog.e("trust token", e);
           }
	}
	
	public static void saveToken(Context context,String loginId,String token,long outOfDataTime){
		   SharedPreferences sharedPreferences = context.getSharedPreferences("secuitySharedDataStore", Context.MODE_PRIVATE);
    	   SharedPreferences.Editor sharePrefEditor = sharedPreferences.edit();
    	   final Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
           try {
               String name = loginId+"_trust_token";
               String time = loginId+"_trust_time";
               name = DataEncryptor.encrypt(application, name);
               time = DataEncryptor.encrypt(application, time);
               String value = DataEncryptor.encrypt(application, token);
               // The expiry is absolute. With outOfDataTime 86400000 (one day in milliseconds) and
               // a current time T, the stored value is T + 86400000, and later reads compare it
               // against the wall clock.
               long validTime = System.currentTimeMillis() + outOfDataTime;
               String validTime2 = DataEncryptor.encrypt(application, String.valueOf(validTime));
               sharePrefEditor.putString(time, validTime2);
               sharePrefEditor.putString(name, value);
               sharePrefEditor.commit();
           } catch (Exception e) {
        	   AliUserLog.e("trust token", e);
           }
	}
	
	public static String getToken(Context context,String loginId){
		final SharedPreferences preferences = context.getSharedPreferences("secuitySharedDataStore",
	            Context.MODE_PRIVATE);
		final Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
		try {
			String name = loginId+"_trust_token";
			String time = loginId+"_trust_time";
			String key = DataEncryptor.encrypt(application, name);
			String key2 = DataEncryptor.encrypt(application, time);
			String cipherText = preferences.getString(key, "");
			String trustToken = DataEncryptor.decrypt(application, cipherText);
			// Any failure on this path lands in the catch block and yields null, such as
			// decrypting a missing entry or a value that Long.valueOf cannot parse.
			String timeCipherText = preferences.getString(key2, "0");
			Long outOfDate = Long.valueOf(DataEncryptor.decrypt(application, timeCipherText));
			if(TextUtils.isEmpty(trustToken)){
				return null;
			}else{
				long currentTime = System.currentTimeMillis();
				// The token is still returned at the exact expiry millisecond. From one
				// millisecond later it reads as absent, though it stays in the store until
				// clearToken removes it.
				if(currentTime<=outOfDate){
					return trustToken;
				}else{
					return null;
				}
			}
		} catch (Exception e) {
			AliUserLog.e("trust token", e);
		}
		return null;
	}
	
}
