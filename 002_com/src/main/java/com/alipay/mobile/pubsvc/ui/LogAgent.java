package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;

/**
 * Behaviour logs of the menu bar and input bar of a merchant's public-account page. Each method
 * is named after the user case it writes.
 */
public final class LogAgent {
    private LogAgent() {
    }

    /** Switch from the menu bar to the input bar. */
    public static void UC_FWC_150604_12(String publicId, String shopId) {
        BehaviorLogEvent event = new BehaviorLogEvent("UC-FWC-150604-12", "clicked", "20000042", "", "merchantView", "menuBtn", "");
        event.param1 = publicId;
        event.param2 = shopId;
        LogAgentUtil2.writeLog5(event);
    }

    /** A menu of the bar itself was clicked. */
    public static void UC_FWC_150604_13(String publicId, String actionParam, String name, String shopId, String subShopId) {
        writeMenuLog("UC-FWC-150604-13", "menu1", publicId, actionParam, name, shopId, subShopId);
    }

    /** A menu of a pop-up menu was clicked. */
    public static void UC_FWC_150604_14(String publicId, String actionParam, String name, String shopId, String subShopId) {
        writeMenuLog("UC-FWC-150604-14", "menu2", publicId, actionParam, name, shopId, subShopId);
    }

    /** A menu that opens a pop-up menu was clicked. */
    public static void UC_FWC_150604_15(String publicId, String actionType, String name, String shopId, String subShopId) {
        writeMenuLog("UC-FWC-150604-15", "menuTo2", publicId, actionType, name, shopId, subShopId);
    }

    /** The more button of the input bar was clicked. */
    public static void UC_FFC_0916_03(String publicId) {
        BehaviorLogEvent event = new BehaviorLogEvent("UC-FFC-0916-03", "clicked", "20000042", "", "", "moreBtn", "");
        event.param1 = publicId;
        LogAgentUtil2.writeLog5(event);
    }

    /**
     * param4 is the shop id, followed by "^" and the sub shop id when there is one.
     */
    private static void writeMenuLog(String userCaseId, String seedId, String publicId, String action, String name,
                                     String shopId, String subShopId) {
        BehaviorLogEvent event = new BehaviorLogEvent(userCaseId, "clicked", "public", "", "merchantView", seedId, "");
        event.param1 = publicId;
        event.param2 = action;
        event.param3 = name;
        event.param4 = shopId + (StringUtils.isNotBlank(subShopId) ? "^" + subShopId : "");
        LogAgentUtil2.writeLog5(event);
    }
}
