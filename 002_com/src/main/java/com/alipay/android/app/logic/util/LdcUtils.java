package com.alipay.android.app.logic.util;

import com.alipay.android.app.logic.TradeLogicData;

/**
 * The url of the server zone (LDC) that a trade's requests go to. The program keeps no list of
 * zone urls: a trade's zone travels in its mspParam, so its requests go to the default url.
 */
public class LdcUtils {
    public static String getLdcUrl(TradeLogicData tradeLogicData, String defaultUrl) {
        return defaultUrl;
    }
}
