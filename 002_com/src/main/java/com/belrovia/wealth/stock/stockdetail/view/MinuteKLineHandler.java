/*
 * Dispatches messages for a minute-type K-line chart on the given looper, mapping each what code
 * to one action on the owning AFWSDMinuteTypeKLine. Codes 1001 to 1003 trigger an indicator
 * update, a reload or a redraw. Code 1004 merges a loaded KLineDataManager through the stock's
 * cache manager, marks the data loaded and redraws. Any other code is ignored.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;

final class MinuteKLineHandler extends Handler {
    final AFWSDMinuteTypeKLine minuteTypeKLine;

    MinuteKLineHandler(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine, Looper looper) {
        super(looper);
        this.minuteTypeKLine = aFWSDMinuteTypeKLine;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                AFWSDMinuteTypeKLine.requestIndicatorUpdate(this.minuteTypeKLine);
                return;
            case 1002:
                this.minuteTypeKLine.reloadKLineData();
                return;
            case 1003:
                this.minuteTypeKLine.updateChartData();
                return;
            case 1004:
                // For 1004, msg.obj must be a KLineDataManager. It is combined with cached data
                // for this stock code and K-line type, and the result replaces dataManager.
                this.minuteTypeKLine.dataManager = KLineDataCacheManager.getInstance(this.minuteTypeKLine.stockDetails.stockCode).updateDataManagerFromCache(this.minuteTypeKLine.klineType, (KLineDataManager) msg.obj);
                LoggerFactory.getTraceLogger().debug("AFWSDMinuteTypeKLine", "MSG_CACHE_DATA, mKLineDataManager: " + this.minuteTypeKLine.dataManager + ", CACHE_KEY: " + this.minuteTypeKLine.cacheKey);
                AFWSDMinuteTypeKLine.markDataLoaded(this.minuteTypeKLine);
                // Only the VOLUME and AMOUNT indicators follow the manager's showType. For
                // example, indicatorName "VOLUME" with showType "AMOUNT" switches the name to
                // "AMOUNT" and sets the amount title on the K-line view. A null manager or empty
                // showType keeps the current name and title.
                if (TextUtils.equals(this.minuteTypeKLine.indicatorName, "VOLUME") || TextUtils.equals(this.minuteTypeKLine.indicatorName, "AMOUNT")) {
                    if (!(this.minuteTypeKLine.dataManager == null || TextUtils.isEmpty(this.minuteTypeKLine.dataManager.showType))) {
                        this.minuteTypeKLine.indicatorName = this.minuteTypeKLine.dataManager.showType;
                    }
                    if (this.minuteTypeKLine.dataManager != null && TextUtils.equals(this.minuteTypeKLine.dataManager.showType, "VOLUME")) {
                        this.minuteTypeKLine.indicatorTitle = "成交量";
                        this.minuteTypeKLine.klineView.setIndicatorTitle(this.minuteTypeKLine.indicatorTitle);
                    } else if (this.minuteTypeKLine.dataManager != null && TextUtils.equals(this.minuteTypeKLine.dataManager.showType, "AMOUNT")) {
                        this.minuteTypeKLine.indicatorTitle = "成交额";
                        this.minuteTypeKLine.klineView.setIndicatorTitle(this.minuteTypeKLine.indicatorTitle);
                    }
                }
                // Redraws for every indicator, including those outside the VOLUME/AMOUNT pair.
                this.minuteTypeKLine.updateChartData();
                return;
            default:
                return;
        }
    }
}
