/*
 * Handles the outcome of the base company-introduction request for the company-info view: success
 * wraps the BaseIntroductionGWV50ResultPB in an SDIntroductionSHModel, binds it and stores it in
 * the disk cache, while an exception or failure records the state and calls notifyIfEmpty.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.stockv50.result.BaseIntroductionGWV50ResultPB;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.stockdetail.model.SDIntroductionSHModel;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class IntroductionSHResponseCallback implements ResponseCallBack {

    final AFWStockDetailComInfoView comInfoView;

    IntroductionSHResponseCallback(AFWStockDetailComInfoView view) {
        this.comInfoView = view;
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
        this.comInfoView.requestState = 1;
        AFWStockDetailComInfoView.notifyIfEmpty(this.comInfoView);
    }

    @Override
    public final void onSuccess(Object response) {
        BaseIntroductionGWV50ResultPB resultPB = (BaseIntroductionGWV50ResultPB) response;

        this.comInfoView.requestState = 0;
        if (resultPB != null) {
            SDIntroductionSHModel introductionSHModel = new SDIntroductionSHModel(resultPB);

            this.comInfoView.bindInfos(introductionSHModel);

            StockDiskCacheManager stockDiskCacheManager = StockDiskCacheManager.INSTANCE;
            // The model is stored under the view's logTag, the same key the HK and US callbacks
            // use.
            stockDiskCacheManager.put(this.comInfoView.logTag, introductionSHModel);
        }

        StockDetailRpcLazyLoader.getInstance();
        // runIfNeeded receives the view's refreshTask, parent type and selection flag on every
        // success, including a null result; the value from getInstance is not used.
        StockDetailRpcLazyLoader.runIfNeeded(this.comInfoView.refreshTask, this.comInfoView.mParentType, this.comInfoView.isSelected);
    }

    @Override
    public final void onFail(Object response) {
        this.comInfoView.requestState = 2;
        AFWStockDetailComInfoView.notifyIfEmpty(this.comInfoView);
    }
}
