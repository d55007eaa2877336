/*
 * Receives the result of the banner's news request started by checkNewsInfo. Exceptions and
 * failures are only logged, and the banner stays as it is. A non-null success result is wrapped,
 * shown through updateNewsDataAndView and then saved under NEWS_CACHE, where the banner's
 * constructor reads it back next time. The Object overloads cast and forward to the typed
 * handlers.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import com.alipay.finscbff.portfolio.news.PortfolioLatestNewsResultPB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.portfolio.data.PortfolioNewsWrapper;
import com.belrovia.wealth.stock.portfolio.util.PortfolioCacheManager;

class LoadGroupsTask extends RpcSubscriber {
    final PortfolioNewsBanner banner;

    LoadGroupsTask(PortfolioNewsBanner portfolioNewsBanner) {
        this.banner = portfolioNewsBanner;
    }

    @Override
    protected void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        LoggerFactory.getTraceLogger().info(PortfolioNewsBanner.TAG, "[Stock:News]rpc exception: " + e.toString());
    }

    protected void onFail(PortfolioLatestNewsResultPB result) {
        super.onFail(result);
        if (result != null) {
            LoggerFactory.getTraceLogger().info(PortfolioNewsBanner.TAG, "[Stock:News]rpc fail, resultCode: " + result.resultCode
                    + ", resultDesc: " + result.resultDesc + ", resultView: " + result.resultView);
        } else {
            LoggerFactory.getTraceLogger().info(PortfolioNewsBanner.TAG, "[Stock:News]rpc fail, result null");
        }
    }

    @Override
    protected void onFail(Object o) {
        // A null payload survives the cast and reaches the null branch of the typed handler.
        onFail((PortfolioLatestNewsResultPB) o);
    }

    protected void onSuccess(PortfolioLatestNewsResultPB result) {
        super.onSuccess(result);
        LoggerFactory.getTraceLogger().info(PortfolioNewsBanner.TAG, "checkNewsInfo onSuccess called");
        // A null result keeps any cached or earlier news on screen.
        if (result == null) {
            LoggerFactory.getTraceLogger().info(PortfolioNewsBanner.TAG, "[Stock:News]load news data success, news is null");
        } else {
            PortfolioNewsWrapper newsWrapper = new PortfolioNewsWrapper(result);
            banner.updateNewsDataAndView(newsWrapper);
            // Saved with the same key and flag that initData reads with, and only after the view
            // update.
            PortfolioCacheManager.INSTANCE.saveCache(PortfolioNewsBanner.NEWS_CACHE, result, true);
        }
    }

    @Override
    protected void onSuccess(Object o) {
        onSuccess((PortfolioLatestNewsResultPB) o);
    }
}
