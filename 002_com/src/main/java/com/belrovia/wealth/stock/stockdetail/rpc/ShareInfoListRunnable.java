/*
 * Runs StockInformation.queryIndividualShareInfoListV50 as an RpcRunnable, with an
 * IndividualShareInfoListGWV50RequestPB taken from args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50RequestPB;
import com.alipay.wealthbffweb.stock.information.StockInformation;

final class ShareInfoListRunnable implements RpcRunnable {
    private ShareInfoListRunnable() {
    }

    /**
     * The byte is discarded; this overload only forwards to the private constructor.
     */
    ShareInfoListRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // A wrong type in args[0] throws ClassCastException; a null passes through to the query.
        IndividualShareInfoListGWV50RequestPB requestPB = (IndividualShareInfoListGWV50RequestPB) args[0];
        StockInformation stockInformation = RpcUtil.getRpcProxy(StockInformation.class);

        return stockInformation.queryIndividualShareInfoListV50(requestPB);
    }
}
