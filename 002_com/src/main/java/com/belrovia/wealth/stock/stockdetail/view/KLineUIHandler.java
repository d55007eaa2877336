/*
 * Dispatches message codes 1001–1006 to actions on the horizontal K-line view, running them on the
 * Looper given at construction. Two codes load an indicator by name and arg1, one requests candles
 * from mLastDate, one redraws, one loads indicator data, and 1005 installs a manager read from
 * disk. LoadCacheRunnable sends the 1005 message. Unknown codes are ignored.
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

final class KLineUIHandler extends Handler {
    final AFWStockDetailKLineViewHorizontal klineView;

    KLineUIHandler(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal, Looper looper) {
        super(looper);
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // 1001 and 1002 differ only in their log line. Both expect obj to be the indicator
            // name String and pass arg1 through to loadIndicator.
            case 1001:
                Logger.logInfo("AFWStockDetailKLineViewHorizontal", this.klineView.mLogTag, "owen-MSG_INDICATOR_EMPTY_DATA_LOAD");
                this.klineView.loadIndicator((String) message.obj, message.arg1);
                return;
            case 1002:
                Logger.logInfo("AFWStockDetailKLineViewHorizontal", this.klineView.mLogTag, "owen-MSG_INDICATOR_SCROLL_DATA_LOAD");
                this.klineView.loadIndicator((String) message.obj, message.arg1);
                return;
            case 1003:
                // Reads mLastDate when the message is handled, not when it was sent.
                this.klineView.requestKLineData(this.klineView.mLastDate);
                return;
            case 1004:
                this.klineView.updateData();
                return;
            case 1005:
                // obj is the manager read from disk and may be null. It goes to
                // updateDataManagerFromCache for this stock and K-line type, and the returned
                // manager replaces mKLineDataManager.
                this.klineView.mKLineDataManager = KLineDataCacheManager.getInstance(this.klineView.mStockDetails.stockCode).updateDataManagerFromCache(this.klineView.mKLineType, (KLineDataManager) message.obj);
                // Set even when obj is null; KLineLoadSubscriber's failure paths update the
                // loading view only once this flag is set.
                this.klineView.mDataLoaded = true;
                String str = "AFWStockDetailKLineViewHorizontal";
                LoggerFactory.getTraceLogger().debug(str, "MSG_CACHE_DATA, mKLineDataManager: " + this.klineView.mKLineDataManager + ", CACHE_KEY: " + this.klineView.mCacheKey);
                // The indicator name, highlight and title are refreshed only when the
                // merged manager has a non-empty showType. updateData runs in every case.
                if (!(this.klineView.mKLineDataManager == null || TextUtils.isEmpty(this.klineView.mKLineDataManager.showType))) {
                    this.klineView.setIndicatorName(this.klineView.mKLineDataManager.showType);
                    this.klineView.mRightView.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, this.klineView.mSelectedColor, this.klineView.mUnSelectedColor);
                    this.klineView.updateIndicatorTitle();
                }
                this.klineView.updateData();
                return;
            case 1006:
                this.klineView.loadIndicatorData();
                return;
            default:
                return;
        }
    }
}
