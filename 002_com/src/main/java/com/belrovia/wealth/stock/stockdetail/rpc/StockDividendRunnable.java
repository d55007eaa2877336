/*
 * Adapts queryStockDividend on SecuIndividualInformationV50Manager to RpcRunnable, taking a
 * StockDividendGWV50RequestPB from the first argument.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager;
import com.alipay.secuprod.biz.service.gw.stockv50.request.StockDividendGWV50RequestPB;

final class StockDividendRunnable implements RpcRunnable {
    private StockDividendRunnable() {
    }

    /**
     * The byte is unused; it lets package classes construct this while the no-arg constructor
     * stays private.
     */
    StockDividendRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // Only args[0] is read; an empty array or another type throws here.
        StockDividendGWV50RequestPB requestPB = (StockDividendGWV50RequestPB) args[0];
        SecuIndividualInformationV50Manager manager = 
                RpcUtil.getRpcProxy(SecuIndividualInformationV50Manager.class);

        return manager.queryStockDividend(requestPB);
    }
}
