/*
 * Holds command-center settings in static fields shared by the whole process. initial keeps the
 * first non-null context it gets, creates the cookie sync manager (and device info when
 * CommandUtil reports running in the wallet) and records whether the app is debuggable. The
 * release type is read lazily from the channel.config asset and cached. getContext returns null
 * until initial has run.
 */
package com.alipay.mobile.command.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.alipay.mobile.common.info.DeviceInfo;

import java.io.InputStream;
import java.util.Properties;

/**
 * 命令中心配置类
 */

public class CommandConfig {

	public static String RELEASE_TYPE = null;

	/**
	 * 应用上下文Context
	 */
	private static Context appContext = null;

	/**
	 * 是否debug模式
	 */
	private static boolean debugMode = false;

	/**
	 * 获取应用上下文
	 */
	public static Context getContext() {
		return appContext;
	}

	public static String getReleaseType(Context layoutContext) {
		// A null or empty cache triggers a read. A missing asset, a load failure or an absent
		// release_type key all cache "unkown", so later calls skip the asset.
		if (TextUtils.isEmpty(RELEASE_TYPE)) {
			InputStream mInputStream = null;
			try {
				Properties mTranslator = new Properties();
				AssetManager mAssetManager = layoutContext.getAssets();
				mInputStream = mAssetManager.open("channel.config");
				mTranslator.load(mInputStream);
				RELEASE_TYPE = mTranslator.getProperty("release_type", "unkown");
			} catch (Exception e) {
				RELEASE_TYPE = "unkown";
			} finally {
				if (mInputStream != null) {
					try {
						mInputStream.close();
					} catch (Exception e) {
					}
				}
			}
		}

		return RELEASE_TYPE;
	}

	/**
	 * 初试化命令中心配置环境
	 */
	public static void initial(Context context) {
		if (context == null) {
			throw new RuntimeException("初始化commandCenter运行环境,不允许context为空.");
		}
		if (appContext == null) {
			appContext = context;
			// 初始化deviceInfo
			if(CommandUtil.isInWallet()){
				DeviceInfo.createInstance(context);
			}
			 
			CookieSyncManager.createInstance(context);
			// A failed package lookup leaves debugMode false.
			try {
				// 当前debug模式信息
				if ((getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(),
						16384).flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
					debugMode = true;
				}
			} catch (Throwable e) {
                 
			}
		}
	}
	
	public static boolean isDebug(){
		return debugMode;
	}
	
	public static boolean isRCVersion(Context context){
	  return TextUtils.equals(getReleaseType(context), "rc");
	}
}
