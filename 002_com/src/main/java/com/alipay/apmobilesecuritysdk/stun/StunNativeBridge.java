/*
 * Finds the device's local IPv4 address and, when one exists, asks a native method for the address
 * a STUN server reports for it. getMappedIpAddress calls getPhoneIp first, because getPhoneIp also
 * sets the shared netType that decides which local address is passed on.
 */
package com.alipay.apmobilesecuritysdk.stun;

import com.alipay.mobile.security.senative.APSE;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicBoolean;

public class StunNativeBridge {
	/**
	 * Stays -1 until getPhoneIp finds an address; it becomes 2 for a wlan address and 1 for an
	 * rmnet one. It is never reset, but an empty lookup still makes getMappedIpAddress return "".
	 */
	private static int netType = -1;
	private static AtomicBoolean isLoad;
	static {
		isLoad = new AtomicBoolean(false);
		if (!isLoad.get()) { // 防止被成功load多次
			try {
				new APSE(1).doNothing();
				// Only set when constructing APSE does not throw; any Throwable is swallowed.
				isLoad.set(true);
			} catch (Throwable e) {
			}
		}
	}

	public static String getMappedIpAddress(String server, int port) {

		String phoneip = getPhoneIp();
		String sIPAddress = "";
		if (server == null || server.length() == 0) {
			return sIPAddress;
		}
		try {
			// 3G
			if (phoneip != null && phoneip.length() > 0&&netType==1) {
				return getMappedIpAddressNative(phoneip, server, port); // native
			}
			// wifi
			if (phoneip != null && phoneip.length() > 0&&netType==2) {
				// On wifi the native side gets the wildcard address rather than the wlan address
				// itself.
				return getMappedIpAddressNative("0.0.0.0", server, port); // native
			}
		} catch (UnsatisfiedLinkError e) {
		} catch (Throwable e) {
		}
		// Empty string for an empty server, no usable address, or any failure in the native call.
		return sIPAddress;

	}

	private native static String getMappedIpAddressNative(String sIp, String sServerAddress, int nPort);

	private static String getPhoneIp() {

		String sIPAddress = null;
		String r3AddrRet = null;
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface networkInterface = en.nextElement();
				String sIfName = networkInterface.getName();
				if (sIfName == null || !networkInterface.isUp()) {
					continue;
				}
				if (sIfName.startsWith("ppp") || sIfName.startsWith("p2p") || sIfName.startsWith("lo")) {
					continue;
				}
				for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress ip = enumIpAddr.nextElement();
					if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
						String ipaddress = ip.getHostAddress().toString();
						if (ipaddress != null && ipaddress.length() > 0) {
							// Only rmnet and wlan names count, and a later matching address
							// replaces an earlier one of the same kind.
							if (sIfName != null && sIfName.startsWith("rmnet")) {// 3G
																				// network
																				// name
								r3AddrRet = ipaddress;
							}
							else if (sIfName != null && sIfName.startsWith("wlan")) {// wifi
																				// network
																				// name
								sIPAddress = ipaddress;
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// keep whatever addresses were found before the failure
		}

		if (sIPAddress != null && sIPAddress.length() > 0) {
			netType=2;
		}  else if (r3AddrRet != null && r3AddrRet.length() > 0)
		{
			netType=1;
			sIPAddress = r3AddrRet;
		} 
		else {
			sIPAddress = "";
		}
		return sIPAddress;
	}
}
