/*
 * Bridges the option-check RPC back into BottomPresenterImpl and holds the presenter instance that
 * the static handler needs.
 */
package com.belrovia.wealth.stock.stockdetail.framework.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.asset.result.v2.ProdOptionalDataCheckResult;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

/**
 * Passes the option-check RPC result to BottomPresenterImpl.handleOptionCheckResult; an exception or
 * failure is only logged.
 */
final class OptionCheckCallback implements ResponseCallBack {
    /**
     * This is passed on success because handleOptionCheckResult is static and takes the presenter
     * as an argument.
     */
    final BottomPresenterImpl presenter;

    OptionCheckCallback(BottomPresenterImpl bottomPresenterImpl) {
        this.presenter = bottomPresenterImpl;
    }

    public final void onException(Exception exception, RpcTask rpcTask) {
        Logger.logError("BottomPresenterImpl", "[stock]", "option check exception: " + exception.toString());
    }

    public final void onSuccess(Object obj) {
        // The result is cast to ProdOptionalDataCheckResult, so a result of any other type raises
        // ClassCastException here.
        BottomPresenterImpl.handleOptionCheckResult(presenter, (ProdOptionalDataCheckResult) obj);
    }

    public final void onFail(Object obj) {
        Logger.logError("BottomPresenterImpl", "[stock]", "option check fail: " + ((ProdOptionalDataCheckResult) obj).toString());
    }
}
