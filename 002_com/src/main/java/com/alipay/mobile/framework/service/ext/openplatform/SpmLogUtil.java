/*
 * Logs two click events for a component, one for add and one for close, under the behaviour name
 * held in BEHAVIOUR. The methods differ only in seed ID, and the app ID goes in the extra "appid"
 * parameter.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class SpmLogUtil {
	public static final String BEHAVIOUR = "ALIPAYHOME";

	public static void AddComponentAddAction(String appId) {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro(BEHAVIOUR);
		behavor.setSeedID("a14.b3453.c9793.d17638");
		behavor.addExtParam("appid", appId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    public static void AddComponentCloseAction(String appId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(BEHAVIOUR);
        behavor.setSeedID("a14.b3453.c9793.d17639");
        behavor.addExtParam("appid", appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
