/*
 * Applies data posted by message code to a StockDetailActivity that it reaches only through a weak
 * reference; once that activity has been collected, every message is dropped. Codes 0 and 1 read a
 * SDStockQZoneModel from the message bundle, code 2 reads a trend response from obj, codes 3 and 4
 * use no payload, and any other code is ignored. Each case checks its own payload before touching
 * the presenters, so a malformed message changes nothing.
 */
package com.belrovia.wealth.stock.stockdetail.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.stockdetail.StockDetailActivity;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneMarketInfo;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneModel;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.uiwidget.OverViewInterface;

import java.lang.ref.WeakReference;

/**
 * 使用弱引用持有Activity进行避免内存泄露。
 *
 */
public class SafeHandler extends Handler {
    private final WeakReference activityRef;

    public SafeHandler(Activity activity) { this.activityRef = new WeakReference(activity); }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The cast requires that the constructor was given a StockDetailActivity; any other
        // Activity makes this throw ClassCastException.
        StockDetailActivity activity = (StockDetailActivity) this.activityRef.get();
        if (activity != null) {
            switch (message.what) {
                // Code 3 applies the activity's theme color to the container and marks the
                // template as loaded.
                case 3:
                    activity.setContainerColor(activity.themeColor);
                    activity.templateLoaded = true;
                    break;
                case 4:
                    // Code 4 triggers exposure for the activity's tag identity, passing 800
                    // through as given.
                    TransformerEngine.INSTANCE.doExposure(activity.tagIdentity, 800);
                    break;
                case 2: // 走势
                    // The payload is used only when obj is a StockTrendResponse; anything else
                    // skips the update.
                    if (message.obj != null && message.obj instanceof StockTrendResponse) {
                        StockTrendResponse trend = (StockTrendResponse) message.obj;
                        activity.bottomPresenter.updateTrend(trend);
                    }
                    break;
                case 0: // stock quotation
                    // The model is read from the bundle under QUO_INFO; a missing entry or a model
                    // without a quotation skips the whole case.
                    SDStockQZoneModel quoInfo = (SDStockQZoneModel) message.getData().getSerializable("QUO_INFO");
                    if (quoInfo != null && quoInfo.mQuotation != null) {
                        SDStockQZoneQuotation quotation = quoInfo.mQuotation;
                        // The trade date goes to the overview only when that view implements
                        // OverViewInterface.
                        if (activity.overView != null && activity.overView instanceof OverViewInterface) {
                            ((OverViewInterface) activity.overView).setTime(quotation.tradeDate);
                        }

                        // Both presenters must exist; if either is null, neither receives the
                        // quotation.
                        if (activity.navPresenter != null && activity.bottomPresenter != null) {
                            activity.navPresenter.setQuotation(quotation);
                            activity.bottomPresenter.setQuotation(quotation);
                        }
                    }
                    break;
                case 1:
                    // market info
                    SDStockQZoneModel marketInfo = (SDStockQZoneModel) message.getData().getSerializable("MARKET_INFO");
                    // Same pattern under MARKET_INFO, but only the nav presenter receives the
                    // market info.
                    if (marketInfo != null && marketInfo.mMarketInfo != null) {
                        SDStockQZoneMarketInfo market = marketInfo.mMarketInfo;

                        if (activity.navPresenter != null) {
                            activity.navPresenter.setMarketInfo(market);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
