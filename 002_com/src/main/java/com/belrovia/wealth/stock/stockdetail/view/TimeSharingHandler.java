/*
 * Handler that applies trend responses to the horizontal time-sharing view on the looper it is
 * given. Message 10001 carries data logged as local and 10005 data logged as network; a non-null
 * payload is stored in trendResponse, cached under stockCacheKey and drawn with updateTrend, each
 * message with its own skip rules. Null payloads and other message codes change nothing.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;

final class TimeSharingHandler extends Handler {
	final AFWStockDetailTimeSharingHorizontalView view;

	TimeSharingHandler(AFWStockDetailTimeSharingHorizontalView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 10001) {
			Logger.logDebug("AFWStockDetailTimeSharingHorizontalView",
					"[stock_detail_trend_minute_l]",
					"onSuccess_4_start");
			if (msg.obj == null) {
				Logger.logError("AFWStockDetailTimeSharingHorizontalView",
						"[stock_detail_trend_minute_l]",
						"handleMessage->timesharing local data is null");
				return;
			}
			// Local data is applied only while no response is held yet, so it never replaces a
			// response that is already set.
			if (this.view.trendResponse != null) {
				Logger.logWarn("AFWStockDetailTimeSharingHorizontalView",
						"[stock_detail_trend_minute_l]",
						"handleMessage->timesharing unuse local data");
				return;
			}
			this.view.trendResponse = (StockTrendResponse) msg.obj;
			this.view.updateTrend(this.view.trendResponse);
			TimeSharingCacheManager.getInstance().putTrendResponse(
					this.view.stockCacheKey,
					this.view.trendResponse);
			Logger.logDebug("AFWStockDetailTimeSharingHorizontalView",
					"[stock_detail_trend_minute_l]",
					"onSuccess_4_end");
		} else if (msg.what == 10005) {
			Logger.logDebug("AFWStockDetailTimeSharingHorizontalView",
					"[stock_detail_trend_minute_l]",
					"onSuccess_4_2_start");
			if (msg.obj == null) {
				Logger.logError("AFWStockDetailTimeSharingHorizontalView",
						"[stock_detail_trend_minute_l]",
						"handleMessage->timesharing network data is null");
				return;
			}
			// Network data always replaces the held response and the cache entry, even when the
			// redraw below is skipped.
			this.view.trendResponse = (StockTrendResponse) msg.obj;
			TimeSharingCacheManager.getInstance().putTrendResponse(
					this.view.stockCacheKey,
					this.view.trendResponse);
			// During a long press, or with no chart view, only the stored data changes and the
			// chart keeps showing the older trend.
			if ((this.view.timeSharingView == null) || (this.view.timeSharingView.isInLongPress())) {
				Logger.logDebug(
						"AFWStockDetailTimeSharingHorizontalView",
						"[stock_detail_trend_minute_l]",
						"handleMessage->user in long press");
				return;
			}
			this.view.updateTrend(this.view.trendResponse);
			Logger.logDebug("AFWStockDetailTimeSharingHorizontalView",
					"[stock_detail_trend_minute_l]",
					"onSuccess_4_2_end");
		}
	}
}
