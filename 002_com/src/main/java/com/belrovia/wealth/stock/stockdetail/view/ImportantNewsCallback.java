/*
 * Response callback tied to the important-news view; its success, failure and exception handlers
 * all have empty bodies, so any RPC outcome delivered here leaves the view unchanged.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class ImportantNewsCallback implements ResponseCallBack {
    final AFWStockDetailImportantNewsView view;

    ImportantNewsCallback(AFWStockDetailImportantNewsView afwstockdetailimportantnewsview) {
        view = afwstockdetailimportantnewsview;
    }

    @Override
    public final void onException(Exception paramException, RpcTask paramRpcTask) {
    }

    @Override
    public final void onSuccess(Object paramObject) {
    }

    @Override
    public final void onFail(Object object) {
    }
}
