/*
 * Background task that sleeps one second off the UI thread and then, in onPostExecute, ends the
 * pull-refresh update of the horizontal K-line view it holds.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.belrovia.wealth.stock.log.Logger;

final class DelayedUpdateTask extends AsyncTask<Object, Object, Object> {
    final AFWSDMinuteTypeKLineHorizontalView view;

    DelayedUpdateTask(AFWSDMinuteTypeKLineHorizontalView view) {
        this.view = view;
    }

    /**
     * Returns null in every case; an interrupted sleep is only logged under the view's kline tag.
     */
    private String sleepOneSecond() {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            Logger.logPrint("AFWSDMinuteTypeKLineHorizontalView", this.view.klineLogTag, e.getMessage());
        }
        return null;
    }
    @Override
    protected final Object doInBackground(Object[] paramsObjects) {
        return this.sleepOneSecond();
    }
    @Override
    protected final void onPostExecute(Object o) {
        // Since the background result is always null, endUpdate always receives true.
        String result = (String)o;
        this.view.pullRefreshView.endUpdate(TextUtils.isEmpty(result));
    }
}
