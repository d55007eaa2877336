package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.finscbff.trade.placingEntry.PlacingResultPB;
import com.alipay.finscbff.trade.placingEntry.TradePlacingEntry;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcUtil;

/**
 * Asks whether placing is offered; runs silently, without a loading view or a cache.
 */
public class PlacingEntryRpc {
    private static final String TAG = "PlacingEntryRpc";

    public void doPlacingEntryRpc(RpcSubscriber<PlacingResultPB> subscriber) {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = false;
        config.showWarn = false;
        config.cacheMode = CacheMode.NONE;
        config.loadingMode = LoadingMode.SILENT;
        config.cacheKey = TAG;
        config.cacheType = PlacingResultPB.class;
        RpcRunner.run(config, new RpcRunnable<PlacingResultPB>() {
            @Override
            public PlacingResultPB execute(Object... args) {
                return RpcUtil.getRpcProxy(TradePlacingEntry.class).check();
            }
        }, subscriber, new Object[]{null});
    }
}
