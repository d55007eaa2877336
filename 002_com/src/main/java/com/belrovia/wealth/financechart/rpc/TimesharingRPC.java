/*
 * Sends two kinds of quote requests through RpcRunner and relays the results to a
 * ChartRPCSubscriber: a trend query keyed by stock code, and an intraday list requested in the
 * five-day format. Each public method builds an anonymous RpcSubscriber that forwards success,
 * failure and exceptions to the caller's subscriber only when that subscriber is non-null. It then
 * fills a request object, sets up the same run config, and hands a static RpcRunnable to
 * RpcRunner.run. The request is passed as the trailing argument and reaches the runnable as
 * args[0]. On five-day success the list is copied and its pipe-separated fields are cut down in
 * place before delivery.
 */
package com.belrovia.wealth.financechart.rpc;

import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.api.QuotationManager;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.IntradayPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.IntradayRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.stockTrends.StockStockTrends;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendRequest;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;

import java.util.ArrayList;
import java.util.List;

public class TimesharingRPC {
    public void requestTimesharingData(String stockCode, String market, ChartRPCSubscriber subscriber) {
        // The success handler forwards the response unchanged, while onFail and onException first
        // run the base RpcSubscriber handling and then notify the subscriber.
        RpcSubscriber rpcCallback = new RpcSubscriber<StockTrendResponse>() {
            @Override
            protected void onSuccess(StockTrendResponse result) {
                if (subscriber != null)
                    subscriber.onSuccess(result);
            }

            @Override
            protected void onFail(StockTrendResponse result) {
                super.onFail(result);
                if (subscriber != null)
                    subscriber.onFail(result);
            }

            @Override
            protected void onException(Exception exception, RpcTask rpcTask) {
                super.onException(exception, rpcTask);
                if (subscriber != null)
                    subscriber.onException(exception);
            }
        };

        StockTrendRequest request = new StockTrendRequest();
        // Only the stock code is placed on the request.
        request.stockCode = stockCode;

        RpcRunConfig rpcConfig = new RpcRunConfig();
        // Network errors and warnings are shown by the framework, no tip appears for empty
        // results, and loading mode is UNAWARE.
        rpcConfig.showNetError = true;
        rpcConfig.showWarn = true;
        rpcConfig.showFlowTipOnEmpty = false;
        rpcConfig.loadingMode = LoadingMode.UNAWARE;

        InRunnable runnable = new InRunnable();
        RpcRunner.run(rpcConfig, runnable, rpcCallback, request);

    }


    public void requestFiveDaysTimesharingData(String stockCode, String timeUnit, int offset, ChartRPCSubscriber subscriber) {
        RpcSubscriber<IntradaysResultPB> rpcCallback = new RpcSubscriber<IntradaysResultPB>() {
            @Override
            protected void onSuccess(IntradaysResultPB result) {
                // The transform runs only when a subscriber exists, so with no subscriber the
                // result is left untouched.
                if (subscriber != null) {
                    // Only the list is replaced by an ArrayList copy; the IntradayPB elements are
                    // the same objects and transFivedayData rewrites them in place.
                    result.intradays = new ArrayList<>(result.intradays);
                    transFivedayData(result);
                    subscriber.onSuccess(result);
                }
            }

            @Override
            protected void onFail(IntradaysResultPB result) {
                super.onFail(result);
                if (subscriber != null)
                    subscriber.onFail(result);
            }

            @Override
            protected void onException(Exception exception, RpcTask rpcTask) {
                super.onException(exception, rpcTask);
                if (subscriber != null)
                    subscriber.onException(exception);
            }
        };

        IntradayRequestPB request = new IntradayRequestPB();
        request.symbol = stockCode;
        request.time = "";
        request.timeUnit = timeUnit;
        request.offset = offset;
        request.format = 2;//2 为5日分时的数据格式



        RpcRunConfig rpcConfig = new RpcRunConfig();
        rpcConfig.showNetError = true;
        rpcConfig.showWarn = true;
        rpcConfig.showFlowTipOnEmpty = false;
        rpcConfig.loadingMode = LoadingMode.UNAWARE;
        InRunnable2 runnable = new InRunnable2();
        RpcRunner.run(rpcConfig, runnable, rpcCallback, request);
    }


    /**
     * Keeps one segment of each pipe-separated field: segment 1 for lastClose, avgPrice and price,
     * and segment 0 for currentAmount and currentVolume, so a price of "x|y" becomes "y".
     */
    static void transFivedayData(IntradaysResultPB intradaysPB) {

        if (intradaysPB != null) {
            intradaysPB.lastClose = splitAndGet(intradaysPB.lastClose, 1);
            for (IntradayPB intradayPB : intradaysPB.intradays) {
                intradayPB.avgPrice = splitAndGet(intradayPB.avgPrice, 1);
                intradayPB.price = splitAndGet(intradayPB.price, 1);
                intradayPB.currentAmount = splitAndGet(intradayPB.currentAmount, 0);
                intradayPB.currentVolume = splitAndGet(intradayPB.currentVolume, 0);
            }
        }
    }

    /**
     * The pipe is escaped because String.split takes a regex. The method returns the segment at
     * index if it exists, and otherwise src unchanged, including null or empty. For example, "p|q"
     * with index 1 gives "q", and "p" gives "p". Because split drops trailing empty strings, "p|"
     * with index 1 also returns "p|".
     */
    private static String splitAndGet(String src, int index) {
        if (!TextUtils.isEmpty(src)) {
            String[] array = src.split("\\|");
            if (array.length > index) {
                return array[index];
            }
        }
        return src;
    }

    /**
     * Runs on the RPC side: it casts args[0] back to the request type and calls listIntradays on
     * the proxy obtained from RpcUtil.
     */
    static class InRunnable2 implements RpcRunnable<IntradaysResultPB> {
        @Override
        public IntradaysResultPB execute(Object... args) {
            IntradayRequestPB requestPB = (IntradayRequestPB) args[0];
            return RpcUtil.getRpcProxy(QuotationManager.class).listIntradays(requestPB);
        }
    }

    /**
     * Same pattern as InRunnable2, calling query on the trend service proxy.
     */
    static class InRunnable implements RpcRunnable<StockTrendResponse> {
        @Override
        public StockTrendResponse execute(Object... args) {
            StockTrendRequest requestPB = (StockTrendRequest) args[0];
            return RpcUtil.getRpcProxy(StockStockTrends.class).query(requestPB);
        }
    }

}
