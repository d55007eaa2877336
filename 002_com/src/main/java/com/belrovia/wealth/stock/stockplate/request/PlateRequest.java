/*
 * Fetches plate ranking data for a page card from
 * QuotationPlateRankingManager.queryQuotationPlateRanking. On each send the inherited card id,
 * page id and params go into a new MidPageCardRequest. PlateRunnable casts args[0] back to that
 * class before the call.
 */
package com.belrovia.wealth.stock.stockplate.request;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequest;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.api.QuotationPlateRankingManager;

import java.util.Map;

public class PlateRequest extends BasePlateCellRequest {

    public PlateRequest(String cardId, String midPageId, Map params) {
        super(cardId, midPageId, params);
        this.tag = "MarketTrendInfoRequest";
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        return new RpcRunConfig();
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new PlateRunnable();
    }

    @Override
    public final Object createRequestData() {
        MidPageCardRequest request = new MidPageCardRequest();
        request.cardId = cardId;
        request.midPageId = midPageId;
        request.params = params;
        return request;
    }

    public static class PlateRunnable implements RpcRunnable<Object> {

        @Override
        public Object execute(Object[] args) {
            MidPageCardRequest request = (MidPageCardRequest) args[0];
            // RankingRequest uses the same service and the same request shape but calls
            // queryRankingData; only the method called here tells the two apart.
            return RpcUtil.getRpcProxy(QuotationPlateRankingManager.class)
                    .queryQuotationPlateRanking(request);
        }

    }

}
