/*
 * Calls StockInformation.queryIndividualShareInfoListV50 from an RpcRunnable with the request in
 * args[0]; its execute body matches ShareInfoListRunnable's.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50RequestPB;
import com.alipay.wealthbffweb.stock.information.StockInformation;

final class ShareInfoListRunnable2 implements RpcRunnable {
    private ShareInfoListRunnable2() {
    }

    /**
     * The byte parameter is unread; this constructor only forwards to the private one.
     */
    ShareInfoListRunnable2(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // Extra array elements are ignored; an empty array throws ArrayIndexOutOfBoundsException.
        IndividualShareInfoListGWV50RequestPB requestPB = (IndividualShareInfoListGWV50RequestPB) args[0];
        StockInformation manager = 
                RpcUtil.getRpcProxy(StockInformation.class);

        return manager.queryIndividualShareInfoListV50(requestPB);
    }
}
