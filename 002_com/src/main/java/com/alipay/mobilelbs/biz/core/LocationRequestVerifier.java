/*
 * Adjusts an LBSLocationRequest in place before use. An out-of-range reverse-geocode level resets
 * to 4, and remote switch lists keyed by bizType can force request rule 0 or raise the cache
 * interval and timeout to fixed floors; a null request is only logged.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;

import java.util.concurrent.TimeUnit;

public final class LocationRequestVerifier {
    public static void normalizeRequest(LBSLocationRequest param) {
        if (param == null) {
            LoggerFactory.getTraceLogger().info("LBSLocationRequestVerify", "verifyRequestParam, request==null");
            return;
        }
        // Valid levels are 0 to 8 inclusive, so 9 or -1 becomes 4 while 8 is kept.
        if (param.getReGeoLevel() > 8 || param.getReGeoLevel() < 0) {
            param.setReGeoLevel(4);
        }
        if (LBSSwitchConfig.isBizTypeInConfigList(param.getBizType(), "locate_requestrule_verify_key")) {
            param.setRequestRule(0);
        }
        // A floor only: a listed bizType asking for 5000 ms gets 30000 ms, while 60000 ms is left
        // as is; the timeout below works the same with 10000 ms.
        if (LBSSwitchConfig.isTypeInSwitchValue(param.getBizType(), "cachetime_param_biztype_whitelist") && param.getCacheTimeInterval() < TimeUnit.SECONDS.toMillis(30)) {
            param.setCacheTimeInterval(TimeUnit.SECONDS.toMillis(30));
        }
        if (LBSSwitchConfig.isTypeInSwitchValue(param.getBizType(), "timeout_param_biztype_whitelist") && param.getTimeOut() < TimeUnit.SECONDS.toMillis(10)) {
            param.setTimeOut(TimeUnit.SECONDS.toMillis(10));
        }
    }
}
