/*
 * Handler that turns message codes into calls on the K-line view: reload, refresh, indicator
 * reload or adopting cached K-line data. For cached data it swaps in the cache manager's data
 * manager. When the current indicator is VOLUME or AMOUNT it also follows the cached show type and
 * title, then refreshes. Every branch reads and writes the view's fields on the given looper's
 * thread.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;

final class KLineHandler extends Handler {
    final AFWStockDetailKLineView view;

    KLineHandler(AFWStockDetailKLineView afwstockdetailklineview, Looper looper) {
        // The looper passed here decides which thread handleMessage, and so every view update
        // below, runs on.
        super(looper);
        view = afwstockdetailklineview;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // cached K-line data is ready
            case 1004:
                // For this code msg.obj must hold a KLineDataManager, or the cast throws.
                KLineDataManager manager = (KLineDataManager)msg.obj;
                // The cached manager for this stock and K-line type replaces the view's current
                // one before the data is refreshed.
                view.klineDataManager = KLineDataCacheManager.getInstance(view.stockDetail.stockCode).updateDataManagerFromCache(view.klineType, manager);
                LoggerFactory.getTraceLogger().debug("AFWStockDetailKLineView", "MSG_CACHE_DATA, mKLineDataManager: " + view.klineDataManager + ", CACHE_KEY: " + view.cacheKey);
                // Only the volume-style indicators are switched; any other chosen indicator is
                // kept as is.
                if(TextUtils.equals(view.indicatorName, "VOLUME") ||
                        TextUtils.equals(view.indicatorName, "AMOUNT")){
                    // A null manager or blank show type leaves the indicator name unchanged.
                    if(view.klineDataManager != null && !TextUtils.isEmpty(view.klineDataManager.showType)){
                        view.indicatorName = view.klineDataManager.showType;
                    }

                    // A show type other than VOLUME or AMOUNT keeps the current title.
                    if(view.klineDataManager != null && TextUtils.equals(view.klineDataManager.showType, "VOLUME")){
                        view.indicatorTitle = "成交量";
                        view.klineView.setIndicatorTitle(view.indicatorTitle);
                    }else if(view.klineDataManager != null && TextUtils.equals(view.klineDataManager.showType, "AMOUNT")){
                        view.indicatorTitle = "成交额";
                        view.klineView.setIndicatorTitle(view.indicatorTitle);
                    }
                }
                view.updateData();
                break;
            // reload K-line
            case 1002:
                view.reloadKLine();
                break;
            // refresh displayed data
            case 1003:
                view.updateData();
                break;
            // request K-line data
            case 1001:
                view.reloadIndicator();
                break;
            default:
                break;
        }
    }
}
