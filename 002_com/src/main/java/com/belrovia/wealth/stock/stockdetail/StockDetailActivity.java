/*
 * Stock detail screen. onCreate reads the stock data from the intent and finishes at once if the
 * intent or the data is missing. Otherwise it wires the title, nav and bottom bars and a
 * pull-to-refresh expandable list whose adapter comes from TransformerEngine, keyed by
 * tagIdentity. Render models are cached in the static StockDetailTemplate.templateCache by RPC
 * identity. The lifecycle callbacks forward to the engine under the same tagIdentity and to the
 * bottom and nav presenters. onStart also asks for a newer landscape template. The container
 * background switches between transparent and the theme color as the user pulls or scrolls, but
 * only while templateLoaded is false.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.financechart.view.common.StrategySize;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.stockdetail.framework.model.BottomModel;
import com.belrovia.wealth.stock.stockdetail.framework.model.NavModel;
import com.belrovia.wealth.stock.stockdetail.framework.presenter.BottomPresenterImpl;
import com.belrovia.wealth.stock.stockdetail.framework.presenter.NavPresenterImpl;
import com.belrovia.wealth.stock.stockdetail.framework.presenter.api.IBottomPresenter;
import com.belrovia.wealth.stock.stockdetail.framework.presenter.api.INavPresenter;
import com.belrovia.wealth.stock.stockdetail.listener.LoadTemplateCallback;
import com.belrovia.wealth.stock.stockdetail.listener.SafeHandler;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockdetail.tftemplate.SDCellEventHelper;
import com.belrovia.wealth.stock.stockdetail.tftemplate.StockDetailCellFactory;
import com.belrovia.wealth.stock.stockdetail.tftemplate.StockDetailTemplate;
import com.belrovia.wealth.stock.stockdetail.util.LazyLoader;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.stock.stockdetail.view.AFWDetailBottomBarView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailNavBar;
import com.belrovia.wealth.stock.stockdetail.view.CommonCenterTitleBar;
import com.belrovia.wealth.stock.stockdetail.view.SpmTrackerUtils;
import com.belrovia.wealth.stock.stockdetail.view.StockDetailPopupWindow;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.manager.SpaceCodeManager;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerAdapter;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerExpandableListAdapter;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateRPC;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateStorage;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.uiwidget.PullRefreshInterface;
import com.belrovia.wealth.uiwidget.util.MobileUtil;
import com.belrovia.wealth.uiwidget.wealthui.PullListener;

import java.util.Map;

/**
 * 个股详情
 */
public class StockDetailActivity extends BaseActivity implements ActivityStatusBarSupport, PullListener {
    /**个股详情数据实体*/
    StockDetailsDataBase         stockData;
    /**模板市场类型*/
    String                       marketType;
    /**id为stick_view容器*/
    FrameLayout                  stickView;
    /**
     * Its background is set to the theme color in onCreate.
     */
    public APOverView            overView;
    /**id为stock_detail_navi_bar标题栏*/
    CommonCenterTitleBar         titleBar;
    /**个股详情顶部表现导航栏*/
    AFWStockDetailNavBar         navBar;
    /**个股详情主布局*/
    private View                 mainLayout;
    /**个股详情底部操作view*/
    private AFWDetailBottomBarView bottomBar;
    /**个股详情列表*/
    TransformerExpandableListView  listView;
    /**个股详情广告位*/
    APAdvertisementView          adBannerView;
    /**个股详情弹出菜单*/
    private StockDetailPopupWindow popupWindow;

    /**个股详情底部操作P层*/
    public IBottomPresenter        bottomPresenter;
    /**个股详情顶部导航栏P层*/
    public INavPresenter           navPresenter;
    /**个股详情列表适配器*/
    TransformerAdapter             adapter;
    /**个股详情下拉刷新视图*/
    APPullRefreshView              pullRefreshView;
    /**个股详情公共标签Id*/
    public TransformerTagIdentity  tagIdentity;
    /**个股详情模板*/
    private StockDetailTemplate template;
    boolean groupsExpanded;
    boolean pageVisible;
    /**个股详情异步加载数据handler*/
    private SafeHandler handler;
    /**当前容器背景色*/
    private int                     bgColor;
    /**容器背景色*/
    public  int                     themeColor;
    /**
     * Set from StockDetailTemplate.configureIdentity in onCreate. While false, setContainerColor
     * may change the background. Once true, the background stays at the theme color.
     */
    public boolean templateLoaded;
    /**个股详情页面启动时间*/
    private long                pageStartTime;

    /**
     * 展开所有的模块
     */
    final void expandAllGroups() {
            // The number of displayed groups the engine reports for this page's tag identity.
            int storeCount = TransformerEngine.INSTANCE.getDisplayGroupCount(tagIdentity);
            Exception exception = null;

        // Groups 0 to count-1 are expanded in order. The first failure is logged and ends the
        // loop, which leaves every later group collapsed. A null listView skips each expand, but
        // the loop still runs to the count.
        for (int i = 0; i < storeCount; ++i) {
                try {
                    if (listView!=null){
                        listView.expandGroup(i);
                    }
                } catch (Exception e) {
                    exception = e;
                    Logger.logInfo("StockDetailActivity", "[stock]", exception.toString());
                    break;
                }
            }
    }
    /**
     * 设置容器背景颜色
     * @param color
     */
    public final void setContainerColor(int color) {
        // Background changes apply only before a template has loaded; after that, pull and scroll
        // callbacks no longer change the color.
        if(!templateLoaded){
            // bgColor holds the last applied color resource id and starts at 0, so the first call
            // always applies, and repeated calls with the same id skip setBackgroundColor. For
            // example, two onScroll calls in a row with themeColor set the background once.
            if (color != bgColor) {
                mainLayout.setBackgroundColor(ContextCompat.getColor(this, color));
                bgColor = color;
            }
        }

    }
    @Override
    public int getStatusBarColor() {
        return ThemeUtils.getThemedColor(this, R.color.jn_common_center_title_bar_color);
    }

    @Override
    public int getSupportType() {
        return 1;
    }

    /**
     * 用户触摸back事件
     */
    @Override
    public void onBackPressed() {
        // Back closes the page directly with finish().
        finish();
    }

    /**
     * 页面初始化
     * @param savedInstanceState 参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockdetail_activity_layout);
        // Becomes false when the intent or its stock data is missing. The activity is then
        // finished and none of the view wiring below runs.
        boolean canContinue = true;
        final Intent intent = getIntent();
        if (intent != null) {
            // The stock data arrives as a Serializable extra under "stock_detail_data"; if it is
            // absent the page ends.
            stockData = (StockDetailsDataBase)intent.getSerializableExtra("stock_detail_data");
            if (stockData != null) {
                String stockCode = stockData.stockCode;
                String stockId = stockData.stockId;
                String stockName = stockData.stockName;
                Logger.logDebug("StockDetailActivity","[stock]","stockCode: " + stockCode + ", stockId: " + stockId + ", stockName: " + stockName);
                // The shared LazyLoader is handed this handler below only if the handler's looper
                // is the main looper.
                handler = new SafeHandler(this);
                StockDetailRpcLazyLoader loader = StockDetailRpcLazyLoader.getInstance();
                Handler activityHandler = this.handler;
                // The loader comes from getInstance, so the 1000 ms delay is set on that shared
                // instance each time a page is created.
                loader.delayMillis = 1000;
                LazyLoader lazyLoader = LazyLoader.getInstance();
                // The LazyLoader handler is set at most once. The first page whose handler runs on
                // the main looper stores it and marks loaded true, and later pages skip this
                // block. A null handler, or one off the main looper, leaves loaded false, so a
                // later page can try again.
                if (!lazyLoader.loaded) {
                    if (lazyLoader.loaded){
                        Logger.logWarn("LazyLoader", "[stock]", "handler has been initialized");
                    }else if (activityHandler != null){
                        if (activityHandler.getLooper() == Looper.getMainLooper()){
                            lazyLoader.handler = activityHandler;
                            lazyLoader.loaded = true;
                        }else {
                            Logger.logError("LazyLoader", "[stock]", "handler is not in ui thread");
                            lazyLoader.loaded = false;
                        }
                    } else {
                        Logger.logError("LazyLoader", "[stock]", "handler is null");
                        lazyLoader.loaded = false;
                    }
                }
            } else {
                finish();
                canContinue = false;
            }
        } else {
            finish();
            canContinue = false;
        }
        if (canContinue) {
            // Everything below uses stockData without a null check; canContinue being true means
            // it was read from the intent.
            mainLayout = findViewById(R.id.stockdetail_main_layout);
            adBannerView = (APAdvertisementView) findViewById(R.id.adbannerview);
            adBannerView.setOnShowNotify(new AdShowListener(this,(byte) 0));
            stickView = (FrameLayout) findViewById(R.id.stick_view);
            navBar = new AFWStockDetailNavBar(this);
            navBar.initStockBaseData(stockData);
            titleBar = (CommonCenterTitleBar) findViewById(R.id.stock_detail_navi_bar);
            titleBar.setTitleContainer(navBar);
            titleBar.setBackBtnListener(new BackClickListener(this));
            bottomBar = (AFWDetailBottomBarView) findViewById(R.id.stock_bottom_bar);
            bottomBar.setBottomViewOnClickListener(new BottomBarClickListener(this));
            popupWindow = new StockDetailPopupWindow(this);
            popupWindow.clickListener = new PopupWindowClickListener(this);
            pullRefreshView = (APPullRefreshView) findViewById(R.id.stockdetails_page_expandableListview);
            pullRefreshView.setVisibility(View.VISIBLE);
            pullRefreshView.setEnablePull(true);
            // The activity gets onPullEnd and onScroll only when the pull view implements
            // PullRefreshInterface; otherwise the background is never toggled through those
            // callbacks.
            if (pullRefreshView instanceof PullRefreshInterface) {
                ((PullRefreshInterface) pullRefreshView).setPullListener(this);
            }
            listView = (TransformerExpandableListView) pullRefreshView.findViewById(R.id.expandablelistview);
            listView.setGroupIndicator(null);
            listView.setDivider(null);
            listView.setCacheColorHint(ContextCompat.getColor(this, R.color.jn_stockdetail_common_background_color));
            listView.setOnGroupClickListener(new GroupClickListener(this));
            pullRefreshView.setRefreshListener(new PullRefreshListener(this));
            tagIdentity = new TransformerTagIdentity();
            template = new StockDetailTemplate();

            // Fills tagIdentity for the portrait page tag from the stock data. The boolean result
            // becomes templateLoaded, which picks the starting background further down.
            templateLoaded = StockDetailTemplate.configureIdentity(tagIdentity, StockDetailTemplate.PAGE_TAG, stockData);
            String rpcIdentity = tagIdentity.getRPCIdentity();
            TransformerTemplateToRenderModel model;
            // Models are looked up in the static cache by RPC identity, so opening a stock with an
            // identity already seen skips getRenderModel.
            if (StockDetailTemplate.templateCache.containsKey(rpcIdentity)) {
                model = (TransformerTemplateToRenderModel) StockDetailTemplate.templateCache.get(rpcIdentity);
            } else {
                model = StockDetailTemplate.getRenderModel(rpcIdentity);
                StockDetailTemplate.templateCache.put(rpcIdentity,model);
            }
            // Cells receive the stock data, the list and the same handler. The height is the
            // screen height minus dpToPx(100); if that returns 300, a 1920 px screen gives 1620.
            StockDetailCellFactory cellFactory = new StockDetailCellFactory(tagIdentity, stockData, MobileUtil.getScreenHeight(this) - StockGraphicsUtils.dpToPx(this, 100.0F), listView, handler);

            // Exposure is reported automatically through StockDetailExposureHelper, and the
            // default template is not forced.
            TransformerConfigInfo configInfo = new TransformerConfigInfo.Builder().isAutoExposure(true).setExposureHelper(new StockDetailExposureHelper(this)).isForceDefaultTemplate(false).build();
            // Every engine call below looks up state under this same tagIdentity, so they all come
            // after initTemplateEngine.
            TransformerEngine.INSTANCE.initTemplateEngine(this, this.tagIdentity, model, cellFactory, configInfo);
            TransformerEngine.INSTANCE.setTemplateChangeListener(tagIdentity, new TemplateChangeListener(this));
            // marketType is read from the engine after init; BottomModel and the spm params in
            // onPause and onStart use it.
            marketType = TransformerEngine.INSTANCE.getTemplateMarketType(tagIdentity);
            adapter = TransformerEngine.INSTANCE.getTransformerAdapter(tagIdentity);
            TransformerEngine.INSTANCE.setTransformerPageStateListener(tagIdentity, new PageStateListener(this));
            listView.setAdapter((TransformerExpandableListAdapter) adapter);
            listView.setOnScrollListener(new ContentScrollListener(this));
            // expandGroup works on the attached adapter, so this call follows setAdapter.
            expandAllGroups();
            // themeColor is a color resource id chosen by ThemeUtils for night mode. onScroll
            // later passes it to setContainerColor.
            themeColor = ThemeUtils.getNightResourceId(this, R.color.jn_common_container_color);
            overView.setBackgroundColor(ContextCompat.getColor(this, themeColor));
            // With a loaded template the background is fixed to the theme color. Otherwise it
            // starts transparent and setContainerColor switches it from then on.
            if(templateLoaded){
                mainLayout.setBackgroundColor(ContextCompat.getColor(this, themeColor));
            }else{
                setContainerColor(android.R.color.transparent);
            }

            titleBar.setThemeColor(ContextCompat.getColor(this, ThemeUtils.getNightResourceId(this, R.color.jn_common_center_title_bar_color)));
            // Icon order is discuss, share, then alert, matching the drawable names.
            bottomBar.setIconTheme(new int[]{ThemeUtils.getNightResourceId(this, R.drawable.stock_detail_bottom_discuss_with_press), ThemeUtils.getNightResourceId(this, R.drawable.stock_detail_bottom_share_with_press), ThemeUtils.getNightResourceId(this, R.drawable.stock_detail_bottom_alert_with_press)});

            BottomModel model1 = new BottomModel(stockData, marketType);
            bottomPresenter = new BottomPresenterImpl(this, bottomBar,model1);

            // Both the alert check and the option state start from whether the stock id is already
            // in the portfolio, before queryPortfolio is called.
            bottomPresenter.setAlertChecked(PortfolioDataCenter.getInstence().isPortfolio(stockData.stockId));
            bottomPresenter.setOptionState(PortfolioDataCenter.getInstence().isPortfolio(stockData.stockId));
            bottomPresenter.queryPortfolio();
            NavModel model2 = new NavModel(stockData);
            // The nav presenter is built with the bottom presenter passed in alongside the nav bar
            // and its model.
            navPresenter = new NavPresenterImpl(navBar, model2, bottomPresenter);
            navBar.updateStockName(stockData.stockName, stockData.stockCode);
            // The same page id string is passed to onPagePause and onPageResume, and the exposure
            // ids in onStart extend it.
            SpmTracker.onPageCreate(this, "SJS64.P2467");
        }
    }

    /**
     * 销毁页面清理资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tagIdentity is null here when onCreate finished early, since it is only set during view
        // wiring.
        TransformerEngine.INSTANCE.onTransformerOnDestroy(tagIdentity);
        // Removes the portfolio list listener stored under the key "stockdetail".
        PortfolioDataCenter.getInstence().removePortfolioListDataListenerByKey("stockdetail");
        // bottomPresenter is null when onCreate finished early, hence the check.
        if (bottomPresenter != null) {
            // The cast selects the updateTrend overload that takes a StockTrendResponse for the
            // null argument.
            bottomPresenter.updateTrend((StockTrendResponse)null);
        }
        // StrategySize and SDCellEventHelper state is cleared here; StrategySize is sampled again
        // in onResume.
        StrategySize.getInstance().clear();
        SDCellEventHelper.clear();
        SpmTracker.onPageDestroy(this);
    }

    /**
     * activity run in background
     */
    @Override
    protected void onPause() {
        super.onPause();
        TransformerEngine.INSTANCE.onTransformerOnPause(tagIdentity);
        // The spm params are rebuilt from stockData and marketType on every pause, as they are in
        // onStart.
        Map<String, String> fillSpmParams = SpmTrackerUtils.fillSpmParams(this.stockData, this.marketType);
        SpmTracker.onPagePause(this, "SJS64.P2467", Constants.MONITOR_BIZ_CODE, fillSpmParams);
    }

    /**
     *手动搓动结束事件
     */
    @Override
    public void onPullEnd() {
        // When a pull ends the background goes back to transparent; setContainerColor ignores this
        // once a template has loaded.
        setContainerColor(android.R.color.transparent);
    }

    /**
     * 回来重新刷新事件
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The ad space code is fetched again on every resume.
        adBannerView.updateSpaceCode(SpaceCodeManager.getDetailSpaceCode());
        // The engine is given the list's header view count together with the tag.
        TransformerEngine.INSTANCE.onTransformerOnResume(tagIdentity,listView.getHeaderViewsCount());
        // Sampled again from the window manager on each resume, after onDestroy clears it.
        StrategySize.getInstance().sampling(getWindowManager());
    }

    /**
     * 滚动事件
     */
    @Override
    public void onScroll() {
        // Scrolling applies the theme color, and the end of a pull resets transparent. bgColor
        // stops repeated scroll events from setting the same color again.
        setContainerColor(themeColor);
    }

    /**
     * 页面启动时事件处理
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Marks the start of this visible period; onStop logs the current time minus this value as
        // the stay time.
        pageStartTime = System.currentTimeMillis();
        // The presenters are created in onCreate; these calls and navPresenter.register are paired
        // with the cancel calls in onStop.
        bottomPresenter.checkOptionStatus();
        bottomPresenter.refresh();
        bottomPresenter.queryRedPoint();
        navPresenter.register();
        TransformerEngine.INSTANCE.onTransformerOnStart(this.tagIdentity);
        // A separate identity set up for the landscape page tag is used only to refresh that
        // template. Its stored copy's lastModified, or 0 if nothing is stored, goes to the
        // template RPC. LoadTemplateCallback gets the same identity and time plus this page's
        // template object.
        TransformerTagIdentity identity = new TransformerTagIdentity();
        StockDetailTemplate.configureIdentity(identity, StockDetailTemplate.LANDSCAPE_PAGE_TAG, stockData);
        String rpcIdentity = identity.getRPCIdentity();
        TransformerTemplateToRenderModel currentTemplate = TransformerTemplateStorage.INSTANCE.getCurrentTemplate(rpcIdentity);
        long lastModified;
        if (currentTemplate == null) {
            lastModified = 0L;
        } else {
            lastModified = currentTemplate.lastModified;
        }
        new TransformerTemplateRPC().startTemplateRPC(rpcIdentity, lastModified, new LoadTemplateCallback(rpcIdentity, lastModified, template));
        // Page resume tracking is sent from onStart and pairs with onPagePause in onPause.
        SpmTracker.onPageResume(this, "SJS64.P2467");
        Map<String, String> fillSpmParams = SpmTrackerUtils.fillSpmParams(this.stockData, this.marketType);
        // Two exposure ids under this page are reported with the same params on every start.
        SpmTracker.expose(this, "SJS64.P2467.c3782.d5719", Constants.MONITOR_BIZ_CODE, fillSpmParams);
        SpmTracker.expose(this, "SJS64.P2467.c3782.d9505", Constants.MONITOR_BIZ_CODE, fillSpmParams);
    }

    /**
     * 页面停止事件处理
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Engine stop and the presenter cancels mirror the start and register calls in onStart.
        TransformerEngine.INSTANCE.onTransformerOnStop(tagIdentity);
        navPresenter.cancel();
        bottomPresenter.cancel();
        // Logs the stay time in milliseconds for this start-to-stop period against the stock id; a
        // start at 10,000 and a stop at 25,000 log 15,000.
        SpmTrackerUtils.logStayTime(this.stockData.stockId, System.currentTimeMillis() - pageStartTime);
    }

}
