/*
 * Stand-in for the pay engine's choice of the server zone (LDC) url of a trade (the cashier server
 * is not rebuilt): there is no zone to route to, so the default url is kept.
 */
package com.alipay.android.app.logic.util;

import com.alipay.android.app.logic.TradeLogicData;

public class LdcUtils {
    public static String getLdcUrl(TradeLogicData tradeLogicData, String defaultUrl) {
        return defaultUrl;
    }
}
