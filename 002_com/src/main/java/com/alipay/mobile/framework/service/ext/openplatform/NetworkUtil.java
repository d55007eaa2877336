/*
 * Answers two questions about the active network from ConnectivityManager. When there is no active
 * network, both methods return false.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	/**
	 * 获取当前网络连接是否是有效的，注意其获取的是一个瞬时状态，瞬时状态可能会不断的改变。
	 * 
	 * @param context
	 * @return true：网络连接有效 false：网络连接无效
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			return info.isConnected();
		}
		return false;
	}

	/**
	 * 获取当前网络连接是否是WIFI，注意其获取的是一个瞬时状态，瞬时状态可能会不断的改变。
	 * 
	 * @param context
	 * @return true：WIFI连接 false：非WIFI连接
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Only the network type is checked here and isConnected is not consulted, so the two
		// methods can give different answers for the same network.
		boolean isWifi = info != null
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
		return isWifi;
	}
}
