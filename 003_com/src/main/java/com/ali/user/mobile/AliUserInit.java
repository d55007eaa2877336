/*
 * Holds process-wide account state: the application context, a debug flag and the current uid.
 * init stores the context and, while the initialized flag is unset, derives the debug flag and
 * initializes the SSO, device-info and app-info helpers.
 */
package com.ali.user.mobile;

import android.content.Context;

import com.ali.user.mobile.dataprovider.AppDataProvider;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.alipay.android.phone.mobilesdk.storage.encryption.SsoLoginUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 账号基础框架初始化
 */
public class AliUserInit{
	private static boolean debug;
	private static String uid;
	private static AtomicBoolean initialized = new AtomicBoolean(false);
	private static Context appContext;
	
	public static Context getApplicationContext() {
		// Falls back to the launcher agent's context when init has not supplied one; the lock
		// keeps that fallback to one assignment.
		synchronized (AliUserInit.class) {
			if (appContext == null) {
				appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
			}
		}
		return appContext;
	}
	
	public static String getUid() {
		return uid;
	}

	public static void init(Context context){
		// Replaced on every call, even after initialization has already run.
		appContext = context.getApplicationContext();
		if(!initialized.get()){
			try
			{
				// Debug is true when bit 0x2 (FLAG_DEBUGGABLE) of the application flags is set;
				// any exception leaves it false.
				debug = (0x2 & appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0x4000).flags) != 0;
			}
			catch (Exception ex)
			{
				debug = false;
			}
			SsoLoginUtils.init(appContext);
			DeviceInfo.getInstance().init(appContext);
			AppInfo.getInstance().init(appContext);
			
			// Set only after the helpers are ready, so later calls skip them.
			initialized.set(true);
		}
	}
	
	public static boolean isAppDebug() {
		return debug;
    }
	
	public static boolean isDebugable() {
		return debug;
    }
	
	public static void setAppDataProvider(AppDataProvider appData){
		AppInfo.getInstance().setDataProvider(appData);
	}
	
	public static void setUid(String uid) {
		AliUserInit.uid = uid;
	}
}
