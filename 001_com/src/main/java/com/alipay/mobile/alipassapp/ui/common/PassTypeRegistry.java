package com.alipay.mobile.alipassapp.ui.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Pass type to the class name of the controller that shows its front view. The names are the same
 * choices the detail page makes; the boarding-pass "ticket2" child type and life coupons are
 * decided by the callers.
 */
public final class PassTypeRegistry {

    private static final String CONTROLLER_PACKAGE = "com.alipay.mobile.alipassapp.ui.passdetail.controller.";

    public static final Map<String, String> CONTROLLER_CLASS_NAMES = new HashMap<String, String>();

    static {
        CONTROLLER_CLASS_NAMES.put("coupon", CONTROLLER_PACKAGE + "CouponViewControl");
        CONTROLLER_CLASS_NAMES.put("eventTicket", CONTROLLER_PACKAGE + "EventTicketViewControl");
        CONTROLLER_CLASS_NAMES.put("boardingPass", CONTROLLER_PACKAGE + "BoardingPassViewControl");
        CONTROLLER_CLASS_NAMES.put("eventTicket2", CONTROLLER_PACKAGE + "MovieViewControl");
        CONTROLLER_CLASS_NAMES.put("redPacket", CONTROLLER_PACKAGE + "RedPocketViewControl");
    }
}
