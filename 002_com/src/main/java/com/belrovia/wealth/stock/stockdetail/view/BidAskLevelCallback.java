/*
 * Receives bid/ask level quotes from a QEngine callback, turns them into ten SDPanKouEntity rows
 * and hands them to the horizontal time-sharing view. onSuccess looks up the model under the
 * view's current stockData.stockCode, so the result map must be keyed by that code, and a missing
 * entry is only logged. Failures and exceptions are logged and leave the displayed levels as they
 * were. The stock price from stockData is formatted to two decimals and passed along with the
 * model's last close.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.view.timesharing.SDPanKouView.SDPanKouEntity;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingHorizontalView;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineBidAskLevelModel;
import com.belrovia.wealth.stock.log.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

final class BidAskLevelCallback implements QEngineDataCallback {
    /**
     * The owning view; every callback reads its stockData (code and price) and its
     * timeSharingView.
     */
    final AFWStockDetailTimeSharingHorizontalView view;

    BidAskLevelCallback(AFWStockDetailTimeSharingHorizontalView view) {
        this.view = view;
    }

    public final void onException(int dataType, Exception exception, int RefreshType) {
        Logger.logError("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "dataType = " + dataType + exception.toString());
    }

    public final void onFail(int dataType, String errorCode, String errorDesc, int RefreshType) {
        Logger.logError("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "dataType = " + dataType + "errorCode =" + errorCode + "errorDesc" + errorDesc);
    }

    /**
     * dataType and RefreshType are not inspected, so every successful delivery rebuilds the whole
     * ten-row list from scratch.
     */
    public final void onSuccess(Map resultList, int dataType, int RefreshType) {
        Logger.logInfo("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "bidAskLevelCallback called");
        if (resultList == null || resultList.get(view.stockData.stockCode) == null) {
            Logger.logError("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "Qengine data  null or key = " + view.stockData.stockCode + "value == null");
            return;
        }
        QEngineBidAskLevelModel model = (QEngineBidAskLevelModel) resultList.get(view.stockData.stockCode);
        Logger.logDebug("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", model.formatBid5);
        // Order: ask 5 down to ask 1, then bid 1 up to bid 5
        ArrayList<SDPanKouEntity> EntityArray = new ArrayList<>();
        SDPanKouEntity entity = new SDPanKouEntity();
        entity.price = model.formatAsk5;
        entity.vol = model.formatAskVolume5;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatAsk4;
        entity.vol = model.formatAskVolume4;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatAsk3;
        entity.vol = model.formatAskVolume3;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatAsk2;
        entity.vol = model.formatAskVolume2;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatAsk1;
        entity.vol = model.formatAskVolume1;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatBid1;
        entity.vol = model.formatBidVolume1;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatBid2;
        entity.vol = model.formatBidVolume2;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatBid3;
        entity.vol = model.formatBidVolume3;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatBid4;
        entity.vol = model.formatBidVolume4;
        EntityArray.add(entity);
        entity = new SDPanKouEntity();
        entity.price = model.formatBid5;
        entity.vol = model.formatBidVolume5;
        EntityArray.add(entity);
        // When the chart view is null, this update is dropped and nothing is kept for later.
        if (view.timeSharingView != null) {
            // This fallback stays in place when the price string cannot be parsed.
            String formatprice = "--";
            try {
                // The pattern #.00 keeps exactly two decimals and drops a leading zero, so 12.3
                // becomes 12.30 and 0.5 becomes .50; a null or non-numeric price throws and leaves
                // --.
                formatprice = new DecimalFormat("#.00").format(new Double(view.stockData.price).doubleValue());
            } catch (Exception e) {
                Logger.logError("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "pankou update price is not number price = " + view.stockData.price);
            }
            TimeSharingHorizontalView horizontalView = view.timeSharingView;
            String str = model.formatLastClose;
            // Passes the entity list, the model's preformatted last close and the formatted
            // current price, in that order.
            horizontalView.updatePankou(EntityArray, str, formatprice);
        }
    }
}
