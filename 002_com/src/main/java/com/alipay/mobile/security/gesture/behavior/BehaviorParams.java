package com.alipay.mobile.security.gesture.behavior;

/**
 * Extra parameter of the gesture behaviour logs, logged as param3. Nothing sets one yet, so it is
 * null.
 */
public final class BehaviorParams {
    private static String extraParam;

    private BehaviorParams() {
    }

    public static String getExtraParam() {
        return extraParam;
    }
}
