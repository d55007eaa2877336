/*
 * Receives the plate quotation response for the intro view. On success it wraps the result in an
 * SDIntroPlateModel, stores it on the view, binds it, and then writes it to the disk cache under
 * view.plateCacheKey. On an exception or a failure it only sets pendingRefresh and logs.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.quotation.result.PlateQuotationUpDownResult;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.intro.SDIntroPlateModel;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class PlateResponseCallback implements ResponseCallBack {
    final AFWStockDetailHSIntroView view;

    PlateResponseCallback(AFWStockDetailHSIntroView view) {
        this.view = view;
    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        // An exception and a failure both set pendingRefresh before logging, so quotes are
        // requested again on resume.
        view.pendingRefresh = true;
        Logger.logError("AFWStockDetailHSIntroView", "[stock_detail_material]", exception.toString());
    }

    @Override
    public final void onFail(Object fail) {
        PlateQuotationUpDownResult result = (PlateQuotationUpDownResult) fail;
        view.pendingRefresh = true;
        Logger.logError("AFWStockDetailHSIntroView", "[stock_detail_material]", result.toString());
    }

    @Override
    public final void onSuccess(Object success) {
        PlateQuotationUpDownResult result = (PlateQuotationUpDownResult) success;
        // A null success result changes nothing: the previous plateModel, its binding and the
        // cache entry stay as they were, and pendingRefresh is not set.
        if (result != null) {
            view.plateModel = new SDIntroPlateModel(result);
            view.bindPlateQuotes(view.plateModel);
            StockDiskCacheManager.INSTANCE.put(view.plateCacheKey, view.plateModel);
        }
    }
}
