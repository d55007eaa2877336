/*
 * Routes taps on the detail page's bottom trading bar to the activity. Question, share, option and
 * trade taps go to the activity's bottomPresenter. The alert tap is handled here: it logs a click
 * event and then opens the price-alert page.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.portfolio.util.StockPriceWarnUtil;
import com.belrovia.wealth.stock.stockdetail.view.AFWDetailBottomBarView;
import com.belrovia.wealth.stock.stockdetail.view.SpmTrackerUtils;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

/**
 * Bottombar的点击事件监听类
 */
final class BottomBarClickListener implements AFWDetailBottomBarView.BottomViewOnClickListener {// 底部的交易条
    final StockDetailActivity activity;

    BottomBarClickListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQuestionClick() {
        activity.bottomPresenter.handleQuestionClick();
    }

    @Override
    public final void onShareClick() {
        activity.bottomPresenter.handleShareClick();
    }

    @Override
    public final void onAlertClick() {
        // Tracking params are built from the current stock data and market type, and the click is
        // logged before any navigation.
        Map properties = SpmTrackerUtils.fillSpmParams(activity.stockData, activity.marketType);
        SpmTracker.click(this, "SJS64.P2467.c3782.d5720", Constants.MONITOR_BIZ_CODE, properties);
        // The price-alert page opens only when a stock name is present; with a null or empty name
        // the tap is still tracked but nothing opens.
        if (!TextUtils.isEmpty(activity.stockData.stockName)) {
            StockPriceWarnUtil
                    .goToStockPricePage(activity, activity.stockData.stockId, activity.stockData.stockName);
        }
    }

    @Override
    public final void onOptionClick() {
        activity.bottomPresenter.handleOptionClick();
    }

    @Override
    public final void onTradeClick() {
        activity.bottomPresenter.handleTradeClick();
    }
}
