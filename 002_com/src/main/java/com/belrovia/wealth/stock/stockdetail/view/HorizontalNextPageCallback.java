/*
 * Appends a further page of ticks to the horizontal view's tickList when a QEngine next-page
 * request answers. Every onSuccess path calls clearTicksRequested, whether or not data arrived.
 * onFail and onException only log and set the list state to 32. A page of fewer than 50 ticks sets
 * the no-more-data flag. After the append, the whole tickList is converted and redrawn with the
 * QEUPDATE_NEXT tag.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.view.timesharing.TimeSharingHorizontalView;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;
import java.util.Map;

final class HorizontalNextPageCallback implements QEngineDataCallback {
    final AFWStockDetailTimeSharingHorizontalView view;

    HorizontalNextPageCallback(AFWStockDetailTimeSharingHorizontalView view) {
        this.view = view;
    }

    public final void onException(int dataType, Exception exception, int RefreshType) {
        Logger.logError("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "dataType = " + dataType + exception.toString());
        if (view.timeSharingView != null) {
            view.timeSharingView.setMingXiState(32);
        }
    }

    public final void onFail(int dataType, String errorCode, String errorDesc, int RefreshType) {
        Logger.logError("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "dataType = " + dataType + "errorCode =" + errorCode + "errorDesc" + errorDesc);
        if (view.timeSharingView != null) {
            view.timeSharingView.setMingXiState(32);
        }
    }

    public final void onSuccess(Map resultList, int dataType, int RefreshType) {
        QEngineTicksResultModel resultModel;
        Logger.logInfo("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "nextPageCallBack called");
        // The requested flag is cleared even when the stock code has no entry, and the method then
        // stops without touching the list.
        if (resultList == null || resultList.get(view.stockData.stockCode) == null) {
            AFWStockDetailTimeSharingHorizontalView.clearTicksRequested(view);
            Logger.logError("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "Qengine data  null or key = " + view.stockData.stockCode + "value == null");
            return;
        }
        resultModel = (QEngineTicksResultModel) resultList.get(view.stockData.stockCode);
        if (resultModel.modelList == null) {
            AFWStockDetailTimeSharingHorizontalView.clearTicksRequested(view);
            Logger.logError("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "Qengine data modellist == null");
            return;
        }
        // A page with fewer than 50 ticks is the last one
        if (resultModel.modelList.size() < 50) {
            if (view.timeSharingView != null) {
                view.timeSharingView.setNoMoreData(true);
            }
        } else if (view.timeSharingView != null) {
            view.timeSharingView.setNoMoreData(false);
        }
        // Ticks are appended at the end here, while first-page increments are prepended: 100 shown
        // ticks plus a 50-tick page give 150. The next cursor is then the date of the new last
        // tick.
        view.tickList.addAll(resultModel.modelList);
        AFWStockDetailTimeSharingHorizontalView.clearTicksRequested(view);
        ArrayList tempList = AFWStockDetailTimeSharingHorizontalView.convertTicksToMingxi(view, view.tickList);
        TimeSharingHorizontalView horizontalView = view.timeSharingView;
        // An empty conversion result skips the redraw, but the appended ticks stay in tickList.
        if (horizontalView != null && tempList.size() != 0) {
            horizontalView.updateMingXi(tempList, "QEUPDATE_NEXT");
        }
    }
}
