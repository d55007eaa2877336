/*
 * Click handler that opens the market detail page through CommonUtils.jumpToActivityBySchemeUrl
 * once every precondition holds. It reads shared cell state in order: inMarketTrendDetail,
 * trendResponse and its item list, the market-close test, then actionUrl. It returns early and
 * logs the reason at the first check that forbids navigation.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;

/**
 * Same checks as the detail listener, but it gates on isVisible, reports d16894 and then clears
 * isVisible (onResume sets it again) instead of isResumed.
 */
final class MarketTrendChartChildCellMarketClickListener implements View.OnClickListener {

    final MarketTrendChartChildCell cell;

    MarketTrendChartChildCellMarketClickListener(MarketTrendChartChildCell cell) {
        this.cell = cell;
    }

    public final void onClick(View v) {
        //在明细里面跳转直接返回
        if (TextUtils.equals("true", cell.inMarketTrendDetail)) {
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onClick->in detail, return");
            return;
        }
        // isInMarketClose is reached only with a non-null item list, so these two null checks must
        // stay ahead of it.
        if (cell.trendResponse == null) {
            Logger.logWarn("MarketTrendChartChildCell", cell.logTag, "onClick->trend result is null, return");
            return;
        }
        if (cell.trendResponse.trendItems == null) {
            Logger.logWarn("MarketTrendChartChildCell", cell.logTag, "onClick->trend result's item list is null, return");
            return;
        }
        // 盘后不允许跳转到大盘走势
        if (cell.isInMarketClose(cell.trendResponse.trendItems)) {
            Logger.logDebug("MarketTrendChartChildCell", cell.logTag, "onClick->in market close, return");
            return;
        }
        // 如果没有跳转地址,不能跳转
        if (TextUtils.isEmpty(cell.actionUrl)) {
            Logger.logError("MarketTrendChartChildCell", cell.logTag, "onClick->actionUrl is " + cell.actionUrl + ", return");
            return;
        }
        // 首页状态
        if (cell.isVisible) {
            SpmTracker.click(cell, "SJS64.b1840.c9430.d16894", Constants.MONITOR_BIZ_CODE);
            Logger.logInfo("MarketTrendChartChildCell", cell.logTag, "onClick->redirect to market detail activity->actionUrl is=" + cell.actionUrl);
            CommonUtils.jumpToActivityBySchemeUrl(cell.actionUrl);
            cell.isVisible = false;
        }
    }
}
