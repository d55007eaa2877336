/*
 * Bridges the whitelist verify RPC back into BottomPresenterImpl and holds the presenter instance
 * for the static handler.
 */
package com.belrovia.wealth.stock.stockdetail.framework.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.finscbff.trade.whitelist.VerifyResultPB;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

/**
 * Passes the verify RPC result to BottomPresenterImpl.handleWhiteListResult; an exception or failure is
 * only logged.
 */
final class VerifyResultCallback implements ResponseCallBack {
    final BottomPresenterImpl presenter;

    VerifyResultCallback(BottomPresenterImpl bottomPresenterImpl) {
        this.presenter = bottomPresenterImpl;
    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        Logger.logError("BottomPresenterImpl", "[stock]", exception.toString());
    }

    @Override
    public final void onSuccess(Object obj) {
        // handleWhiteListResult is static, so the presenter is passed explicitly together with the
        // result cast to VerifyResultPB. A result of another type raises ClassCastException.
        BottomPresenterImpl.handleWhiteListResult(presenter, (VerifyResultPB) obj);
    }

    @Override
    public final void onFail(Object obj) {
        Logger.logError("BottomPresenterImpl", "[stock]", ((VerifyResultPB) obj).toString());
    }
}
