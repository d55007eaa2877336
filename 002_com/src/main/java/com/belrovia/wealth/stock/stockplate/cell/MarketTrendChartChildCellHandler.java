/*
 * Handler on the cell's chosen looper that applies trend data and load errors to the chart cell.
 * The local loader and the request callback only post messages here, so view and cache updates for
 * the cell run on that looper's thread. Message 10001 carries disk-cached data, 10005 network
 * data, and 10010 a load failure. Both data paths store the response in cell.trendResponse. A
 * closed market then clears the chart and passes null to the time-sharing cache; an open market
 * updates that cache and refreshes the view. The error path shows the loading view's error state.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;

final class MarketTrendChartChildCellHandler extends Handler {

    final MarketTrendChartChildCell cell;

    MarketTrendChartChildCellHandler(MarketTrendChartChildCell cell, Looper looper) {
        super(looper);
        this.cell = cell;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 加载本地数据
        if (msg.what == 10001) {
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_LOCAL_DATA");
            if (msg.obj == null) {
                Logger.logError("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_LOCAL_DATA-> local data is null, return");
                return;
            }
            // 网络数据先返回，不使用本地缓存
            if (cell.trendResponse != null) {
                Logger.logWarn("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_LOCAL_DATA->has network data, un-use local data, return");
                return;
            }
            // Network data wins in either order. If it arrived first, the check above drops this
            // message; if it arrives later, 10005 overwrites whatever is stored here.
            cell.trendResponse = (StockTrendResponse) msg.obj;
            if (cell.trendResponse == null) {
                Logger.logWarn("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_LOCAL_DATA->trend result is null, return");
                return;
            }
            // trendResponse is already assigned at this point. A response with null trendItems
            // therefore still blocks later local data, and it makes the request callback treat the
            // cell as holding no usable data.
            if (cell.trendResponse.trendItems == null) {
                Logger.logWarn("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_LOCAL_DATA->trend result's item list is null, return");
                return;
            }
            // 设置tagView数据
            cell.setTagViewData(cell.trendResponse);
            // Tag data is set before this check, so in the closed case setTagViewData runs first
            // and clearTagView follows right after.
            boolean show = !cell.isInMarketClose(cell.trendResponse.trendItems);
            if (!show) {
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_LOCAL_DATA->in market close, clear all cache");
                // 如果是盘后,清除所有数据
                cell.clearOccupiedRows();
                cell.clearTagView();
                cell.clearBaseData();
                cell.clearChartData();
                // Passes null for cacheKey, the closed-market counterpart of the put in the open
                // branch below.
                TimeSharingCacheManager.getInstance().putTrendResponse(cell.cacheKey, (StockTrendResponse) null);
            }
            // For a closed market, setStatus gets true and setChartVisibility gets false; for an
            // open market the two values flip.
            cell.setStatus(!show);
            cell.setChartVisibility(show);

            if (!show) {
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_LOCAL_DATA->trend item is empty, 显示未开盘view, 隐藏分时图/loading view");
            } else {
                // 更新分时缓存
                TimeSharingCacheManager.getInstance().putTrendResponse(cell.cacheKey, cell.trendResponse);
                // 更新view
                cell.refreshView(cell.trendResponse);
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_LOCAL_DATA->finish");
            }
            // 展示网点的分时接口数据
        } else if (msg.what == 10005) {
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_NETWORK_DATA");
            if (msg.obj == null) {
                Logger.logError("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_NETWORK_DATA->network data is null, return");
                return;
            }
            cell.trendResponse = (StockTrendResponse) msg.obj;
            if (cell.trendResponse == null) {
                Logger.logWarn("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_NETWORK_DATA->trend result is null, return");
                return;
            }
            if (cell.trendResponse.trendItems == null) {
                Logger.logWarn("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_NETWORK_DATA->trend result's item list is null, return");
                return;
            }
            // 设置tagView数据
            cell.setTagViewData(cell.trendResponse);
            boolean show = !cell.isInMarketClose(cell.trendResponse.trendItems);
            if (!show) {
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_NETWORK_DATA->in market close, clear all cache");
                // 如果是盘后,清除所有数据
                cell.clearOccupiedRows();
                cell.clearTagView();
                cell.clearBaseData();
                cell.clearChartData();
                TimeSharingCacheManager.getInstance().putTrendResponse(cell.cacheKey, (StockTrendResponse) null);
            }
            cell.setStatus(!show);
            cell.setChartVisibility(show);
            if (!show) {
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_NETWORK_DATA->trend item is empty, 显示未开盘view, 隐藏分时图/loading view");
            } else {
                // 更新分时缓存
                TimeSharingCacheManager.getInstance().putTrendResponse(cell.cacheKey, cell.trendResponse);
                // 更新view
                cell.refreshView(cell.trendResponse);
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_NETWORK_DATA->finish");
            }
        } else if (msg.what == 10010) {
            if (cell.loadingView == null) {
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_ERROR->AfModuleLoadingView is null");
            } else if (cell.noDataView == null) {
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_ERROR->mMarketCloseView is null");
            } else if (cell.noDataView.isShown()) {
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_ERROR->mMarketCloseView is show, ignore error event, return");
                return;
            } else {
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_ERROR->AFModuleLoadingView.ERROR");
                // showState(1) is the state the log labels as the loading view's error. A missing
                // loadingView or noDataView only logs.
                cell.loadingView.showState(1);
                Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT_SHOW_ERROR->finish");
            }
        } else {
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "MSG_WHAT->default");
        }
    }
}
