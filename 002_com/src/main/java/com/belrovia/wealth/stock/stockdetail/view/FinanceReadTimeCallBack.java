/*
 * Receives the outcome of a read-time update request for the finance card and only logs it.
 * Failure and exception go to the error log and success goes to the info log. No view state is
 * touched on any path.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.finscbff.common.readTime.ReadTimeResultPB;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class FinanceReadTimeCallBack implements ResponseCallBack {
    final AFWStockDetailFinanceView financeView;

    FinanceReadTimeCallBack(AFWStockDetailFinanceView aFWStockDetailFinanceView) {
        this.financeView = aFWStockDetailFinanceView;
    }

    public final void onFail(Object rpcResult) {
        // The failure payload is cast to ReadTimeResultPB, so passing any other type throws a
        // ClassCastException.
        LoggerFactory.getTraceLogger().error("AFWStockDetailFinanceView", "update_read_time: " + ((ReadTimeResultPB) rpcResult).toString());
    }

    public final void onException(Exception e, RpcTask task) {
        LoggerFactory.getTraceLogger().error("AFWStockDetailFinanceView", "update_read_time: " + e.toString());
    }

    public final void onSuccess(Object rpcResult) {
        LoggerFactory.getTraceLogger().info("AFWStockDetailFinanceView", "update_read_time success");
    }
}
