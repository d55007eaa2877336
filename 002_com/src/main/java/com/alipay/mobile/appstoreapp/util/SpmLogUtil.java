/*
 * Sends home-page behaviour logs for one app ID, each tagged with the ALIPAYHOME behaviour
 * product, a seed ID and the appid parameter. The two click methods differ only in the final
 * segment of their seed ID.
 */
package com.alipay.mobile.appstoreapp.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class SpmLogUtil {

    private static final String CONST_HOME_PROMO = "ALIPAYHOME";

    public static void logHomeAppClick(String appId){
        Behavor clickBehavor = new Behavor();
        clickBehavor.setBehaviourPro(CONST_HOME_PROMO);
        clickBehavor.setSeedID("a14.b3453.c9793.d17639");
        clickBehavor.addExtParam("appid", appId);
        LoggerFactory.getBehavorLogger().click(clickBehavor);
    }


    public static void logHomeAppClickSecondary(String appId){
        Behavor clickBehavor = new Behavor();
        clickBehavor.setBehaviourPro(CONST_HOME_PROMO);
        clickBehavor.setSeedID("a14.b3453.c9793.d17638");
        clickBehavor.addExtParam("appid", appId);
        LoggerFactory.getBehavorLogger().click(clickBehavor);
    }

     public static void logHomeAppExposure(String appId){
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(CONST_HOME_PROMO);
        behavor.setSeedID("a14.b3453.c9793");
        behavor.addExtParam("appid", appId);
        // Exposure is logged through event with the type exposure rather than click, under the
        // three-segment seed ID.
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }


}
