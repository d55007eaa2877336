/*
 * Sends a business failure report under the BIZ_ALP type, with the sub name and the failure code
 * as text, and writes the same values to the debug trace log.
 */
package com.alipay.mobile.alipassapp.ui.helper2;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

public final class MonitorBizLogHelper2 {
	
	public static void reportBizFailure(String subName, int failCode, Map extParams){
		// A null or empty sub name is dropped without any report or log.
		if(TextUtils.isEmpty(subName)){
			return ;
		}
		String subNameEquip = subName;
		String failureCode = String.valueOf(failCode);
		LoggerFactory.getMonitorLogger().mtBizReport("BIZ_ALP", subNameEquip, failureCode, extParams);
		LoggerFactory.getTraceLogger().debug("MonitorBizLogHelper", "subName="+subNameEquip+", failCode="+failCode
				+", extParams="+extParams);
	}
}
