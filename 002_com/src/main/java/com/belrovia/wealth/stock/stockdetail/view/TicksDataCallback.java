/*
 * Receives one page of trade ticks from QEngine, appends it to the view's accumulated mingxiList
 * and redraws the tick panel from the whole list. Every exit path, success or failure, clears
 * ticksLoading so that another page request can start. An error or exception also sets the panel's
 * tick state to 32, while a missing model or list is only logged.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;
import java.util.Map;

final class TicksDataCallback implements QEngineDataCallback {
    final AFWStockDetailTimeSharingView timeSharingView;

    TicksDataCallback(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    public final void onException(int dataType, Exception e, int dataSource) {
        Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "dataType = " + dataType + e.toString());
        this.timeSharingView.ticksLoading = false;
        if (this.timeSharingView.timeSharingView != null) {
            this.timeSharingView.timeSharingView.setMingXiState(32);
        }
    }

    public final void onFail(int dataType, String errorCode, String errorDesc, int dataSource) {
        Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "dataType = " + dataType + "errorCode =" + errorCode + "errorDesc" + errorDesc);
        this.timeSharingView.ticksLoading = false;
        if (this.timeSharingView.timeSharingView != null) {
            this.timeSharingView.timeSharingView.setMingXiState(32);
        }
    }

    public final void onSuccess(Map modelMap, int dataType, int dataSource) {
        Logger.logInfo("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "nextPageCallBack called");
        if (modelMap == null || modelMap.get(this.timeSharingView.stockDetails.stockCode) == null) {
            this.timeSharingView.ticksLoading = false;
            Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "Qengine data  null or key = " + this.timeSharingView.stockDetails.stockCode + "value == null");
            return;
        }
        QEngineTicksResultModel model = (QEngineTicksResultModel) modelMap.get(this.timeSharingView.stockDetails.stockCode);
        if (model.modelList == null) {
            this.timeSharingView.ticksLoading = false;
            Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "Qengine data modellist == null");
            return;
        }
        // A page shorter than 50 rows ends paging. For example, 37 rows sets noMoreData to true,
        // while exactly 50 rows leaves it false.
        if (model.modelList.size() < 50) {
            if (this.timeSharingView.timeSharingView != null) {
                this.timeSharingView.timeSharingView.setNoMoreData(true);
            }
        } else if (this.timeSharingView.timeSharingView != null) {
            this.timeSharingView.timeSharingView.setNoMoreData(false);
        }
        // New rows go after the existing ones, so the list's last element is this page's last
        // tick. TimeSharingLifecycleListener.queryNextPageData uses that tick's date as the next
        // cursor.
        this.timeSharingView.mingxiList.addAll(model.modelList);
        this.timeSharingView.ticksLoading = false;
        // The whole accumulated list is converted, not just this page. The panel update is skipped
        // when the conversion yields no rows.
        ArrayList mingXiList = this.timeSharingView.convertToMingxiList(this.timeSharingView.mingxiList);
        if (this.timeSharingView.timeSharingView != null && mingXiList.size() != 0) {
            this.timeSharingView.timeSharingView.updateMingXi(mingXiList, "QEUPDATE_NEXT");
        }
    }
}
