/*
 * Decides a Taobao authorization flag from the accounts that AccountService knows and records it
 * through TbAuthUtil. It also keeps per-user logout markers in an encrypted preference store.
 * checkTaobaoAuthStatus walks the account list and stops at the first account that has a gesture
 * password, or that has none but carries a logout marker; that account sets the flag to "false".
 * If no account matches, or the service or list is missing, the flag becomes "true". The markers
 * are read and written through getString and putString. Both encrypt the key as well as the value,
 * and both fall back to the "secuitySharedDataStore" preferences when given null.
 */
package com.alipay.mobile.security.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ali.user.mobile.util.TbAuthUtil;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.List;

public class TaobaoAuthUtil {
    private static final String TAG = "TaobaoAuthUtil";
    /**
     * Looks up the encrypted form of the key, so it only finds entries written by putString for
     * the same key. It returns empty for a missing entry or for any exception.
     */
    private static String getString(SharedPreferences sp, String key) {

    	if (sp == null) {
			LoggerFactory.getTraceLogger().info(TAG, "getString sp is null");
			sp = LauncherApplicationAgent.getInstance().getSharedPreferences("secuitySharedDataStore", Context.MODE_PRIVATE);
		}
        Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
        String data = "";
        try {
            key = TaobaoSecurityEncryptor.encrypt(context, key);
            data = sp.getString(key, "");
            // An empty value is returned as is, without trying to decrypt it.
            if (!TextUtils.isEmpty(data)) {
                data = TaobaoSecurityEncryptor.decrypt(context, data);
            }
        } catch (Exception e) {
        	LoggerFactory.getTraceLogger().error(TAG, e);
        	return "";
        }
        return data;
    }

    private static void putString(SharedPreferences sp, String key, String value) {

    	if(sp == null){
    		LoggerFactory.getTraceLogger().info(TAG, "putString sp is null");
    		sp = LauncherApplicationAgent.getInstance().getSharedPreferences("secuitySharedDataStore", Context.MODE_PRIVATE);
    	}

        SharedPreferences.Editor editor = sp.edit();

        Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
        try {
            // The key is encrypted too, matching the lookup done in getString.
            key = TaobaoSecurityEncryptor.encrypt(context, key);
            
            value = TaobaoSecurityEncryptor.encrypt(context, value);

            editor.putString(key, value);

            // The commit result is not passed back to the caller, and an encryption failure is
            // only logged, so setLogoutStatus cannot report whether the marker was saved.
            editor.commit();
        } catch (Exception e) {
        	LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    public static void checkTaobaoAuthStatus() {

    	// The start time feeds the duration log written on each of the three exit paths.
    	long startTime = SystemClock.elapsedRealtime();
    	LoggerFactory.getTraceLogger().info(TAG, "checkTaobaoAuthStatus start");
        
    	SharedPreferences spcSec2 = LauncherApplicationAgent.getInstance().getSharedPreferences(
				"secuitySharedDataStore", Context.MODE_PRIVATE);
		
		// If the service is missing, the loop is skipped and the method ends by setting "true".
		AccountService accountService = (AccountService) LauncherApplicationAgent.getInstance().
				getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
		
	    if (accountService != null) {
	    	List<UserInfo> userInfos = accountService.queryAccountList();
	    	if (userInfos != null) {
				for (UserInfo userInfo : userInfos) {
					
					if (userInfo == null) {// 帐号为空
						continue;
					}
					
					/**
					 *  没有手势密码，检测注销标记
					 */
					if(TextUtils.isEmpty(userInfo.getGesturePwd()))
					{
						/**
						 * 没有手势密码，但是有注销标记，返回false
						 */
						if(getLogoutStatus(spcSec2, userInfo.getUserId()))
						{
							// Example: the first account has no gesture password and its logout_
							// marker reads "true". The flag becomes "false" and later accounts are
							// never checked.
							TbAuthUtil.setTaobaoAuthStatus(LauncherApplicationAgent.getInstance().getApplicationContext(), "false");
							
							LoggerFactory.getTraceLogger().info(TAG, "checkTaobaoAuthStatus costs: " + (SystemClock.elapsedRealtime()-startTime));
							return;
						}
						else
						{
							// An account with neither a gesture password nor a logout marker
							// decides nothing, so the loop moves on to the next account.
							continue;
						}
					}
					
					/**
					 * 有手势密码，返回false
					 */
					TbAuthUtil.setTaobaoAuthStatus(LauncherApplicationAgent.getInstance().getApplicationContext(), "false");
					
					LoggerFactory.getTraceLogger().info(TAG, "checkTaobaoAuthStatus costs: " + (SystemClock.elapsedRealtime()-startTime));
					return;
				}
	    	}
	    }
	    /**
	     * 没有找到有手势密码或有注销标记的帐号
	     * 或者帐号列表为空
	     * 设置为true
	     */
	    TbAuthUtil.setTaobaoAuthStatus(LauncherApplicationAgent.getInstance().getApplicationContext(), "true");
	    
	    // This point is reached only when no account ended the check early.
	    LoggerFactory.getTraceLogger().info(TAG, "checkTaobaoAuthStatus costs: " + (SystemClock.elapsedRealtime()-startTime));
    }

    public static boolean getLogoutStatus(SharedPreferences sp, String userId) {
        // Only the text "true", in any letter case, counts as logged out. An empty result from a
        // missing entry or a read error means not logged out.
        return "true".equalsIgnoreCase(getString(sp, "logout_" + userId));
    }

    public static void setLogoutStatus(SharedPreferences sp, String userId, String logout) {
    	LoggerFactory.getTraceLogger().info(TAG, "setLogoutStatus: " + logout);
        // Uses the same "logout_" + userId key that getLogoutStatus reads. A null userId would
        // produce the key "logout_null".
        putString(sp, "logout_" + userId, logout);
    }
}
