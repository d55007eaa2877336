/*
 * Wraps StockInformation.updateUserIndividualShareInfoReadStatus as an RpcRunnable, sending the
 * IndividualRedPointAccessRequestPB in args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.information.IndividualRedPointAccessRequestPB;
import com.alipay.wealthbffweb.stock.information.StockInformation;

final class RedPointAccessRunnable implements RpcRunnable {
    private RedPointAccessRunnable() {
    }

    /**
     * Package-private route to the private constructor; the byte argument carries no value.
     */
    RedPointAccessRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        IndividualRedPointAccessRequestPB requestPB = (IndividualRedPointAccessRequestPB) args[0];
        // Fetched fresh from RpcUtil on every execute rather than cached in a field.
        StockInformation stockInformation = RpcUtil.getRpcProxy(StockInformation.class);

        return stockInformation.updateUserIndividualShareInfoReadStatus(requestPB);
    }
}
