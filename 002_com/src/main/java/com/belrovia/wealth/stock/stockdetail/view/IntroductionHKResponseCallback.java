/*
 * Receives the result of the HK company-introduction request for the company-info view: it records
 * a request state, binds and caches the result on success, and on an exception or failure calls
 * the view's notifyIfEmpty.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.stockv50.result.HkBaseIntroductionGWV50ResultPB;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.stockdetail.model.SDIntroductionHKModel;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class IntroductionHKResponseCallback implements ResponseCallBack {

    final AFWStockDetailComInfoView comInfoView;

    IntroductionHKResponseCallback(AFWStockDetailComInfoView view) {
        this.comInfoView = view;
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
        // requestState codes across these callbacks are 0 for success, 1 for an exception and 2
        // for a failure; the state is set before notifyIfEmpty, so that call sees the new value.
        this.comInfoView.requestState = 1;
        AFWStockDetailComInfoView.notifyIfEmpty(this.comInfoView);
    }

    @Override
    public final void onSuccess(Object response) {
        HkBaseIntroductionGWV50ResultPB resultPB = (HkBaseIntroductionGWV50ResultPB) response;

        // The state becomes 0 even when resultPB is null; nothing is then bound or cached, but
        // runIfNeeded below still runs.
        this.comInfoView.requestState = 0;
        if (resultPB != null) {
            SDIntroductionHKModel introductionHKModel = new SDIntroductionHKModel(resultPB);

            this.comInfoView.bindInfos(introductionHKModel);

            StockDiskCacheManager stockDiskCacheManager = StockDiskCacheManager.INSTANCE;
            stockDiskCacheManager.put(this.comInfoView.logTag, introductionHKModel);
        }

        StockDetailRpcLazyLoader.getInstance();
        StockDetailRpcLazyLoader.runIfNeeded(this.comInfoView.refreshTask, this.comInfoView.mParentType, this.comInfoView.isSelected);
    }

    @Override
    public final void onFail(Object response) {
        this.comInfoView.requestState = 2;
        AFWStockDetailComInfoView.notifyIfEmpty(this.comInfoView);
    }
}
