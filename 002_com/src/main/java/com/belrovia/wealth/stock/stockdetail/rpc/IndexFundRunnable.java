/*
 * Calls FinanceIndexFund.queryIndexFund from an RpcRunnable, using the IndexFundRequestPB in
 * args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.finance.indexFund.FinanceIndexFund;
import com.alipay.finscbff.finance.indexFund.IndexFundRequestPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

final class IndexFundRunnable implements RpcRunnable {
    private IndexFundRunnable() {
    }

    IndexFundRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // An empty args array throws ArrayIndexOutOfBoundsException; a different type throws
        // ClassCastException.
        IndexFundRequestPB requestPB = (IndexFundRequestPB)args[0];
        FinanceIndexFund manager = 
                RpcUtil.getRpcProxy(FinanceIndexFund.class);

        // The fund query's reply is the return value, untouched.
        return manager.queryIndexFund(requestPB);
    }
}
