/*
 * Holds process-wide SDK settings in static fields (the environment mode and ttid). It also reads
 * and writes typed values in one SharedPreferences file, KGB_CONFIG, which is opened in
 * multi-process mode on every access. String values pass through SecurityGuard: the setter
 * encrypts with an app key and the getter decrypts with one, so both must use the same key for a
 * value to come back. Setters write with apply(), which updates the in-memory preferences at once
 * and persists in the background. CommonUtil reads envMode for client info and reads the URL
 * whitelist through the encrypted getter.
 */
package com.ali.money.shield.mssdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import mtopsdk.mtop.domain.EnvModeEnum;

public class KGB {
	/**
	 * Starts as ONLINE and is public, so setEnvMode or any direct assignment replaces it for the
	 * whole process.
	 */
	public static EnvModeEnum envMode = EnvModeEnum.ONLINE;

	public static final String KGB_CONFIG = "kgb.config.ex";
	public static final int MODE_MULTI_PROCESS = 4;
	public static final String UMID = "umid";
	public static final String UMID_DURATION_TIME = "umidtime";
	public static final String SMS_HASH = "smshash";
	public static final String HOT_NUMBER_SYNC_TIME = "hotnumber";
	public static final String CFG_SYNC_TIME = "cfgsynctime";
	public static final String CFG_SMS_SYNC_TIME = "cfgsmssynctime";
	public static final String ALIPAY_FORM_ID = "alipay_form_id";
	public static final String ALIPAY_MESSAGE_PUSH = "alipay_msg_push";
	public static final String ALIPAY_MESSAGE_PUSH_PKGNAME = "alipay_msg_push_pkgname";
	public static final String LATEST_URL_DATE = "urldate";
	public static final String MSSDK_PREF_KEY_INIT_B = "mssdk_init";
	public static final String MSSDK_PREF_KEY_LAST_CHECK_TIME = "mssdk_last_check_time";

	public static final String USER_ID = "userid";
	public static final String KEY_LAST_SMS_SCAN_TIME = "last_sms_scan_time";
	public static final String KEY_LAST_RISK_REPORT_TIME = "last_risk_report_time";

	public static final String CURRENT_KGB_VERSION = "3.2.0.8";
	/**
	 * Null until setTtid is called.
	 */
	private static String ttid = null;
	public static boolean getKGBConfigBoolean(Context ctx, String key, boolean defValue) {
		SharedPreferences devInfo = ctx.getSharedPreferences(KGB_CONFIG, Context.MODE_MULTI_PROCESS);
		return devInfo.getBoolean(key, defValue);
	}
	public static int getKGBConfigInt(Context ctx, String key, int defValue) {
		SharedPreferences devInfo = ctx.getSharedPreferences(KGB_CONFIG, Context.MODE_MULTI_PROCESS);
		return devInfo.getInt(key, defValue);
	}
	public static long getKGBConfigLong(Context ctx, String key, long defValue) {
		SharedPreferences devInfo = ctx.getSharedPreferences(KGB_CONFIG, Context.MODE_MULTI_PROCESS);
		return devInfo.getLong(key, defValue);
	}
	/**
	 * Returns an empty string, without decrypting, when the key is absent or stored empty. It also
	 * returns an empty string when decryption returns null or throws.
	 */
	public static String getKGBConfigStringEnc(Context ctx, String key, String appkey) {
		try {
			SharedPreferences devInfo = ctx.getSharedPreferences(KGB_CONFIG, Context.MODE_MULTI_PROCESS);
			String enc = devInfo.getString(key, "");
			if ("".equals(enc)) {
				return "";
			}
			String ret = SecurityGuard.staticDecrypty(ctx, appkey, enc);
			return ret != null ? ret : "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getTtid() {
		return ttid;
	}

	public static void setEnvMode(EnvModeEnum envMode) {
		KGB.envMode = envMode;
	}

	public static void setKGBConfigBoolean(Context ctx, String key, boolean value) {
		// A null key writes nothing, in this and in the other setters.
		if (key != null) {
			SharedPreferences devInfo = ctx.getSharedPreferences(KGB_CONFIG, Context.MODE_MULTI_PROCESS);
			devInfo.edit().putBoolean(key, value).apply();
		}
	}

	public static void setKGBConfigInt(Context ctx, String key, int value) {
		if (key != null) {
			SharedPreferences devInfo = ctx.getSharedPreferences(KGB_CONFIG, Context.MODE_MULTI_PROCESS);
			devInfo.edit().putInt(key, value).apply();
		}
	}

	public static void setKGBConfigLong(Context ctx, String key, long value) {
		if (key != null) {
			SharedPreferences devInfo = ctx.getSharedPreferences(KGB_CONFIG, Context.MODE_MULTI_PROCESS);
			devInfo.edit().putLong(key, value).apply();
		}
	}

	public static void setKGBConfigStringEnc(Context ctx, String key, String value, String appKey) {
		// A null key or value writes nothing, so a stored value cannot be cleared through this
		// method. An encryption failure is printed and also writes nothing.
		if (key != null && value != null) {
			try {
				SharedPreferences devInfo = ctx.getSharedPreferences(KGB_CONFIG, Context.MODE_MULTI_PROCESS);
				String enc = SecurityGuard.staticEncrypt(ctx, appKey, value);
				devInfo.edit().putString(key, enc).apply();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setTtid(String ttid) {
		KGB.ttid = ttid;
	}
}
