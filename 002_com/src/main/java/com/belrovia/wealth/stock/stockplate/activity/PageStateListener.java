/*
 * Reacts to the engine's load results for the page, but acts only while a pull-down refresh is in
 * progress: it stamps the refresh time, closes the pull header, clears the flag and asks for
 * exposure.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import com.belrovia.wealth.stock.stockdetail.util.DateUtil;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerPageStateListener;
import com.belrovia.wealth.uiwidget.OverViewInterface;

import java.util.Date;
import java.util.Locale;

final class PageStateListener implements TransformerPageStateListener {
    final MarketTrendDetailActivity activity;

    PageStateListener(MarketTrendDetailActivity marketTrendDetailActivity) {
        this.activity = marketTrendDetailActivity;
    }

    @Override
    public final void onPageDataLoading() {

    }

    @Override
    public final void onPageAllDataReceived() {
        // The time is set before the flag is cleared below; in the reverse order this check would
        // always fail.
        if (activity.overView != null && activity.pullDownRefreshing) {
            String temp = DateUtil.formatDate(new Date(), "MM-dd HH:mm:ss", Locale.CHINA);
            if (activity.overView instanceof OverViewInterface) {
                ((OverViewInterface) activity.overView).setTime(temp);
            }
        }

        if (activity.pullRefreshView != null && activity.pullDownRefreshing) {
            activity.pullRefreshView.refreshFinished();
            activity.pullDownRefreshing = false;

            TransformerEngine.INSTANCE.doExposure(activity.tagIdentity,0,false);
        }

    }

    @Override
    public final void onPageAllDataFail() {
        // On failure the pull header is closed the same way so it does not stay open, and exposure
        // is requested through the two-argument call.
        if (activity.pullRefreshView != null && activity.pullDownRefreshing) {
            activity.pullRefreshView.refreshFinished();
            activity.pullDownRefreshing = false;

            //这里如果要调用doExposure方法，需加上判断，仅下拉刷新时调
            TransformerEngine.INSTANCE.doExposure(activity.tagIdentity,0);
        }
    }
}
