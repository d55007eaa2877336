/*
 * Calls TradeWhitelist.verify with the VerifyRequestPB in args[0]; StockDetailWhiteListRequest
 * creates this runnable and builds that request.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.finscbff.trade.whitelist.TradeWhitelist;
import com.alipay.finscbff.trade.whitelist.VerifyRequestPB;

final class WhitelistVerifyRunnable implements RpcRunnable {
    private WhitelistVerifyRunnable() {
    }

    /**
     * The byte is never read; StockDetailWhiteListRequest passes 0 to reach the private
     * constructor.
     */
    WhitelistVerifyRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        VerifyRequestPB requestPB = (VerifyRequestPB) args[0];
        TradeWhitelist manager = 
                RpcUtil.getRpcProxy(TradeWhitelist.class);

        // The verify reply is returned as is.
        return manager.verify(requestPB);
    }
}
