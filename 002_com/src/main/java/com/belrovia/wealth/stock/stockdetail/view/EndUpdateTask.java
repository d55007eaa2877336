/*
 * Background task that waits one second off the main thread, then ends the update of the K-line
 * chart's refresh view on the main thread.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.belrovia.wealth.stock.log.Logger;

final class EndUpdateTask extends AsyncTask {
	final AFWStockDetailKLineViewHorizontal chart;

	EndUpdateTask(AFWStockDetailKLineViewHorizontal chart) {
		this.chart = chart;
	}

	private String waitForData() {
		try {
			Thread.sleep(1000L);
		} catch (Exception e) {
			Logger.logPrint("AFWStockDetailKLineViewHorizontal", this.chart.mLogTag, e.getMessage());
		}
		// Always returns null, so onPostExecute always passes true to endUpdate; a failed or
		// interrupted sleep is only logged under the chart's log tag.
		return null;
	}

	protected final Object doInBackground(Object[] params) {
		return waitForData();
	}

	protected final void onPostExecute(Object result) {
		String str = (String) result;
		this.chart.mRefreshView.endUpdate(TextUtils.isEmpty(str));
	}
}
