/*
 * Handles the RPC reply to an apply request from the trade fragment. A success result is cast to
 * StockProfileApplyResult, handed to the base class, then passed with the fragment to
 * TradeH5Fragment.onStockBindResult. An exception gets only the base handling.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.wealthbffweb.stock.profile.StockProfileApplyResult;

final class TradeH5ApplySubscriber extends RpcSubscriber {
    final TradeH5Fragment fragment;

    TradeH5ApplySubscriber(TradeH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
    }

    @Override
    protected final void onSuccess(Object obj) {
        StockProfileApplyResult stockProfileApplyResult = (StockProfileApplyResult) obj;
        super.onSuccess(stockProfileApplyResult);
        TradeH5Fragment.onStockBindResult(this.fragment, stockProfileApplyResult);
    }
}
