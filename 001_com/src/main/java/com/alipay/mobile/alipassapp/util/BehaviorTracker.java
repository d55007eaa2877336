/*
 * Builds a Behavor record from a page id, a button id and up to two parameters, and sends it to
 * the behavior logger as a click or a page open. trackShare picks the page id from the card type
 * that getCardType derives from the pass type.
 */
package com.alipay.mobile.alipassapp.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 行为上报工具类
 * 
 */
public final class BehaviorTracker {

    /**
     * Matching ignores case, so "travel" gives 2; "MCARD" gives 3 and any other value gives 1.
     */
    public static int getCardType(String passType) {
        if (StringUtils.equalsIgnoreCase(passType, "TRAVEL")) {
            return 2;
        } else if (StringUtils.equalsIgnoreCase(passType, "MCARD")) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * 行为上报
     */
    public static void logBehavior(int behaviorType, String pageId, String btnId) {
        logBehavior(behaviorType, pageId, btnId, null, null);
    }

    /**
     * 行为上报：1为点击，2为打开页面
     */
    public static void logBehavior(int behaviorType, String pageId, String btnId,
                                   String param1, String param2) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(pageId);
        behavor.setSeedID(btnId);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(null);
        // Only types 1 and 2 are sent; any other type builds the record and drops it.
        switch (behaviorType) {
            case 1: // 点击
                LoggerFactory.getBehavorLogger().click(behavor);
                break;

            case 2: // 打开页面
                LoggerFactory.getBehavorLogger().openPage(behavor);
                break;
        }
    }

    public static void trackShare(String passType, String requestId, String invitePhones) {
        String pageId = null;
        // Example: "mcard" maps to 3 and logs page "UC-HYK-14"; any other non-travel type logs an
        // empty page id. requestId and invitePhones become param1 and param2.
        switch (getCardType(passType)) {
            case 1: // base
                pageId = "";
                break;
            case 2: // travel
                pageId = "UC-LX-13";
                break;
            case 3: // mcard
                pageId = "UC-HYK-14";
                break;
        }
        logBehavior(1, pageId, "share", requestId, invitePhones);
    }
}
