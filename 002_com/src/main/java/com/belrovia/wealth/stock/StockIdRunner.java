/*
 * Runs the stock-id lookup for a beehive RPC task. The first argument is cast to StockIdResquest
 * and passed to getStockIdBySymbol on the StockSearchId proxy, whose result is returned.
 */
package com.belrovia.wealth.stock;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.stockid.StockIdResquest;
import com.alipay.wealthbffweb.stock.stockid.StockSearchId;

final class StockIdRunner implements RpcRunnable {
    private StockIdRunner() {
    }

    StockIdRunner(byte marker) {
        this();
    }

    public final Object execute(Object[] objArr) {
        return RpcUtil.getRpcProxy(StockSearchId.class).getStockIdBySymbol((StockIdResquest) objArr[0]);
    }
}
