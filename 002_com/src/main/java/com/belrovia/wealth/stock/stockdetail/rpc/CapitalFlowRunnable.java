/*
 * Wraps the queryStockCapitalFlow call on SecuIndividualInformationV50Manager as an RpcRunnable,
 * taking its request from the first argument.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager;
import com.alipay.secuprod.biz.service.gw.stockv50.request.QuotationStockCapitalFlowV50RequestPB;

final class CapitalFlowRunnable implements RpcRunnable {
    private CapitalFlowRunnable() {
    }

    /**
     * The byte parameter is unused; it lets classes in this package reach the private constructor.
     */
    CapitalFlowRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // A null args[0] passes the cast and reaches the call; an empty array throws.
        QuotationStockCapitalFlowV50RequestPB requestPB = (QuotationStockCapitalFlowV50RequestPB) args[0];
        SecuIndividualInformationV50Manager manager = 
                RpcUtil.getRpcProxy(SecuIndividualInformationV50Manager.class);

        return manager.queryStockCapitalFlow(requestPB);
    }
}
