/*
 * Runs the horizontal K-line view's deferred work on the looper it is built with, chosen by
 * message.what: 1001 and 1002 load an indicator from the String in obj and arg1, 1003 requests
 * K-line data from latestDate, 1004 refreshes the data, 1005 installs a manager read from disk
 * cache, and 1006 reloads the indicator. Any other code is ignored.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.stock.log.Logger;

final class KLineHorizontalHandler extends Handler {
    final AFWSDMinuteTypeKLineHorizontalView horizontalView;

    KLineHorizontalHandler(AFWSDMinuteTypeKLineHorizontalView aFWSDMinuteTypeKLineHorizontalView, Looper looper) {
        super(looper);
        this.horizontalView = aFWSDMinuteTypeKLineHorizontalView;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            // Both indicator codes run the same action and differ only in the log line.
            case 1001:
                Logger.logInfo("AFWSDMinuteTypeKLineHorizontalView", this.horizontalView.klineLogTag, "owen-MSG_INDICATOR_EMPTY_DATA_LOAD");
                this.horizontalView.loadIndicatorByType((String) message.obj, message.arg1);
                return;
            case 1002:
                Logger.logInfo("AFWSDMinuteTypeKLineHorizontalView", this.horizontalView.klineLogTag, "owen-MSG_INDICATOR_SCROLL_DATA_LOAD");
                this.horizontalView.loadIndicatorByType((String) message.obj, message.arg1);
                return;
            // latestDate is read when the message is handled, not when it was sent.
            case 1003:
                this.horizontalView.requestKLineData(this.horizontalView.latestDate);
                return;
            case 1004:
                this.horizontalView.updateData();
                return;
            // Sent by LoadCacheRunnable2 with the manager it read from disk; whatever
            // updateDataManagerFromCache returns replaces dataManager, and cacheLoaded is set even
            // if that result is null.
            case 1005:
                this.horizontalView.dataManager = KLineDataCacheManager.getInstance(this.horizontalView.stockDetailsData.stockCode).updateDataManagerFromCache(this.horizontalView.period, (KLineDataManager) message.obj);
                LoggerFactory.getTraceLogger().debug("AFWSDMinuteTypeKLineHorizontalView", "MSG_CACHE_DATA, mKLineDataManager: " + this.horizontalView.dataManager + ", CACHE_KEY: " + this.horizontalView.cacheKey);
                this.horizontalView.cacheLoaded = true;
                // Indicator names, colors and title are refreshed only when the resulting manager
                // has a non-empty showType; updateData runs either way.
                if (!(this.horizontalView.dataManager == null || TextUtils.isEmpty(this.horizontalView.dataManager.showType))) {
                    this.horizontalView.replaceVolumeAmountName(this.horizontalView.dataManager.showType);
                    this.horizontalView.rightColumn.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, this.horizontalView.selectedColor, this.horizontalView.unselectedColor);
                    this.horizontalView.updateIndicatorTitle();
                }
                this.horizontalView.updateData();
                return;
            case 1006:
                this.horizontalView.reloadIndicator();
                return;
            default:
                return;
        }
    }
}
