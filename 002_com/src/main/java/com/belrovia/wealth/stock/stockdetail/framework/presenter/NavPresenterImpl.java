/*
 * Runs the navigation header of a stock detail page. It keeps NavModel and INavView in step and
 * pulls security info from QEngineServer. Quotation and market info arrive through the setters and
 * are stored in the shared model. register subscribes the page's stock code under TAG, and cancel
 * drops that subscription. Each successful push may update the shown name, pass the delisted flag
 * to the bottom presenter, and write a listing state into the model, the quotation and the detail
 * data.
 */
package com.belrovia.wealth.stock.stockdetail.framework.presenter;

import android.text.TextUtils;

import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.qengine.api.build.QESecuInfoStrategyBuilder;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuInfoModel;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.framework.model.NavModel;
import com.belrovia.wealth.stock.stockdetail.framework.presenter.api.IBottomPresenter;
import com.belrovia.wealth.stock.stockdetail.framework.presenter.api.INavPresenter;
import com.belrovia.wealth.stock.stockdetail.framework.view.INavView;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneMarketInfo;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NavPresenterImpl implements QEngineDataCallback, INavPresenter {
    private NavModel model;
    private INavView view;
    private StockDetailsDataBase stockDetails;
    private IBottomPresenter bottomPresenter;
    public NavPresenterImpl(INavView stockNavView, NavModel navModel, IBottomPresenter bottomPresenter) {
        view = stockNavView;
        model = navModel;
        // This back-reference lets the model reach the presenter. Without it, setMarketInfo would
        // store the market info but never show it.
        model.presenter = this;
        // stockDetails is the same object as navModel.detailData, so the stockState written in
        // onSuccess is also seen through the model.
        stockDetails = navModel.detailData;
        this.bottomPresenter = bottomPresenter;
    }

    @Override
    public final void showMarketView(SDStockQZoneQuotation quotation, SDStockQZoneMarketInfo marketInfo) {
        view.updateMarketView(quotation, marketInfo);
    }

    @Override
    public final void setMarketInfo(SDStockQZoneMarketInfo marketInfo) {
        // A null market info is ignored, so the stored info and the view stay as they were.
        if (marketInfo != null) {
            model.marketInfo = marketInfo;
            if (model.presenter != null) {
                model.presenter.showMarketView(model.quotation, marketInfo);
            }
        }
    }

    @Override
    public final void setQuotation(SDStockQZoneQuotation quotation) {
        if (quotation != null) {
            // A blank name or code in the pushed quotation is filled from the page's detail data.
            // For example, an empty stockName takes stockDetails.stockName, while a non-empty one
            // is kept.
            if (TextUtils.isEmpty(quotation.stockName) && !TextUtils.isEmpty(stockDetails.stockName)) {
                quotation.stockName = stockDetails.stockName;
            }
            if (TextUtils.isEmpty(quotation.stockCode) && !TextUtils.isEmpty(stockDetails.stockCode)) {
                quotation.stockCode = stockDetails.stockCode;
            }
            model.updateQuotation(quotation);
        }
    }

    @Override
    public final void register() {
        // Only this page's stock code is subscribed, and TAG is the key that cancel later uses to
        // unregister.
        List<String> stockCodeList = new ArrayList<String>();
        stockCodeList.add(stockDetails.stockCode);
        QEngineSingleStrategy qEngineStrategy = new QESecuInfoStrategyBuilder().build();
        QEngineServer.getInstance().registerBatchData(stockCodeList, TAG, qEngineStrategy, this);
    }

    @Override
    public final void showQuotationView(SDStockQZoneQuotation quotation) {
        view.updateQuotationView(quotation);
    }

    public final void cancel() {
        // This uses the same TAG as register, and 1024 is also the only data type that onSuccess
        // acts on.
        QEngineServer.getInstance().unRegisterBatchData(TAG, 1024);
    }

    private static final String TAG = "NavPresenterImpl";
    @Override
    public void onException(int i, Exception e, int i2) {
        Logger.logError(TAG, "[stock]", "QE exception: " + e.toString());
    }

    @Override
    public void onFail(int i, String errCode, String errMsg, int i2) {
        Logger.logError(TAG, "[stock]", "errorCode: " + errCode + ", errorDes: " + errMsg);
    }

    @Override
    public void onSuccess(Map map, int i, int i2) {
        Logger.logInfo(TAG, "[stock]", "onBatchDataSuccess" + " dataType=" + i);
        if (map == null || map.isEmpty()) {
            return;
        }
        // Results are keyed by stock code, so entries for other codes are skipped.
        QEngineSecuInfoModel qEngineSecuInfoModel = (QEngineSecuInfoModel) map.get(stockDetails.stockCode);
        if (qEngineSecuInfoModel != null && i == 1024) {
            if (!TextUtils.isEmpty(qEngineSecuInfoModel.name)) {
                view.updateStockNameView(qEngineSecuInfoModel.name, stockDetails.stockCode);
            }
            // The literal is compared first, so a null listedStatus counts as not delisted.
            // "delisted" gives true and state "1"; "LISTED" or null gives false and state "2".
            boolean flag = "DELISTED".equalsIgnoreCase(qEngineSecuInfoModel.listedStatus);
            bottomPresenter.setTradeState(flag);

            String state = "";
            if (flag) {
                state = "1";
            } else {
                state = "2";
            }
            model.state = state;
            // When a quotation is held, its state is overwritten and it is handed back to
            // updateQuotation.
            if (model.quotation != null) {
                model.quotation.state = state;
                model.updateQuotation(model.quotation);
            }
            stockDetails.stockState = state;
        }
    }
}
