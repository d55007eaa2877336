/*
 * Turns a QEngine bid/ask quote for the current stock into the ten rows that the time-sharing
 * chart's order-book panel shows. The callback takes the stock code and price from the owning
 * view's stockDetails. It looks up that code's model in the result map and passes the rows and the
 * last close to the chart's updatePankou. Failures and exceptions are only logged, so the panel
 * keeps its last rows.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.view.timesharing.SDPanKouView.SDPanKouEntity;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineBidAskLevelModel;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;
import java.util.Map;

final class BidAskLevelDataCallback implements QEngineDataCallback {
    final AFWStockDetailTimeSharingView timeSharingView;

    BidAskLevelDataCallback(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    public final void onException(int dataType, Exception e, int dataSource) {
        Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "dataType = " + dataType + e.toString());
    }

    public final void onFail(int dataType, String errorCode, String errorDesc, int dataSource) {
        Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "dataType = " + dataType + "errorCode =" + errorCode + "errorDesc" + errorDesc);
    }

    public final void onSuccess(Map modelMap, int dataType, int dataSource) {
        Logger.logInfo("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "bidAskLevelCallback called");
        // The map is keyed by stock code. A response without this code is dropped here, before the
        // field reads below would dereference a null model.
        if (modelMap == null || modelMap.get(this.timeSharingView.stockDetails.stockCode) == null) {
            Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "Qengine data  null or key = " + this.timeSharingView.stockDetails.stockCode + "value == null");
            return;
        }
        QEngineBidAskLevelModel model = (QEngineBidAskLevelModel) modelMap.get(this.timeSharingView.stockDetails.stockCode);
        // Rows are added in display order, top to bottom: asks from level 5 down to 1, then bids
        // from level 1 down to 5. So index 0 is ask 5, index 4 is ask 1, index 5 is bid 1 and
        // index 9 is bid 5. Each row copies the model's format price and volume fields unchanged.
        ArrayList<SDPanKouEntity> mList = new ArrayList<>();
        SDPanKouEntity sdPanKouEntity5 = new SDPanKouEntity();
        sdPanKouEntity5.price = model.formatAsk5;
        sdPanKouEntity5.vol = model.formatAskVolume5;
        mList.add(sdPanKouEntity5);
        SDPanKouEntity sdPanKouEntity4 = new SDPanKouEntity();
        sdPanKouEntity4.price = model.formatAsk4;
        sdPanKouEntity4.vol = model.formatAskVolume4;
        mList.add(sdPanKouEntity4);
        SDPanKouEntity sdPanKouEntity3 = new SDPanKouEntity();
        sdPanKouEntity3.price = model.formatAsk3;
        sdPanKouEntity3.vol = model.formatAskVolume3;
        mList.add(sdPanKouEntity3);
        SDPanKouEntity sdPanKouEntity2 = new SDPanKouEntity();
        sdPanKouEntity2.price = model.formatAsk2;
        sdPanKouEntity2.vol = model.formatAskVolume2;
        mList.add(sdPanKouEntity2);
        SDPanKouEntity sdPanKouEntity1 = new SDPanKouEntity();
        sdPanKouEntity1.price = model.formatAsk1;
        sdPanKouEntity1.vol = model.formatAskVolume1;
        mList.add(sdPanKouEntity1);
        SDPanKouEntity sdPanKouEntity_1 = new SDPanKouEntity();
        sdPanKouEntity_1.price = model.formatBid1;
        sdPanKouEntity_1.vol = model.formatBidVolume1;
        mList.add(sdPanKouEntity_1);
        SDPanKouEntity sdPanKouEntity_2 = new SDPanKouEntity();
        sdPanKouEntity_2.price = model.formatBid2;
        sdPanKouEntity_2.vol = model.formatBidVolume2;
        mList.add(sdPanKouEntity_2);
        SDPanKouEntity sdPanKouEntity_3 = new SDPanKouEntity();
        sdPanKouEntity_3.price = model.formatBid3;
        sdPanKouEntity_3.vol = model.formatBidVolume3;
        mList.add(sdPanKouEntity_3);
        SDPanKouEntity sdPanKouEntity_4 = new SDPanKouEntity();
        sdPanKouEntity_4.price = model.formatBid4;
        sdPanKouEntity_4.vol = model.formatBidVolume4;
        mList.add(sdPanKouEntity_4);
        SDPanKouEntity sdPanKouEntity_5 = new SDPanKouEntity();
        sdPanKouEntity_5.price = model.formatBid5;
        sdPanKouEntity_5.vol = model.formatBidVolume5;
        mList.add(sdPanKouEntity_5);
        // When the chart view is absent, the built rows are discarded. The current price comes
        // from stockDetails, not from the quote model.
        if (this.timeSharingView.timeSharingView != null) {
            this.timeSharingView.timeSharingView.updatePankou(mList, model.formatLastClose, this.timeSharingView.stockDetails.price);
        }
    }
}
