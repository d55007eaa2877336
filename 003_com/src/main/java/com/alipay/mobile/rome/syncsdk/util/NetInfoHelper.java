/*
 * Queries ConnectivityManager and the default proxy settings for the network helpers. Each method
 * catches its own exceptions, logs them and returns null, -1 or false.
 */
package com.alipay.mobile.rome.syncsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import org.apache.http.HttpHost;

/**
 * 网络状态帮助类
 */
public class NetInfoHelper {

	private static final String tag = NetInfoHelper.class.getSimpleName();
	public static final String NET_TYPE_WIFI = "wifi";
	public static final String NET_TYPE_INTERNET = "internet";
	public static final String NET_TYPE_MOBILE = "mobile";
	public static final String NET_TYPE_UNKNOWN = "unknown";

	/**
	 * get network type
	 */
	public static String getActiveNetType(Context context) {

		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo info = cm.getActiveNetworkInfo();
			// No active network returns null. An empty type name gives "unknown", and a type name
			// other than wifi, internet or mobile gives null.
			if (info == null) {
				return null;
			} else {
				String nwTypeName = info.getTypeName();
				if (TextUtils.isEmpty(nwTypeName))
					return NET_TYPE_UNKNOWN;
				// Comparisons ignore case, but the returned value is always the lowercase
				// constant, so "WIFI" comes back as "wifi".
				if (NET_TYPE_WIFI.equalsIgnoreCase(nwTypeName))
					return NET_TYPE_WIFI;
				else if (NET_TYPE_INTERNET.equalsIgnoreCase(nwTypeName))
					return NET_TYPE_INTERNET;
				else if (NET_TYPE_MOBILE.equalsIgnoreCase(nwTypeName)) {
					// A mobile network returns its extra-info string as is, or null when that
					// string is empty.
					String extraInfo = info.getExtraInfo();
					if (TextUtils.isEmpty(extraInfo))
						return null;
					else
						return extraInfo;
				} else {
					return null;
				}
			}
		} catch (Exception e) {
			LogUtils.e(tag, "getActiveNetType: [ Exception " + e + " ]");
		}
		return null;
	}

	/**
	 * Returns the ConnectivityManager type constant (1 for wifi), or -1 when nothing is active or
	 * the lookup fails.
	 */
	public static int getNetworkType(Context context) {

		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null) {
				return -1;
			} else {
				return info.getType();
			}

		} catch (Exception e) {
			LogUtils.e(tag, "getNetworkType: [ Exception " + e + " ]");
		}
		return -1;
	}

	/**
	 * get default proxy
	 */
	public static HttpHost getProxy() {
		try {
			String host = Proxy.getDefaultHost();
			int port = Proxy.getDefaultPort();

			// A proxy is returned only when the host is non-empty and the port is positive;
			// otherwise null.
			if (host != null && host.length() > 0 && port > 0) {
				HttpHost proxy = new HttpHost(host, port);
				return proxy;
			} else {
				return null;
			}
		} catch (Exception e) {
			LogUtils.e(tag, "getProxy: [ Exception " + e + " ]");
		}
		return null;
	}

	/**
	 * is net available
	 */
	public static boolean isNetAvailable(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo active = manager.getActiveNetworkInfo();
			if (active != null && active.isConnectedOrConnecting()) {
				return true;
			} else {
				// When no network is active, it checks wifi first and then mobile. If no mobile
				// info exists, the call on gprs throws and the catch returns false.
				NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (wifi != null && wifi.isConnectedOrConnecting())
					return true;
				else if (gprs.isConnectedOrConnecting())
					return true;
				else
					return false;
			}
		} catch (Exception e) {
			LogUtils.e(tag, "isNetAvailable: [ Exception " + e + " ]");
		}
		return false;
	}

	/**
	 * is wifi net type
	 */
	public static boolean isWifiNetType(Context context) {
		try {
			String activeNetwork = getActiveNetType(context);
			// True only for the "wifi" result, which getActiveNetType returns for any letter case
			// of the type name.
			return "wifi".equals(activeNetwork);
		} catch (Exception e) {
			LogUtils.e(tag, "isWifiNetType: [ Exception " + e + " ]");
		}
		return false;
	}

}
