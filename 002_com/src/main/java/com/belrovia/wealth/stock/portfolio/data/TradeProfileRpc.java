/*
 * Starts the two TradeProfile queries through RpcRunner and delivers the results to the caller's
 * subscriber. Both show network errors and warnings and use a loading mode the caller chooses.
 * Trade data is served cache-then-RPC, while the trade URL is fetched with no cache. Both configs
 * use TAG as the cache key, each with its own response class.
 */
package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.finscbff.trade.profile.TradeUrlResponsePB;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;

public class TradeProfileRpc {
    private static final String TAG = "TradeProfileRpc";

    public void doQueryTradeDataRpc(RpcSubscriber<PortfolioTradeResponsePB> subscriber,
                                     LoadingMode loadingMode) {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        config.cacheMode = CacheMode.CACHE_AND_RPC;
        config.loadingMode = loadingMode;
        config.cacheKey = TAG;
        config.cacheType = PortfolioTradeResponsePB.class;

        QueryTradeDataRunnable runnable = new QueryTradeDataRunnable();
        // The single null argument fills the varargs slot; QueryTradeDataRunnable never reads it.
        RpcRunner.run(config, runnable, subscriber, new Object[]{null});
    }

    public void doQueryTradeUrlRpc(RpcSubscriber<TradeUrlResponsePB> subscriber, LoadingMode loadingMode) {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        config.loadingMode = loadingMode;
        config.cacheKey = TAG;
        // CacheMode.NONE means the shared cacheKey has no effect on this query.
        config.cacheMode = CacheMode.NONE;
        config.cacheType = TradeUrlResponsePB.class;

        QueryTradeUrlRunnable runnable = new QueryTradeUrlRunnable();
        RpcRunner.run(config, runnable, subscriber, new Object[]{null});
    }
}
