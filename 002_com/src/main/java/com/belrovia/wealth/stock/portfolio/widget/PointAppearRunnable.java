/*
 * Posted by show() on the banner's root view, so feedNewsFlipperData runs on a later pass of the
 * UI thread, after the strip has been made visible.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import com.alipay.mobile.common.logging.api.LoggerFactory;

class PointAppearRunnable implements Runnable {
    final PortfolioNewsBanner portfolioNewsBanner;

    PointAppearRunnable(PortfolioNewsBanner portfolioNewsBanner) {
        this.portfolioNewsBanner = portfolioNewsBanner;
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().debug(PortfolioNewsBanner.TAG, "mRootView post()");
        portfolioNewsBanner.feedNewsFlipperData();
    }
}
