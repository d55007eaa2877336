/*
 * Asks for the share-link parameters of a stock in a given scene, sent as a PStockUrlRequest
 * through SharingUrlRunnable. The run config is silent and UNAWARE, and caches PSharingUrlResult
 * under a key made from the stock id only.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.cnspush.request.PStockUrlRequest;
import com.alipay.secuprod.biz.service.gw.cnspush.result.PSharingUrlResult;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * request类：查询股票主动分享链接参数
 */
public class StockDetailGetStockSharedLinkRequest extends CellRequest {

    private String stockId;

    private String scene;

    /**
     * Leaves stockId and scene null; Java string concatenation then makes the cache key end in the
     * text null, and the request sends null fields.
     */
    public StockDetailGetStockSharedLinkRequest() {
    }

    public StockDetailGetStockSharedLinkRequest(String stockId, String scene) {
        this.stockId = stockId;
        this.scene = scene;
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        // The scene is not part of the key, so two scenes for one stock id share a cache entry.
        config.cacheKey = "stockdetail_share_url_cache_key_" + stockId;
        config.cacheType = PSharingUrlResult.class;
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new SharingUrlRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        PStockUrlRequest request = new PStockUrlRequest();
        request.stockId = stockId;
        request.scene = scene;
        return request;
    }

}
