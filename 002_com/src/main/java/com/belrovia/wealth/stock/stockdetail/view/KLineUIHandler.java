package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.stock.log.Logger;

/**
 * Runs the landscape view's messages on the looper passed in. Unknown codes are ignored.
 */
final class KLineUIHandler extends Handler {
    final AFWStockDetailKLineViewHorizontal this$0;

    KLineUIHandler(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal, Looper looper) {
        super(looper);
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // 1001 and 1002 run the same indicator load, with the indicator name in obj and a
            // value in arg1. They differ only in the log line.
            case 1001:
                Logger.logInfo("AFWStockDetailKLineViewHorizontal", this.this$0.mLogTag, "owen-MSG_INDICATOR_EMPTY_DATA_LOAD");
                this.this$0.loadIndicator((String) message.obj, message.arg1);
                return;
            case 1002:
                Logger.logInfo("AFWStockDetailKLineViewHorizontal", this.this$0.mLogTag, "owen-MSG_INDICATOR_SCROLL_DATA_LOAD");
                this.this$0.loadIndicator((String) message.obj, message.arg1);
                return;
            case 1003:
                this.this$0.requestKLineData(this.this$0.mLastDate);
                return;
            case 1004:
                this.this$0.updateData();
                return;
            case 1005:
                // 1005 carries the disk-cached manager from LoadCacheRunnable, which may be null.
                // It is merged through updateDataManagerFromCache, and the result replaces
                // dataManager.
                this.this$0.mKLineDataManager = KLineDataCacheManager.getInstance(this.this$0.mStockDetails.stockCode).updateDataManagerFromCache(this.this$0.mKLineType, (KLineDataManager) message.obj);
                this.this$0.mDataLoaded = true;
                String str = "AFWStockDetailKLineViewHorizontal";
                LoggerFactory.getTraceLogger().debug(str, "MSG_CACHE_DATA, mKLineDataManager: " + this.this$0.mKLineDataManager + ", CACHE_KEY: " + this.this$0.mCacheKey);
                // The indicator name, highlight and title are refreshed only when the
                // merged manager has a non-empty showType. updateData runs in every case.
                if (!(this.this$0.mKLineDataManager == null || TextUtils.isEmpty(this.this$0.mKLineDataManager.showType))) {
                    this.this$0.setIndicatorName(this.this$0.mKLineDataManager.showType);
                    this.this$0.mRightView.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, this.this$0.mSelectedColor, this.this$0.mUnSelectedColor);
                    this.this$0.updateIndicatorTitle();
                }
                this.this$0.updateData();
                return;
            case 1006:
                this.this$0.loadIndicatorData();
                return;
            default:
                return;
        }
    }
}
