package com.alipay.android.widgets.asset;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthAnalysisResult;

/**
 * Loads the wealth analysis of AssetAnalyzeActivity by RPC. start's arguments (an action such as
 * "refresh") only go to the log. With needLoad, nothing is on screen yet, so a loading dialog shows
 * and cancelling it closes the screen; otherwise the load runs silently behind the cached result.
 * A result whose success flag is false is a failure and is not shown.
 */
public class AnalyzeLoader extends RpcRunner<WealthAnalysisResult> {
    public AnalyzeLoader(AssetAnalyzeActivity activity, boolean needLoad) {
        super(createConfig(needLoad), new AnalyzeRpcRunnable(), new AnalyzeRpcSubscriber(activity),
            new CommonResultProcessor<WealthAnalysisResult>());
    }

    private static RpcRunConfig createConfig(boolean needLoad) {
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = needLoad ? LoadingMode.CANCELABLE_EXIT_LOADING : LoadingMode.SILENT;
        return config;
    }
}
