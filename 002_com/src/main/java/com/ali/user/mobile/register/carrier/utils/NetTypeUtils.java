/*
 * Describes the device's current connection as a JSON string. getNetTypeJsonData first asks
 * isMobileDataEnabled, which reads the connectivity service's mobile-data switch by reflection. It
 * passes that flag to getNetType for a network label, maps the generation code from NetworkUtils
 * to a text level, and serializes the NetTypeInfo with fastjson. Each method catches Throwable and
 * falls back to false or an empty string instead of throwing.
 */
package com.ali.user.mobile.register.carrier.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.register.carrier.NetTypeInfo;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.transport.utils.NetworkUtils;

import java.lang.reflect.Method;

public class NetTypeUtils {
	
	
	// 获取网络类型
	public static String getNetType(Context context, boolean isMobileDataEnabled) {
		try {
			ConnectivityManager connectMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();

			// No active or usable network gives null. A non-WiFi connection returns its extra
			// info, such as the APN name. On WiFi, the SIM operator code is returned only when
			// mobile data is on, otherwise null.
			if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
				if (!mNetworkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
					// 非wifi网络:cmwap/cmnet/3gwap/3gnet/uniwap/uninet......
					return mNetworkInfo.getExtraInfo();
				} else {
					if (isMobileDataEnabled) {
						if (context != null) {
							TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
							String operator = tm.getSimOperator();
							AliUserLog.d("NetTypeUtils", "sim-operator : "  + operator);
							return operator;
						}
						return "";
					}else{
						return null;
					}
				}
			}else{
				return null;
			}
		} catch (Throwable e) {
			AliUserLog.w("NetTypeUtils", "getNetType error", e);
			return "";
		}

	}

	
	
	private static boolean isMobileDataEnabled(Context context){
		boolean flag = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getMobileDataEnabled is looked up on the runtime class and made accessible; if it is
			// missing or fails, the result stays false.
			Class<?> c = Class.forName(connectivity.getClass().getName());
			Method method = c.getDeclaredMethod("getMobileDataEnabled");
			method.setAccessible(true);
			flag = (Boolean)method.invoke(connectivity);
			AliUserLog.d("NetTypeUtils", "isMobileDataEnabled = " + flag);
		} catch (Throwable e) {
			AliUserLog.w("NetTypeUtils", "isMobileData error", e);
		}
		return flag;
	}
	
	
	public static String getNetTypeJsonData(Context context){
		String mNetJsonData = "";
		try {
			NetTypeInfo netTypeInfo = new NetTypeInfo();
			boolean isMobileDataEnabled = isMobileDataEnabled(context);
			netTypeInfo.netType = getNetType(context, isMobileDataEnabled);
			
			// 网络代际信息
			int networkType = NetworkUtils.getNetworkType(context);
			// Codes 1, 2 and 4 map to 2G, 3G and 4G. Code 3 gives WIFI_XG only when mobile data is
			// on. Any other code leaves generationLevel unset.
			if(1 == networkType){
				// 2g
				netTypeInfo.generationLevel = "2G";
			}
			
			if(2 == networkType){
				// 3g
				netTypeInfo.generationLevel = "3G";
			}else if(4 == networkType){
				// 4g
				netTypeInfo.generationLevel = "4G";
			}else if(3 == networkType){
				if(isMobileDataEnabled){
					netTypeInfo.generationLevel = "WIFI_XG";
				}
			}
			
			mNetJsonData = JSON.toJSONString(netTypeInfo);
			AliUserLog.d("NetTypeUtils", "netTypeJsonData = " + mNetJsonData);
		} catch (Throwable e) {
			AliUserLog.w("NetTypeUtils", "getNetTypeJsonData error",e);
			mNetJsonData = "";
		}
		return mNetJsonData;
	}
}
