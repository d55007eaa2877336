/*
 * Queries market trend data for one stock code through StockMarketTrend.query. The constructor
 * sets the start and end timestamps and the custom-interval flag. createRequestData copies them,
 * with the code, into a MarketTrendRequestPB. MarketTrendRunnable casts its first argument back to
 * that type before calling the service.
 */
package com.belrovia.wealth.stock.stockplate.request;

import com.alipay.finscbff.stock.marketTrend.MarketTrendRequestPB;
import com.alipay.finscbff.stock.marketTrend.StockMarketTrend;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

public class MarketTrendInfoRequest extends CellRequest {

    private String stockCode;
    private long startTimeStamp;
    private long endTimeStamp;
    private boolean customTimeInterval;


    public MarketTrendInfoRequest(String stockCode) {
        this.tag = "MarketTrendInfoRequest";
        this.stockCode = stockCode;
        // Nothing in this class changes these fields after construction, so every request it
        // builds sends -1 as both start and end, with customTimeInterval false.
        this.startTimeStamp = -1;
        this.endTimeStamp = -1;
        customTimeInterval = false;
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        return new RpcRunConfig();
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new MarketTrendRunnable();
    }

    @Override
    public final Object createRequestData() {
        MarketTrendRequestPB request = new MarketTrendRequestPB();
        request.stockCode = stockCode;
        request.startTimeStamp = startTimeStamp;
        request.endTimeStamp = endTimeStamp;
        request.customTimeInterval = customTimeInterval;
        return request;
    }

    public static class MarketTrendRunnable implements RpcRunnable<Object> {

        @Override
        public Object execute(Object[] args) {
            MarketTrendRequestPB request = (MarketTrendRequestPB) args[0];
            return RpcUtil.getRpcProxy(StockMarketTrend.class).query(request);
        }

    }

}
