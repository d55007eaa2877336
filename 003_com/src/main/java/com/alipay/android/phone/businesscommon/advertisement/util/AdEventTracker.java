/*
 * Reports an ad-save event as a behavior log. appId, bizCode and actionType become the first three
 * params and each data entry becomes an extra param. The event is tagged with a fixed seed id and
 * level, then sent through openPage.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

public final class AdEventTracker {
	public static void logAdSave(String appId, String bizCode, String actionType, Map<String, String> data){
    	 Behavor save_behavor = new Behavor();
         save_behavor.setParam1(appId);
         save_behavor.setParam2(bizCode);
         save_behavor.setParam3(actionType);
         // Null or empty data adds no extra params.
         if(data != null && !data.isEmpty()) {
             for (Map.Entry<String, String> entry : data.entrySet()) {
                 save_behavor.addExtParam(entry.getKey(), entry.getValue());
             }
         }
         save_behavor.setBehaviourPro("Promotion");
         save_behavor.setLoggerLevel(1);
         save_behavor.setSeedID("AdSaveForCDP");
         LoggerFactory.getBehavorLogger().openPage(save_behavor);
         AdLogger.logDebug("AdSaveForCDP " + actionType + " " + appId + " " + bizCode);
	}
}
