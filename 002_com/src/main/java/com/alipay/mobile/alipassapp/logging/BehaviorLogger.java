/*
 * Builds behavior log records and sends them to the shared behavior logger, as a click or a page
 * open. Share events first map a product type string to a numeric kind, then to a user case id,
 * and are always logged as clicks with seed id "share".
 */
package com.alipay.mobile.alipassapp.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;

public final class BehaviorLogger {
    /**
     * The comparison ignores case, so "travel" gives 2 and "McArd" gives 3; every other string
     * gives 1.
     */
    public static int resolveProductType(String productType) {
        if (StringUtils.equalsIgnoreCase(productType, "TRAVEL")) {
            return 2;
        }
        if (StringUtils.equalsIgnoreCase(productType, "MCARD")) {
            return 3;
        }
        return 1;
    }

    public static void logBehavior(int type, String userCaseId, String seedId) {
        logBehaviorWithParams(type, userCaseId, seedId, null, null);
    }

    // type 1 logs a click, type 2 a page open; other types are ignored
    public static void logBehaviorWithParams(int type, String userCaseId, String seedId, String param1, String param2) {
        // A fresh record is built per call, and param3 is always cleared.
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(userCaseId);
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(null);
        switch (type) {
            case 1:
                LoggerFactory.getBehavorLogger().click(behavor);
                return;
            case 2:
                LoggerFactory.getBehavorLogger().openPage(behavor);
                return;
            default:
                return;
        }
    }

    /**
     * Example: "mcard" resolves to 3, so a click is logged with user case id "UC-HYK-14"; an
     * unmatched type resolves to 1 and logs an empty user case id.
     */
    public static void logShare(String productType, String param1, String param2) {
        String userCaseId;
        switch (resolveProductType(productType)) {
            case 1:
                userCaseId = "";
                break;
            case 2:
                userCaseId = "UC-LX-13";
                break;
            case 3:
                userCaseId = "UC-HYK-14";
                break;
            default:
                userCaseId = null;
                break;
        }
        logBehaviorWithParams(1, userCaseId, "share", param1, param2);
    }
}
