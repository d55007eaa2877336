/*
 * Shows a flipping strip of portfolio news headlines. Construction restores the last saved news
 * result from the cache, inflates the layout, sets up a flipper with a five-second interval and
 * then decides visibility. checkNewsInfo fetches fresh data, and its callback calls
 * updateNewsDataAndView. updateNewsView hides the strip when there is no data, no default stocks,
 * a set hide flag or no headlines, and otherwise feeds the headlines to the flipper. The host
 * forwards pause and resume to the flipper, and each resume also refetches.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.finscbff.portfolio.news.PortfolioLatestNewsResultPB;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioNewsRpc;
import com.belrovia.wealth.stock.portfolio.data.PortfolioNewsWrapper;
import com.belrovia.wealth.stock.portfolio.util.PortfolioCacheManager;
import com.belrovia.wealth.stock.portfolio.widget.flipper.NewsFlipperAdapter;
import com.belrovia.wealth.stock.portfolio.widget.flipper.StockFlipper;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;

/**
 * 自选股头条视图
 */
public class PortfolioNewsBanner extends StockLinearLayout {
    static String TAG = "PortfolioNewsBanner";
    /**
     * Built from TAG, so renaming TAG changes the cache key and previously saved news is no longer
     * found.
     */
    static final String NEWS_CACHE = TAG + "_NEWS";
    private static final int PORTFOLIO_NEWS_COUNT = 3;
    private Context mContext;
    private View mRootView;

    private StockFlipper mNewsFlipper;
    private NewsFlipperAdapter mNewsFlipperAdapter;

    /**
     * Package-visible for BannerClickListener; stays null until a cached or fetched result exists.
     */
    PortfolioNewsWrapper mNewsWrapper;

    public PortfolioNewsBanner(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public PortfolioNewsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    /**
     * Runs from both constructors before any layout exists, so the cached wrapper is ready for the
     * first visibility decision in initView.
     */
    private void initData() {
        // restore data from cache
        PortfolioLatestNewsResultPB result = (PortfolioLatestNewsResultPB) PortfolioCacheManager.INSTANCE
            .getCache(NEWS_CACHE, PortfolioLatestNewsResultPB.class, true );

        LoggerFactory.getTraceLogger().info(TAG, "[Stock:News]load news data cache, result: " + (result == null ? "null" : "not null"));

        if (result != null) {
            mNewsWrapper = new PortfolioNewsWrapper(result);
        }

        initView();
    }

    private void initView() {
        // With this banner as root, inflate attaches the layout's children to it and returns it,
        // so mRootView is the banner itself and hiding it hides the whole widget.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.stock_portfolio_news_banner, this);
        mNewsFlipper = (StockFlipper) mRootView.findViewById(R.id.news_flipper);
        mNewsFlipper.setFlipInterval(5000);
        mNewsFlipperAdapter = new NewsFlipperAdapter(mContext);
        mNewsFlipper.setAdapter(mNewsFlipperAdapter);
        mRootView.setOnClickListener(new BannerClickListener(this));

        // Must come last, since updateNewsView returns early while the root, flipper or adapter is
        // still null.
        updateNewsView();
    }

    /**
     * Requires mNewsWrapper and its list to be non-null; updateNewsView and show() first check
     * that the list is non-empty. One headline stops the flipper, and two or more start it.
     */
    final void feedNewsFlipperData() {
        mNewsFlipperAdapter.setData(mNewsWrapper.mContentList);
        mNewsFlipperAdapter.setIsHidden(false);
        if (mNewsWrapper.mContentList.size() > 1) {
            mNewsFlipper.startFlipping();
        } else {
            mNewsFlipper.stopFlipping();
        }
    }

    final void updateNewsDataAndView(PortfolioNewsWrapper newsWrapper) {
        // A null wrapper keeps the current news and view.
        if (newsWrapper == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "updateNewsDataAndView wrapper is null");
            return;
        }
        mNewsWrapper = newsWrapper;
        updateNewsView();
    }

    private void updateNewsView() {
        if (mRootView == null || mNewsFlipper == null || mNewsFlipperAdapter == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "updateNewsView mRootView | mNewsFlipper | mNewsFlipperAdapter is null");
            return;
        }
        boolean isShow = true;
        // Example: an empty default stock list sets isShow to false and hides the strip even when
        // news is present.
        if (null == PortfolioDataCenter.getInstence().getDefaultStockList() || PortfolioDataCenter.getInstence().getDefaultStockList().size() <= 0) {
            isShow = false;
        }
        if (mNewsWrapper == null || !isShow) {
            LoggerFactory.getTraceLogger().debug(TAG, "updateNewsView isShow=" + isShow);
            mRootView.setVisibility(View.GONE);
            return;
        }
        if (mNewsWrapper.hide) {
            // hidden by the news data
            mRootView.setVisibility(View.GONE);
            return;
        }

        mRootView.setVisibility(View.VISIBLE);

        if (mNewsWrapper.mContentList != null && mNewsWrapper.mContentList.size() > 0) {
            feedNewsFlipperData();
            LoggerFactory.getTraceLogger().debug(TAG, "updateNewsView mNewsWrapper.mContentList != null");
        } else {
            // The root was just made visible, but hidden() sets it back to GONE, so an empty or
            // null headline list shows nothing.
            mNewsFlipperAdapter.setData(null);
            mNewsFlipper.stopFlipping();
            hidden();
            if(mNewsWrapper.mContentList == null) {
                LoggerFactory.getTraceLogger().debug(TAG, "updateNewsView mNewsWrapper.mContentList == null");
            } else if(mNewsWrapper.mContentList != null && mNewsWrapper.mContentList.size() == 0) {
                LoggerFactory.getTraceLogger().debug(TAG, "updateNewsView mNewsWrapper.mContentList.size == 0");
            }
        }

    }

    /**
     * Each call makes a new request for PORTFOLIO_NEWS_COUNT items; a LoadGroupsTask success
     * updates this banner and the cache.
     */
    public void checkNewsInfo() {
        LoggerFactory.getTraceLogger().info(TAG, "[Stock:News]rpc start loading");
        PortfolioNewsRpc portfolioNewsRpc = new PortfolioNewsRpc(PORTFOLIO_NEWS_COUNT);
        portfolioNewsRpc.doPortfolioNewsRpc(new LoadGroupsTask(this));
    }

    /**
     * Does nothing when the root is missing or already GONE.
     */
    public void hidden() {
        if (mRootView != null && mRootView.getVisibility() != View.GONE) {
            if (mNewsFlipper != null && mNewsFlipper.isFlipping()) {
                mNewsFlipper.stopFlipping();
            }
            mRootView.setVisibility(View.GONE);
        }
    }

    public void onPause() {
        if (null != mNewsFlipper) {
            mNewsFlipper.onPause();
        }
    }

    public void onResume() {
        checkNewsInfo();
        if (null != mNewsFlipper) {
            mNewsFlipper.onResume();
        } else {
            LoggerFactory.getTraceLogger().debug("PortfolioNewsBanner", "newsbanner onresume newsFlipper == null");
        }
    }

    public void show() {
        // Without headlines the strip stays as it is and a request is started instead; its success
        // path decides visibility through updateNewsView.
        if (mNewsWrapper == null || mNewsWrapper.mContentList == null || mNewsWrapper.mContentList.size() == 0) {
            checkNewsInfo();
            LoggerFactory.getTraceLogger().debug(TAG, "PortfolioNewsBanner show() mNewsWrapper.mContentList= null");
            return;
        }

        // Acts only while the strip is GONE, so later calls post no extra refill; the flipper is
        // refilled after this pass, through the posted runnable.
        if (mRootView != null && mRootView.getVisibility() == View.GONE && mNewsFlipper != null) {
            mRootView.setVisibility(View.VISIBLE);
            LoggerFactory.getTraceLogger().debug(TAG, "mRootView VISIBLE()");
            mRootView.post(new PointAppearRunnable(this));
        }
    }
}
