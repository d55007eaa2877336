/*
 * Outcome of reportAction: a success flag plus an optional parameter map.
 */
package com.alipay.mobile.badgesdk.api;

import java.util.Map;

public class BadgeSDKService$ActionResult {
    public Map param;
    public boolean success;
}
