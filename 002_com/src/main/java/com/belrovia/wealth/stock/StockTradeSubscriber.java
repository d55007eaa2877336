/*
 * RPC subscriber bound to a StockTradeLauncher; exceptions go straight to the base class handling,
 * and the other callbacks keep the base behavior.
 */
package com.belrovia.wealth.stock;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;

final class StockTradeSubscriber extends RpcSubscriber {
    final StockTradeLauncher launcher;

    StockTradeSubscriber(StockTradeLauncher launcher) {
        this.launcher = launcher;
    }

    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
    }
}
