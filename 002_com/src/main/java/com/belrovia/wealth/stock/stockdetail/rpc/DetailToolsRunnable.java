/*
 * Runs getDetailTools on StockToolsManager as an RpcRunnable, with args[0] as the
 * MidPageCardRequestPB request.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequestPB;
import com.alipay.secuprod.biz.service.gw.stock.api.StockToolsManager;

final class DetailToolsRunnable implements RpcRunnable {
    private DetailToolsRunnable() {
    }

    DetailToolsRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        MidPageCardRequestPB requestPB = (MidPageCardRequestPB)args[0];
        // A proxy is requested from RpcUtil on every execute rather than held in a field.
        StockToolsManager manager = 
                RpcUtil.getRpcProxy(StockToolsManager.class);

        // The response goes back unchanged as an Object.
        return manager.getDetailTools(requestPB);
    }
}
