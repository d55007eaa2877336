/*
 * Applies results that arrive as Messages to the market trend info cell, on the looper of the
 * thread that built this handler. A message with what 1 carries a network result and always
 * replaces the shared static MarketTrendInfoChildCell.sDatas. A message with what 2 carries a
 * locally loaded result and fills sDatas only while it is still null. After either one, the cell
 * sends its dots to the chart cell and refreshes its view. A payload of any other type is only
 * logged, and any other what value is ignored.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.os.Handler;
import android.os.Message;

import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.model.MarketTrendInfoChildCellResult;

import java.lang.ref.WeakReference;

public class MarketTrendInfoChildCell$MTInfoHandler extends Handler {
    private MarketTrendInfoChildCell cell;
    private String logPrefix;

    public MarketTrendInfoChildCell$MTInfoHandler(WeakReference< MarketTrendInfoChildCell> ref) {
        // The cell is read from the weak reference once, here, and logPrefix is copied at the same
        // moment, so a prefix the cell sets later in onCreate does not appear in these logs.
        cell = ref.get();
        if (cell != null) {
            logPrefix = cell.mLogPrefix;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // 1: 网络数据刷新，2: 本地数据刷新
        if (1 == msg.what) {
            Logger.logDebug("MarketTrendInfoChildCell", logPrefix, "receive MSG_UI_REFRESH_NET");
            if (null != msg.obj && msg.obj instanceof MarketTrendInfoChildCellResult) {
                MarketTrendInfoChildCell.sDatas = (MarketTrendInfoChildCellResult)msg.obj;
                if (cell != null) {
                    Logger.logDebug("MarketTrendInfoChildCell", logPrefix, "mCell not null");
                    cell.sendDotModelList();
                    cell.refreshView();
                }
            } else {
                Logger.logDebug("MarketTrendInfoChildCell", logPrefix, "invalid msg.obj");
            }
        } else if (2 == msg.what) {
            Logger.logDebug("MarketTrendInfoChildCell", logPrefix, "receive MSG_UI_REFRESH_LOCAL");
            if (null != msg.obj && msg.obj instanceof MarketTrendInfoChildCellResult) {
                Logger.logDebug("MarketTrendInfoChildCell", logPrefix, "sDatas: " + (MarketTrendInfoChildCell.sDatas == null? "null" : "not null"));
                if (MarketTrendInfoChildCell.sDatas == null) {
                    MarketTrendInfoChildCell.sDatas = (MarketTrendInfoChildCellResult)msg.obj;
                }
                if (cell != null) {
                    Logger.logDebug("MarketTrendInfoChildCell", logPrefix, "mCell not null");
                    cell.sendDotModelList();
                    cell.refreshView();
                }
            } else {
                Logger.logDebug("MarketTrendInfoChildCell", logPrefix, "invalid msg.obj");
            }
        }
    }
}
