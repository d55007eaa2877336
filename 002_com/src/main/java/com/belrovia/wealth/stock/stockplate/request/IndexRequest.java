/*
 * Fetches stock index data for a page card via StockMarketManager.getStockIndex. Each send builds
 * a new MidPageCardRequest from the inherited card id, page id and params. IndexRunnable casts
 * args[0] back to that class, so createRequestData and the runnable must keep agreeing on the
 * type.
 */
package com.belrovia.wealth.stock.stockplate.request;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.market.api.StockMarketManager;
import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequest;

import java.util.Map;

public class IndexRequest extends BasePlateCellRequest {

    public IndexRequest(String cardId, String midPageId, Map params) {
        super(cardId, midPageId, params);
        this.tag = "IndexRequest";
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        return new RpcRunConfig();
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new IndexRunnable();
    }

    @Override
    public final Object createRequestData() {
        MidPageCardRequest request = new MidPageCardRequest();
        request.cardId = cardId;
        request.midPageId = midPageId;
        request.params = params;
        return request;
    }

    public static class IndexRunnable implements RpcRunnable<Object> {

        @Override
        public Object execute(Object[] args) {
            // IndexDescRequest sends the same request shape to the same service but calls
            // getMarketDesc instead.
            MidPageCardRequest request = (MidPageCardRequest) args[0];
            return RpcUtil.getRpcProxy(StockMarketManager.class).getStockIndex(request);
        }

    }

}
