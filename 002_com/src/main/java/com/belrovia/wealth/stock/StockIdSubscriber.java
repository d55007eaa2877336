/*
 * Handles the stock-id lookup result. On a successful response with a non-empty stockId, it stores
 * the id in the caller's bundle under stockId and opens stock detail through the router. The start
 * and network-exception callbacks are overridden with empty bodies, so nothing runs for them here.
 */
package com.belrovia.wealth.stock;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.wealthbffweb.stock.stockid.StockIdResponse;

final class StockIdSubscriber extends RpcSubscriber {
    final StockRouter router;
    final Bundle extras;

    StockIdSubscriber(StockRouter router, Object obj, Bundle extras) {
        super(obj);
        this.router = router;
        this.extras = extras;
    }

    protected final void onSuccess(Object obj) {
        StockIdResponse stockIdResponse = (StockIdResponse) obj;
        if (stockIdResponse != null && stockIdResponse.success && stockIdResponse.stockId != null && !TextUtils.isEmpty(stockIdResponse.stockId)) {
            extras.putString("stockId", stockIdResponse.stockId);
            router.startStockDetail(extras);
        }
    }

    @Override
    public final void onFinishStart() {
    }

    @Override
    public final void onNetworkException(Exception e, RpcTask rpcTask) {
    }

}
