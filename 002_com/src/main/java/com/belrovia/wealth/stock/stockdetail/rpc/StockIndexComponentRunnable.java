/*
 * Calls StockDetailManager.getStockIndexComponent through an RpcRunnable with the
 * MidPageCardRequest in args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.market.api.StockDetailManager;
import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequest;

final class StockIndexComponentRunnable implements RpcRunnable {
    private StockIndexComponentRunnable() {
    }

    /**
     * The byte value is ignored; this forwards to the private constructor.
     */
    StockIndexComponentRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // This is the market MidPageCardRequest, not the MidPageCardRequestPB that
        // DetailToolsRunnable uses; passing that type throws ClassCastException.
        MidPageCardRequest requestPB = (MidPageCardRequest)args[0];
        StockDetailManager manager = 
                RpcUtil.getRpcProxy(StockDetailManager.class);

        return manager.getStockIndexComponent(requestPB);
    }
}
