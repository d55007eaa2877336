/*
 * Runs the stock profile RPC for a beehive RPC task: execute reads no request from its arguments
 * and returns the result of apply on the StockProfile proxy. The runner keeps the
 * StockTradeLauncher it was made for.
 */
package com.belrovia.wealth.stock;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.profile.StockProfile;

final class StockProfileRunner implements RpcRunnable {
    final StockTradeLauncher launcher;

    private StockProfileRunner(StockTradeLauncher launcher) {
        this.launcher = launcher;
    }

    StockProfileRunner(StockTradeLauncher launcher, byte marker) {
        this(launcher);
    }

    public final Object execute(Object[] objArr)

    {
        return RpcUtil.getRpcProxy(StockProfile.class).apply();
    }
}
