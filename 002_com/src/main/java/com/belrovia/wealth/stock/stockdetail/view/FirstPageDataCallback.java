/*
 * Handles QEngine tick results for the first page of the mingxi list in
 * AFWStockDetailTimeSharingView. RefreshType drives each step: 2 is a full refresh that also sets
 * the no-more-data flag and the empty or failed list states. 4 and 64 prepend the new ticks to
 * view.mingxiList, and any other value replaces the list. After merging, the whole mingxiList goes
 * through convertToMingxiList and is pushed to timeSharingView with a tag that matches the refresh
 * type.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;
import java.util.Map;

final class FirstPageDataCallback implements QEngineDataCallback {
    final AFWStockDetailTimeSharingView view;

    FirstPageDataCallback(AFWStockDetailTimeSharingView view) {
        this.view = view;
    }

    public final void onException(int dataType, Exception exception, int RefreshType) {
        Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "dataType = " + dataType + exception.toString());
        // Only a RefreshType 2 failure sets the list state to 16; incremental failures are just
        // logged, so the ticks already shown stay.
        if (this.view.timeSharingView != null && 2 == RefreshType) {
            this.view.timeSharingView.setMingXiState(16);
        }
    }

    public final void onFail(int dataType, String errorCode, String errorDesc, int RefreshType) {
        Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "dataType = " + dataType + "errorCode =" + errorCode + "errorDesc" + errorDesc);
        if (this.view.timeSharingView != null && 2 == RefreshType) {
            this.view.timeSharingView.setMingXiState(16);
        }
    }

    public final void onSuccess(Map resultList, int dataType, int RefreshType) {
        Logger.logInfo("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "firstPageCallBack called");
        // When there is no entry for the current stock code, only a RefreshType 2 result marks the
        // list state 4; other refresh types return without a change.
        if (resultList == null || resultList.get(this.view.stockDetails.stockCode) == null) {
            if (2 == RefreshType) {
                Logger.logInfo("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "mingxi empty");
                if (this.view.timeSharingView != null) {
                    this.view.timeSharingView.setMingXiState(4);
                    return;
                }
                return;
            }
            return;
        }
        QEngineTicksResultModel resultModel = (QEngineTicksResultModel) resultList.get(this.view.stockDetails.stockCode);
        // A null modelList leaves both mingxiList and the view untouched.
        if (resultModel.modelList == null) {
            Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "Qengine data modellist == null");
        } else {
            // Only a full refresh with fewer than 50 ticks sets no-more-data; every other case,
            // including incremental updates of any size, sets it to false.
            if (2 == RefreshType && resultModel.modelList.size() < 50) {
                if (this.view.timeSharingView != null) {
                    this.view.timeSharingView.setNoMoreData(true);
                }
            } else if (this.view.timeSharingView != null) {
                this.view.timeSharingView.setNoMoreData(false);
            }
            // Incremental updates are prepended, everything else replaces the list
            if (4 == RefreshType || 64 == RefreshType) {
                this.view.mingxiList.addAll(0, resultModel.modelList);
            } else {
                this.view.mingxiList.clear();
                this.view.mingxiList.addAll(resultModel.modelList);
            }
            ArrayList tempList = this.view.convertToMingxiList(this.view.mingxiList);
            // An empty converted list skips the view update, so the previous rows stay drawn.
            if (this.view.timeSharingView != null && tempList.size() != 0) {
                switch (RefreshType) {
                    case 2:
                        this.view.timeSharingView.updateMingXi(tempList, "QEUPDATE_REFRESH");
                        return;
                    case 4:
                        // Index 0 and the received count mark where the prepended ticks sit in
                        // mingxiList: with 3 new ticks, they are its first 3 entries.
                        this.view.timeSharingView.updateMingXi(tempList, 0, resultModel.modelList.size(), "QEUPDATE_INCREMENT");
                        return;
                    case 64:
                        this.view.timeSharingView.updateMingXi(tempList, 0, resultModel.modelList.size(), "QEUPDATE_REFRESH_INCREMENT");
                        return;
                    default:
                        // An unknown refresh type is logged and then drawn as a full refresh.
                        Logger.logWarn("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "firstPageCallBack RefreshType error ,RefreshType = " + RefreshType);
                        this.view.timeSharingView.updateMingXi(tempList, "QEUPDATE_REFRESH");
                        return;
                }
            }
        }
    }
}
