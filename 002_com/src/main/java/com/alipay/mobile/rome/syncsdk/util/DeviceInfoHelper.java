/*
 * Collects device and package identity once into a lazily created singleton. That covers version
 * name and code from PackageManager, IMEI and IMSI from TelephonyManager when READ_PHONE_STATE is
 * granted, and a random ten-character client key. getInstance needs a Context only on its first
 * call; later calls ignore it and return the cached instance. Any failure while reading a source
 * is logged and leaves that field at its default, and the getters only read the volatile fields.
 */
package com.alipay.mobile.rome.syncsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Random;

/**
 * 设备信息封装类
 *
 */
public final class DeviceInfoHelper {

	private static DeviceInfoHelper instance = null;
	private volatile String productVersionName; // 产品版本号
	private volatile int productVersionCode; // 产品内部版本号
	/**
	 * Overwritten on the first getInstance call with the result of generateClientKey.
	 */
	private volatile String clientKey = "0000000000";
	/**
	 * The fifteen zeros remain when the permission is missing, TelephonyManager is null, or
	 * reading throws; a null id is also set to fifteen zeros.
	 */
	private volatile String imei = "000000000000000";
	private volatile String imsi = "000000000000000";

	private DeviceInfoHelper() {}

	/**
	 * 生成clientKey时随机挑选的字符[A-Za-z0-9]
	 */
	private static final String[] ALPHANUMERIC_CHARS = { "0", "1", "2", "3",
			"4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "g",
			"h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
			"u", "v", "w", "x", "y", "z", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };


	/**
	 * 随机生成10位由[A-Za-z0-9]组成的clientKey
	 */
	private static String generateClientKey(){
		String finalClientKey = null;
		// Seeded from the current millisecond clock, so two keys generated in the same millisecond
		// are equal.
		Random random = new Random(System.currentTimeMillis());
		// The table holds 62 entries (10 digits and 26 letters in each case), so nextInt returns 0
		// to 61, which covers every valid index.
		int pickRange = ALPHANUMERIC_CHARS.length;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 10; i++){
			int pickedIndex = random.nextInt(pickRange);
			String pickedStr = ALPHANUMERIC_CHARS[pickedIndex];
			sb.append(pickedStr);
		}
		finalClientKey = sb.toString();
		return finalClientKey;
	}

	/**
	 * Synchronized so that two first calls cannot each build and fill an instance; only the first
	 * caller's Context is used.
	 */
	public static synchronized DeviceInfoHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInfoHelper();
			// 获取版本号
			String packageName = context.getPackageName();
			// GET_SERVICES is passed only as a flag, and just versionName and versionCode are
			// read. On failure the name stays null and the code stays 0.
			try {
				PackageInfo packageInfo = context.getPackageManager()
						.getPackageInfo(packageName,
								PackageManager.GET_SERVICES);
				instance.productVersionName = packageInfo.versionName;
				instance.productVersionCode = packageInfo.versionCode;
			} catch (Exception exception) {
				LogUtils.e("DeviceInfoHelper",
						"init: [ Exception " + exception + " ]");
			}
			// 获取IMEI
			String service = Context.TELEPHONY_SERVICE;
			// Catches Throwable, so any error from telephony is logged and init goes on to
			// generate the client key.
			try {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(service);
				if (EnvConfigHelper.checkRuntimePermission(android.Manifest.permission.READ_PHONE_STATE) && tm != null) {
					String imeiStr = tm.getDeviceId();
					// Appending fifteen zeros and then cutting to fifteen characters pads a short
					// id and truncates a long one; for example, "12345" becomes "123450000000000".
					if (imeiStr != null) {
						// 不够15位补0
						instance.imei = (imeiStr + "000000000000000")
								.substring(0, 15);
					} else {
						instance.imei = "000000000000000";
					}
					// 获取IMSI
					String imsiStr = tm.getSubscriberId();
					if (imsiStr != null) {
						// 不够15位补0
						instance.imsi = (imsiStr + "000000000000000")
								.substring(0, 15);
					} else {
						instance.imsi = "000000000000000";
					}

				}
			} catch (Throwable tr) {
				LogUtils.e("DeviceInfoHelper",
						"init: [ Exception " + tr + " ]");
			}
			instance.clientKey = DeviceInfoHelper.generateClientKey();
		}

		return instance;
	}

	public final String getImei() {
		return imei;
	}

	public final String getImsi() {
		return imsi;
	}

	public final String getClientKey() {
		return clientKey;
	}

	public final String getProductVersionName() {
		return productVersionName;
	}

	public final int getProductVersionCode() {
		return productVersionCode;
	}

}
