/*
 * Sends behavior events tagged with BIZ_CODE through LoggerFactory's behavior logger.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Logger Wrapper of portfolio
 */
public class PortfolioLogger {

    // 自选标识
    private static final String BIZ_CODE = "AFWStock";
    private static final String KEY_INFO = "data";
    private static final String KEY_BUNDLE_QENGINE = "portfolio";

    public static final String PORTFOLIO_RPC_RESULT = "PORTFOLIO_RPC_RESULT";
    public static final String PORTFOLIO_EDITING_RPC_RESULT = "PORTFOLIO_EDITING_RPC_RESULT";


    public static void logRPCResult(String seedID, String value) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(BIZ_CODE);

        // Both seedID and value must be non-empty, or the Behavor is built but never sent. A sent
        // event carries data=portfolio, value and seedID as extra parameters.
        if (!TextUtils.isEmpty(seedID) && !TextUtils.isEmpty(value)) {
            behavor.addExtParam(KEY_INFO, KEY_BUNDLE_QENGINE);
            behavor.addExtParam("value", value);
            behavor.addExtParam("seedID", seedID);
            LoggerFactory.getBehavorLogger().event(null, behavor);
        }
    }

}
