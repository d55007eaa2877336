/*
 * Runs the quotation-detail RPC for a beehive RPC task. Execute casts its first argument to
 * QutationDetailRequest, logs a start timestamp, and returns the result of
 * queryQuotationDetailByStockId on the QuotationManager proxy.
 */
package com.belrovia.wealth.stock;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.quotation.api.QuotationManager;
import com.alipay.secuprod.biz.service.gw.quotation.request.QutationDetailRequest;
import com.belrovia.wealth.stock.log.Logger;

final class QuotationDetailRunner implements RpcRunnable {
    private QuotationDetailRunner() {
    }

    QuotationDetailRunner(byte marker) {
        this();
    }

    public final Object execute(Object[] objArr) {
        Logger.logDebug("CodeRunner", "[stock]", "CodeRunner start" + System.currentTimeMillis());
        return RpcUtil.getRpcProxy(QuotationManager.class).queryQuotationDetailByStockId((QutationDetailRequest) objArr[0]);
    }
}
