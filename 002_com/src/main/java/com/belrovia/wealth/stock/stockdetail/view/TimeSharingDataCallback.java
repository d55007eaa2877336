/*
 * Receives quote engine tick data for the horizontal time-sharing view and merges it into the
 * view's shared tickList. On success it looks up the result for the view's stock code, sets the
 * no-more-data flag, prepends the new ticks or replaces the list depending on refreshType,
 * converts the whole list to mingxi rows and pushes them to timeSharingView with an update tag.
 * Failures and exceptions are logged and, only for refresh type 2, set mingxi state 16.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;
import java.util.Map;

final class TimeSharingDataCallback implements QEngineDataCallback {
	final AFWStockDetailTimeSharingHorizontalView view;
	
	public void onSuccess(Map dataMap, int dataType, int refreshType) {
		Logger.logInfo("AFWStockDetailTimeSharingHorizontalView",
				"[stock_detail_trend_minute_l]",
				"firstPageCallBack called");
		// A null map or no entry for this stock code counts as empty; only refresh type 2 then
		// sets mingxi state 4, and other types leave the view unchanged.
		if ((dataMap == null)
				|| ((QEngineTicksResultModel) dataMap
						.get(this.view.stockData.stockCode) == null)) {
			if (2 == refreshType) {
				Logger.logInfo("AFWStockDetailTimeSharingHorizontalView",
						"[stock_detail_trend_minute_l]",
						"mingxi empty");
				if (this.view.timeSharingView != null) { 
					this.view.timeSharingView.setMingXiState(4);
				}
			}
		} else {
			QEngineTicksResultModel resultModel = (QEngineTicksResultModel) dataMap
					.get(this.view.stockData.stockCode);
			// A result with a null modelList is logged and dropped, leaving tickList and the
			// no-more-data flag as they were.
			if (resultModel.modelList == null) {
				Logger.logError("AFWStockDetailTimeSharingHorizontalView",
						"[stock_detail_trend_minute_l]",
						"Qengine data modellist == null");
			} else {
				// Fewer than 50 ticks on a type 2 refresh is taken as the last page: 30 ticks sets
				// no-more-data true, while 50 ticks, or any other refresh type, sets it false.
				if ((2 == refreshType) && (resultModel.modelList.size() < 50)) {
					if (this.view.timeSharingView != null) {
						this.view.timeSharingView.setNoMoreData(true);
					}
				}else if (this.view.timeSharingView != null) {
					this.view.timeSharingView.setNoMoreData(false);
				}
				// incremental refreshes prepend, everything else replaces the list
				switch (refreshType) {
					case 4:
						this.view.tickList.addAll(0, resultModel.modelList);
						break;
					case 2:
						this.view.tickList.clear();
						this.view.tickList.addAll(resultModel.modelList);
						break;
					case 64:
						this.view.tickList.addAll(0, resultModel.modelList);
						break;
					default:
						this.view.tickList.clear();
						this.view.tickList.addAll(resultModel.modelList);
						break;
				}
				// The whole tickList is converted, not only the new batch, so the view gets the
				// full merged list each time.
				ArrayList mingXiList = AFWStockDetailTimeSharingHorizontalView
						.convertTicksToMingxi(this.view,
								this.view.tickList);
				// An empty conversion result skips the view update entirely.
				if ((this.view.timeSharingView != null)
						&& (mingXiList.size() != 0)) {
					switch (refreshType) {
					// Prepending types pass start 0 and the batch size, for example 0 and 20 after
					// 20 new ticks, since those ticks were inserted at the front; type 2 and
					// unknown types redraw the whole list.
					case 4:
						this.view.timeSharingView.updateMingXi(mingXiList, 0,
								resultModel.modelList.size(),
								"QEUPDATE_INCREMENT");
						break;
					case 2:
						this.view.timeSharingView.updateMingXi(mingXiList,
								"QEUPDATE_REFRESH");
						break;
					case 64:
						this.view.timeSharingView.updateMingXi(mingXiList, 0,
								resultModel.modelList.size(),
								"QEUPDATE_REFRESH_INCREMENT");
						break;
					default:
						Logger.logWarn(
								"AFWStockDetailTimeSharingHorizontalView",
								"[stock_detail_trend_minute_l]",
								"firstPageCallBack RefreshType error ,RefreshType = "
										+ refreshType);
						this.view.timeSharingView.updateMingXi(mingXiList,
								"QEUPDATE_REFRESH");
						break;
					}
				}
			}
		}
	}

	public void onFail(int dataType, String errorCode, String errorDesc,
			int refreshType) {
		Logger.logError("AFWStockDetailTimeSharingHorizontalView",
				"[stock_detail_trend_minute_l]", "dataType = "
						+ dataType + "errorCode =" + errorCode
						+ "errorDesc" + errorDesc);
		// Only a type 2 failure changes the view; failures of other types are just logged.
		if ((this.view.timeSharingView != null) && (2 == refreshType)) {
			this.view.timeSharingView.setMingXiState(16);
		}
	}

	public void onException(int dataType, Exception exception, int fetchType) {
		Logger.logError("AFWStockDetailTimeSharingHorizontalView",
				"[stock_detail_trend_minute_l]", "dataType = "
						+ dataType + exception.toString());
		// The exception path keeps the same type 2 rule, with fetchType used as the refresh type.
		if ((this.view.timeSharingView != null) && (2 == fetchType)) {
			this.view.timeSharingView.setMingXiState(16);
		}
	}
	
	TimeSharingDataCallback(
			AFWStockDetailTimeSharingHorizontalView view) { 
		this.view = view;
	}
}
