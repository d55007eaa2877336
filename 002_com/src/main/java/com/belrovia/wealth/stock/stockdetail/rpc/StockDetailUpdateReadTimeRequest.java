/*
 * Sends a stock code, an info type and a timestamp as a ReadTimeRequestPB on the STOCK_DETAIL_LIST
 * channel, run by ReadStatusRunnable. The constructor tags the request and groups it under the
 * stock code. The config is silent and UNAWARE, and uses CacheMode.NONE with a ReadTimeResultPB
 * key per stock.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.common.readTime.ReadTimeRequestPB;
import com.alipay.finscbff.common.readTime.ReadTimeResultPB;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 股票详情-更新时间-时间线标示界面
 * 
 */
public class StockDetailUpdateReadTimeRequest extends CellRequest {

    private String stockCode;

    private String infoType;

    /**
     * Kept as a primitive long and sent unchanged; its unit is whatever the caller passes.
     */
    private long timestamp;

    public StockDetailUpdateReadTimeRequest(String stockCode, String infoType, long timestamp) {
        this.tag = "StockDetailUpdateReadTimeRequest";
        this.stockCode = stockCode;
        this.infoType = infoType;
        this.timestamp = timestamp;
        this.setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        // The key uses only the stock code, so read-time results for different info types of one
        // stock get the same key.
        config.cacheKey = "StockDetailUpdateReadTimeRequest_" + stockCode;
        config.cacheType = ReadTimeResultPB.class;
        config.cacheMode = CacheMode.NONE;
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new ReadStatusRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        ReadTimeRequestPB request = new ReadTimeRequestPB();
        request.stockCode = stockCode;
        request.infoType = infoType;
        request.timestamp = timestamp;
        request.channel = "STOCK_DETAIL_LIST";
        return request;
    }
}
