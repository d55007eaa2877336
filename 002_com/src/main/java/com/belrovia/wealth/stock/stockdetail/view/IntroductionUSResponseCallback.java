/*
 * Handles the outcome of the US introduction request for the company-info view: success sets
 * requestState to 0, wraps a non-null UsBaseIntroductionGWV50ResultPB in an SDIntroductionUSModel,
 * binds it, caches it under logTag and then calls runIfNeeded; an exception sets 1 and a failure
 * sets 2, each followed by notifyIfEmpty.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.stockv50.result.UsBaseIntroductionGWV50ResultPB;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.stockdetail.model.SDIntroductionUSModel;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class IntroductionUSResponseCallback implements ResponseCallBack {

    final AFWStockDetailComInfoView comInfoView;

    IntroductionUSResponseCallback(AFWStockDetailComInfoView view) {
        this.comInfoView = view;
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
        this.comInfoView.requestState = 1;
        AFWStockDetailComInfoView.notifyIfEmpty(this.comInfoView);
    }

    @Override
    public final void onSuccess(Object response) {
        UsBaseIntroductionGWV50ResultPB resultPB = (UsBaseIntroductionGWV50ResultPB) response;

        this.comInfoView.requestState = 0;
        if (resultPB != null) {
            // Binding comes before the cache write, so the view shows the new model first; a null
            // response skips both steps.
            SDIntroductionUSModel introductionUSModel = new SDIntroductionUSModel(resultPB);

            this.comInfoView.bindInfos(introductionUSModel);

            StockDiskCacheManager stockDiskCacheManager = StockDiskCacheManager.INSTANCE;
            stockDiskCacheManager.put(this.comInfoView.logTag, introductionUSModel);
        }

        StockDetailRpcLazyLoader.getInstance();
        StockDetailRpcLazyLoader.runIfNeeded(this.comInfoView.refreshTask, this.comInfoView.mParentType, this.comInfoView.isSelected);
    }

    /**
     * The response object passed here is not read; only the state code differs from onException.
     */
    @Override
    public final void onFail(Object response) {
        this.comInfoView.requestState = 2;
        AFWStockDetailComInfoView.notifyIfEmpty(this.comInfoView);
    }
}
