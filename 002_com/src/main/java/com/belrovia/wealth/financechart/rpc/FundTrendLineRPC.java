/*
 * Fetches a fund's profit trend map through the beehive RPC runner and forwards the outcome to a
 * ChartRPCSubscriber. requestFundTrendData builds the request, wraps the caller's subscriber in an
 * RpcSubscriber adapter, and hands both with a run config to RpcRunner, which invokes InRunnable
 * to call the gateway proxy. Only exception, failure and success are forwarded; the other
 * ChartRPCSubscriber hooks are not called from here.
 */
package com.belrovia.wealth.financechart.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.fund.api.FundMarketManager;
import com.alipay.secuprod.biz.service.gw.fund.request.FundProfitTrendMapRequest;
import com.alipay.secuprod.biz.service.gw.fund.result.FundProfitTrendMapResult;

public class FundTrendLineRPC {
    public void requestFundTrendData(String fundCode, final ChartRPCSubscriber subscriber) {
        RpcSubscriber<FundProfitTrendMapResult> subscriber1 = new RpcSubscriber<FundProfitTrendMapResult>() {
            @Override
            protected void onException(Exception exception, RpcTask rpcTask) {
                // The framework's own handling runs first; a null caller subscriber means the
                // outcome is simply dropped.
                super.onException(exception, rpcTask);
                if (subscriber != null) {
                    subscriber.onException(exception);
                }
            }

            @Override
            protected void onFail(FundProfitTrendMapResult fundProfitTrendMapResult) {
                super.onFail(fundProfitTrendMapResult);
                if (subscriber != null) {
                    subscriber.onFail(fundProfitTrendMapResult);
                }
            }

            // Unlike the exception and failure overrides, success skips the superclass call and
            // goes straight to the caller.
            @Override
            protected void onSuccess(FundProfitTrendMapResult fundProfitTrendMapResult) {
                if (subscriber != null) {
                    subscriber.onSuccess(fundProfitTrendMapResult);
                }
            }
        };
        FundProfitTrendMapRequest request1 = new FundProfitTrendMapRequest();
        request1.fundCode = fundCode;
        RpcRunConfig config = new RpcRunConfig();
        // Network errors and warnings are left for the framework to show, no flow tip appears on
        // empty results, and loading mode is UNAWARE.
        config.showNetError = true;
        config.showWarn = true;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        RpcRunner.run(config, new InRunnable(), subscriber1, request1);
    }

    static class InRunnable implements RpcRunnable<FundProfitTrendMapResult> {
        @Override
        public FundProfitTrendMapResult execute(Object... objects) {
            // RpcRunner passes the request given to run as the first argument; the cast fails if
            // anything else is passed.
            FundProfitTrendMapRequest request = (FundProfitTrendMapRequest) objects[0];
            FundMarketManager fundMarketManager = RpcUtil.getRpcProxy(FundMarketManager.class);
            return fundMarketManager.queryFundProfitTrendMap(request);
        }
    }
}
