/*
 * Key names used in the param map of an action result.
 */
package com.alipay.mobile.badgesdk.api;

public class BadgeSDKService$ActionParam {
    public static final String FAST_RETURN_DISMISS_BADGE = "FAST_RETURN_DISMISS_BADGE";
}
