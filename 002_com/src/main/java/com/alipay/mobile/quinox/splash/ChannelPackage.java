/*
 * Reads channel settings from the properties asset channel.config and keeps a user-tip
 * confirmation flag in the private usertip preferences. isShowUnlogin and isShowUserTip parse the
 * asset afresh on every call and return true only when the key's value is true in any letter case.
 * A missing asset, a read error or a missing key gives false. needUserConfirm and setUserConfirm
 * share the showTip key, which reads as true until something is stored.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 获取渠道相关配置, e.g. 马甲包是否支持免登.
 */
public class ChannelPackage {
	public static final String TAG = "ChannelPackage";

	/**
	 * Any IOException while opening or loading is swallowed, leaving properties empty so the
	 * result is false.
	 */
	public static boolean isShowUnlogin(Activity activity) {
		boolean isShowUnlogin = false; // default: false
		Properties properties = new Properties();
		InputStreamReader inputStreamReader = null;
		BufferedReader bufferedReader = null;
		try {
			AssetManager am = activity.getResources().getAssets();
			// InputStreamReader without a charset decodes the asset with the platform default
			// charset.
			inputStreamReader = new InputStreamReader(am.open("channel.config"));
			bufferedReader = new BufferedReader(inputStreamReader);
			properties.load(bufferedReader);
		} catch (IOException e) {
			
		} finally {
			if (inputStreamReader != null) {
				try {
					inputStreamReader.close();
				} catch (IOException e) {
					
				}
			}
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					
				}
			}
		}

		String isShowUnloginStr = null;
		try {
			// A missing key yields null, and Boolean.parseBoolean(null) is false, so no null check
			// is needed.
			isShowUnloginStr = properties.getProperty("isShowUnlogin");
			// isShowUnlogin 非 true 即为 false
			isShowUnlogin = Boolean.parseBoolean(isShowUnloginStr);
		} catch (Exception e) {
			
		}
		return isShowUnlogin;
	}

	/**
	 * 渠道包是否弹免责提示框
	 */
	public static boolean isShowUserTip(Activity activity) {
        Properties properties = new Properties();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            AssetManager am = activity.getResources().getAssets();
            inputStreamReader = new InputStreamReader(am.open("channel.config"));
            bufferedReader = new BufferedReader(inputStreamReader);
            properties.load(bufferedReader);
        } catch (IOException e) {
            
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    
                }
            }
        }

        // Same load-and-parse steps as isShowUnlogin; for example a value of TRUE gives true,
        // while yes, 1 or a missing key give false.
        String userTipValue = properties.getProperty("isShowUserTip");
        boolean isShowUserTip = Boolean.parseBoolean(userTipValue); // 非 true 即为 false
        new StringBuilder("ChannelPackage: userTipValue=").append(userTipValue).append(", isShowUserTip=").append(isShowUserTip);
        return isShowUserTip;
	}

	public static boolean needUserConfirm(Activity activity) {
		SharedPreferences sp = activity.getSharedPreferences("usertip", Context.MODE_PRIVATE);
		// Defaults to true, so confirmation is asked for until setUserConfirm stores false.
		return sp.getBoolean("showTip", true);
	}

	public static void setUserConfirm(Activity activity, boolean showTip) {
		SharedPreferences sp = activity.getSharedPreferences("usertip", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// commit() writes synchronously on the calling thread, so the value is stored before this
		// method returns.
		edit.putBoolean("showTip", showTip).commit();
	}
}
