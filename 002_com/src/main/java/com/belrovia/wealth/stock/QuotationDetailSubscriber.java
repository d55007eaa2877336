/*
 * Receives the quotation-detail RPC result. When the result carries both a stock code and a market
 * short code, it writes them into the caller's bundle as symbol and market and asks the
 * StockRouter to open the stock detail page. Exceptions and failures are passed to the base class
 * and only logged here.
 */
package com.belrovia.wealth.stock;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationDetailResult;
import com.belrovia.wealth.stock.log.Logger;

final class QuotationDetailSubscriber extends RpcSubscriber {
    final Bundle extras;
    final StockRouter router;

    QuotationDetailSubscriber(StockRouter router, Object obj, Bundle bundle) {
        super(obj);
        this.router = router;
        this.extras = bundle;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        Logger.logDebug("detailWithNoCode", "[stock]", "rcp onException");
    }

    @Override
    protected final void onFail(Object obj) {
        super.onFail((QuotationDetailResult) obj);
        Logger.logDebug("detailWithNoCode", "[stock]", "rcp onFail");
    }

    protected final void onSuccess(Object obj) {
        QuotationDetailResult quotationDetailResult = (QuotationDetailResult) obj;
        Logger.logDebug("CodeRunner", "[stock]", "CodeRunner onSuccess" + System.currentTimeMillis());
        // Nothing opens unless the result is non-null, marked successful and both codes are
        // non-empty; any other result ends without a log or a callback.
        if (quotationDetailResult != null && quotationDetailResult.success && !TextUtils.isEmpty(quotationDetailResult.quotationInfo.stockCode) && !TextUtils.isEmpty(quotationDetailResult.quotationInfo.marketShortCode)) {
            // Writes into the same bundle object given at construction, so the caller's bundle
            // gains these keys.
            extras.putString("symbol", quotationDetailResult.quotationInfo.stockCode);
            extras.putString("market", quotationDetailResult.quotationInfo.marketShortCode);

            router.startStockDetail(extras);
        }
    }
}
