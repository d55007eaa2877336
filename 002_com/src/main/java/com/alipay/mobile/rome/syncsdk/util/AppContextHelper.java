/*
 * Gives the sync SDK the host's Android application context and micro application context. Both
 * are read from the LauncherApplicationAgent singleton on every call and are not cached here.
 */
package com.alipay.mobile.rome.syncsdk.util;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * SDK对宿主的上下文依赖性提取
 *
 */
public class AppContextHelper {

	/**
	 * Gets application context
	 */
	public static Context getApplicationContext() {
		return LauncherApplicationAgent.getInstance().getApplicationContext();
	}

	/**
	 * Gets micro application context
	 */
	public static MicroApplicationContext getMicroApplicationContext() {
		return LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext();
	}

}
