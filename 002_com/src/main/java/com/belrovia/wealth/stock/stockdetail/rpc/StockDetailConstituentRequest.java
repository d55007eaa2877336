/*
 * Builds the mid-page card RPC that fetches one card for a stock, sending the card id, the
 * mid-page id and parameters taken from the stock details object. The stock details must be
 * non-null at construction, because the constructor reads its stock code for the group name. Its
 * code and market are read again each time the config and the request are built.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.information.result.AntWealthIndividualShareInfoListGWResult;
import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequest;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

import java.util.HashMap;
import java.util.Map;

public class StockDetailConstituentRequest extends CellRequest {

    private StockDetailsDataBase stockDetails;
    private String midPageId;
    private String cardId;

    public StockDetailConstituentRequest(StockDetailsDataBase stockDetails, String midPageId, String cardId) {
        tag = "StockDetailImportantNewsRequest";
        this.stockDetails = stockDetails;
        this.midPageId = midPageId;
        this.cardId = cardId;
        setGroupName(this.stockDetails.stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        // Per-stock key, so code C gives stockdetail_importantnews_cache_key_C.
        config.cacheKey = "stockdetail_importantnews_cache_key_" + stockDetails.stockCode;
        config.cacheType = AntWealthIndividualShareInfoListGWResult.class;
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;

        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new StockIndexComponentRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        MidPageCardRequest request = new MidPageCardRequest();
        request.cardId = this.cardId;
        request.midPageId = this.midPageId;

        // params carries the market under "market" and the stock code under "subPlateMRISymbol". A
        // new map is built from the held stockDetails on each call, so changes to its fields show
        // up in the next request.
        Map<String, String> params = new HashMap<String, String>();
        params.put("market", this.stockDetails.stockMarket);
        params.put("subPlateMRISymbol", this.stockDetails.stockCode);
        request.params = params;

        return request;
    }
}
