/*
 * Wraps StockIndexInfo.queryCompany as an RpcRunnable that reads its IndexInfoCompanyRequestPB
 * from args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.stock.indexInfo.IndexInfoCompanyRequestPB;
import com.alipay.finscbff.stock.indexInfo.StockIndexInfo;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

final class IndexCompanyRunnable implements RpcRunnable {
    private IndexCompanyRunnable() {
    }

    /**
     * This package-private overload is the only constructor callable from outside the class; the
     * byte is not read.
     */
    IndexCompanyRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // Any further array elements are ignored; a null first element is passed through.
        IndexInfoCompanyRequestPB requestPB = (IndexInfoCompanyRequestPB)args[0];
        StockIndexInfo manager = 
                RpcUtil.getRpcProxy(StockIndexInfo.class);

        return manager.queryCompany(requestPB);
    }
}
