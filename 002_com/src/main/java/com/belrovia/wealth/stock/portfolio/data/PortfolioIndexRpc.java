package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.finscbff.portfolio.portfolioIndex.PortfolioIndexResultPB;
import com.alipay.finscbff.portfolio.portfolioIndex.PortfolioPortfolioIndex;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcUtil;

/**
 * Queries the market indexes shown over the portfolio; runs silently, without a cache (the
 * presenter keeps its own).
 */
public class PortfolioIndexRpc {
    private static final String TAG = "PortfolioIndexRpc";

    public void doPortfolioNewsRpc(RpcSubscriber<PortfolioIndexResultPB> subscriber) {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = false;
        config.showWarn = false;
        config.cacheMode = CacheMode.NONE;
        config.loadingMode = LoadingMode.SILENT;
        config.cacheKey = TAG;
        config.cacheType = PortfolioIndexResultPB.class;
        RpcRunner.run(config, new RpcRunnable<PortfolioIndexResultPB>() {
            @Override
            public PortfolioIndexResultPB execute(Object... args) {
                return RpcUtil.getRpcProxy(PortfolioPortfolioIndex.class).queryIndex();
            }
        }, subscriber, new Object[]{null});
    }
}
