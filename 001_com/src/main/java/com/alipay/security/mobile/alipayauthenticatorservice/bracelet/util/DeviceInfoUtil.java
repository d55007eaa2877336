/*
 * Reads the phone's device identifier from TelephonyManager.getDeviceId by reflection, yielding
 * null on a null context, a missing service or any exception.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alipay.security.mobile.util.CompatUtils;

import java.lang.reflect.Method;

/**
 * 获取当前手机IMEI号
 *
 */
public class DeviceInfoUtil {

	/**
	 * 获得当前手机IMEI号
	 * @param context
	 * @return String IMEI，获取失败时为null
	 */
	public static String getIMEI(Context context){
		String ret = null;
		if (context != null) {
			TelephonyManager tm = null;
			try { 
				tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					// Looks up the no-argument overload by name; CompatUtils.invoke then performs
					// the call on tm.
					Method getDeviceIdMethod = TelephonyManager.class.getDeclaredMethod("getDeviceId");
					ret = (String) CompatUtils.invoke(tm, null, getDeviceIdMethod);
				}
			} catch (Exception e) {
				ret = null;
			}
		}
		return ret;
	}

}
