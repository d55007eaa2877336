/*
 * Records social chat behaviour events. Each method fills a Behavor with the seed id, the fixed
 * behaviour name "SocialChat", three params and any extra params, and debug-logs them under "spm".
 * spmClick sends the Behavor as a click and spmWithAction as an event named by action. Both share
 * the same build steps, so a change to one usually belongs in both.
 */
package com.alipay.mobile.personalbase.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.Map;

public class SpmLogger {

	public static void spmClick(String seedId , String param1 , String param2 , String param3 , Map<String, String> extParams) {
		
		SocialLogger.debug("spm", "spm 埋点 "+seedId + " | " + param1+ " | " + param2+ " | " + param3);
		
		Behavor behav = new Behavor();
		behav.setSeedID(seedId);
		behav.setBehaviourPro("SocialChat");
		behav.setParam1(param1);
		behav.setParam2(param2);
		behav.setParam3(param3);
		
		// A null or empty map adds nothing; otherwise every entry becomes an ext param, iterated
		// in the map's key order.
		if(extParams != null && extParams.size() > 0) {
			for (String temp : extParams.keySet()) {
				SocialLogger.debug("spm", temp + "-----" + extParams.get(temp));
				behav.addExtParam(temp , extParams.get(temp));
			}
		}
		LoggerFactory.getBehavorLogger().click(behav);
	}
	
	public static void spmWithAction(String seedId , String param1 , String param2 , String param3 , Map<String, String> extParams ,String action) {
		
		SocialLogger.debug("spm", "spm 埋点 "+seedId + " | " + param1+ " | " + param2+ " | " + param3 + " | action " + action);
		
		Behavor behav = new Behavor();
		behav.setSeedID(seedId);
		behav.setBehaviourPro("SocialChat");
		behav.setParam1(param1);
		behav.setParam2(param2);
		behav.setParam3(param3);
		
		if(extParams != null && extParams.size() > 0) {
			for (String temp : extParams.keySet()) {
				SocialLogger.debug("spm", temp + "-----" + extParams.get(temp));
				behav.addExtParam(temp , extParams.get(temp));
			}
		}
		
		// The action string is the event name passed to the behaviour logger.
		LoggerFactory.getBehavorLogger().event(action, behav);
	}
	
}
