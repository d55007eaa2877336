/*
 * Reports the device's current network state for logging and login code. A single process-wide
 * instance holds the WifiManager taken from the first Context passed to getInstance. Its Wi-Fi
 * getters read the live connection info on each call and return an empty string when there is
 * none. The network kind is worked out in two steps: getNetworkType asks ConnectivityManager for
 * the active connected network and, for type 0, maps its subtype through getMobileNetworkClass;
 * getNetType then turns that code into a short label.
 */
package com.ali.user.mobile.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ali.user.mobile.log.AliUserLog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class NetWorkInfo {
	public static final int NETWORK_TYPE_2G = 1;
	public static final int NETWORK_TYPE_3G = 2;
	public static final int NETWORK_TYPE_4G = 4;
	public static final int NETWORK_TYPE_EHRPD = 14;
	public static final int NETWORK_TYPE_HSPAP = 15;
	public static final int NETWORK_TYPE_INVALID = 0;
	public static final int NETWORK_TYPE_LTE = 13;
	public static final int NETWORK_TYPE_WIFI = 3;
	private static NetWorkInfo instance;
	private final WifiManager wifiManager;

	private NetWorkInfo(Context context) {
		this.wifiManager = (WifiManager) context.getSystemService("wifi");
	}

	/**
	 * Only the Context of the first call is used; later calls return the same instance whatever
	 * Context they pass.
	 */
	public static NetWorkInfo getInstance(Context context) {
		synchronized (NetWorkInfo.class) {
			if (instance == null) {
				instance = new NetWorkInfo(context);
			}
		}
		return instance;
	}

	// Maps a telephony network subtype to this class's 2G/3G/4G codes
	public static int getMobileNetworkClass(int networkType) {
		// The case labels reuse this class's constants by value, so they are read as subtype
		// numbers. NETWORK_TYPE_WIFI is subtype 3 and gives NETWORK_TYPE_3G, NETWORK_TYPE_4G is
		// subtype 4 and gives NETWORK_TYPE_2G (1), and subtype 13 gives 4. Any subtype not listed
		// gives 0.
		switch (networkType) {
		case NETWORK_TYPE_WIFI:
		case 5:
		case 6:
		case 8:
		case 9:
		case 10:
		case 12:
		case 14:
		case 15:
			return NETWORK_TYPE_3G;
		case 1:
		case 2:
		case NETWORK_TYPE_4G:
		case 7:
		case 11:
			return NETWORK_TYPE_2G;
		case 13:
			return 4;
		default:
			return 0;
		}
	}

	public static int getMobileNetworkClass(NetworkInfo networkInfo) {
		if (networkInfo == null) {
			return 0;
		}
		return getMobileNetworkClass(networkInfo.getSubtype());
	}

	public final String getActive() {
		boolean z = false;
		WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
		// An IP of 0 counts as no address, so Wi-Fi that is switched on but not connected yields
		// "false". The result is the text "true" or "false".
		int ip = connectionInfo == null ? 0 : connectionInfo.getIpAddress();
		StringBuilder append = new StringBuilder();
		if (this.wifiManager.isWifiEnabled() && ip != 0) {
			z = true;
		}
		return append.append(z).toString();
	}

	public final String getBssid() {
		WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
		return connectionInfo == null ? "" : connectionInfo.getBSSID();
	}

	public final String getIPAddress() {
		try {
			Enumeration enNetI = NetworkInterface.getNetworkInterfaces();
			while (enNetI.hasMoreElements()) {
				Enumeration enumIpAddr = ((NetworkInterface) enNetI
						.nextElement()).getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = (InetAddress) enumIpAddr
							.nextElement();
					// Returns the first non-loopback address in interface enumeration order, which
					// may be IPv4 or IPv6. It returns null if no such address is found or if the
					// enumeration throws.
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception ex) {
			AliUserLog.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	public final String getNetType(Context context) {
		String netType = "";
		// Codes that have no label, such as 0, leave the result as an empty string.
		switch (getNetworkType(context)) {
		case NETWORK_TYPE_2G:
			netType = "2g";
			break;
		case NETWORK_TYPE_3G:
			netType = "3g";
			break;
		case NETWORK_TYPE_WIFI:
			netType = "wifi";
			break;
		case NETWORK_TYPE_4G:
			netType = "4g";
			break;
		default:
			break;
		}
		return netType;
	}

	public final int getNetworkType(Context context) {
		NetworkInfo networkInfo = ((android.net.ConnectivityManager) context
				.getSystemService("connectivity")).getActiveNetworkInfo();
		// A network that is present but not connected, or whose type is neither Wi-Fi nor 0, gives
		// NETWORK_TYPE_INVALID (0).
		if (networkInfo != null && networkInfo.isConnected()) {
			int type = networkInfo.getType();
			if (type == ConnectivityManager.TYPE_WIFI) {
				return NETWORK_TYPE_WIFI;
			}
			if (type == 0) {
				return getMobileNetworkClass(networkInfo);
			}
		}
		return 0;
	}

	public final String getSsid() {
		WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
		return connectionInfo == null ? "" : connectionInfo.getSSID();
	}

	public final String getWifiMac() {
		WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
		return connectionInfo == null ? "" : connectionInfo.getMacAddress();
	}

	public final String getWifiNodeName() {
		WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
		return connectionInfo == null ? "" : connectionInfo.getSSID();
	}

	public final void init(Context context) {
	}
}
