/*
 * Receives the trend RPC result and turns it into messages for cell.uiHandler instead of touching
 * views directly. Each outcome reports completion to mTransformerRefreshManager for mCellId.
 * Success always posts the response as message 10005, while an exception or failure posts 10010
 * only when the cell holds no usable trend data.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.stock.log.Logger;

final class MarketTrendChartChildCellRequestCallback extends ChartRPCSubscriber {
    final MarketTrendChartChildCell cell;

    MarketTrendChartChildCellRequestCallback(MarketTrendChartChildCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onException(Exception exception) {
        cell.mTransformerRefreshManager.dataReceived(cell.mCellId);
        Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onException");
        Message message = Message.obtain();
        message.what = 10010;
        // 如果本地已经有数据可以用,使用本地数据,不展示错误
        if (cell.trendResponse != null && cell.trendResponse.trendItems != null) {
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onException->has cache, return");
        } else {
            cell.uiHandler.sendMessage(message);
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onException->no cache, show error");
        }
    }

    @Override
    public final void onFail(Object errorInfo) {
        Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onFail");
        cell.mTransformerRefreshManager.dataReceived(cell.mCellId);
        // 如果本地已经有数据可以用
        if (cell.trendResponse != null && cell.trendResponse.trendItems != null) {
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onFail->has cache, return");
        } else {
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onFail->no cache, show error");
            Message message = Message.obtain();
            message.what = 10010;
            cell.uiHandler.sendMessage(message);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        // A null data value is still posted; the handler then logs it as null network data and
        // returns without changing the view.
        StockTrendResponse networkResponse = (StockTrendResponse) data;
        Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onSuccess");
        Message message = Message.obtain();
        message.what = 10005;
        message.obj = networkResponse;
        cell.uiHandler.sendMessage(message);
        // Unlike the failure paths, completion is reported after the message is queued.
        cell.mTransformerRefreshManager.dataReceived(cell.mCellId);
    }
}
