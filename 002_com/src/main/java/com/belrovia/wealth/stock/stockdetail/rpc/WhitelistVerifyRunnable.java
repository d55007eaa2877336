package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.whitelist.StockWhitelist;
import com.alipay.wealthbffweb.stock.whitelist.VerifyRequestPB;

final class WhitelistVerifyRunnable implements RpcRunnable {
    private WhitelistVerifyRunnable() {
    }

    /**
     * The byte is unused; StockDetailWhiteListRequest creates instances through it.
     */
    WhitelistVerifyRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // args[0] must be the VerifyRequestPB built by
        // StockDetailWhiteListRequest.createRequestData.
        VerifyRequestPB requestPB = (VerifyRequestPB) args[0];
        StockWhitelist manager = (StockWhitelist)
                RpcUtil.getRpcProxy(StockWhitelist.class);

        return manager.verify(requestPB);
    }
}
