/*
 * Hosts the stock tab in the launcher tab host. getIndicator builds the tab button, and getView
 * inflates the page, title bar and loading overlay, then places a StockLauncherLayout fragment
 * into stock_launcher_view. onTabSelected switches between that fragment and a lazily created
 * StockTradeLauncher, and setTradeMode adjusts the title bar buttons. Whether the trade entrance
 * shows is decided from a config switch, a cached string flag and a queryTradeData RPC started in
 * onResume; onEvent passes any PortfolioTradeResponsePB received under stock_trade_open_inner_tag
 * to handleTradeConfig. setContext(Activity) must run before getIndicator or getView, and getView
 * must run before the title bar and fragment methods.
 */
package com.belrovia.wealth.stock;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IFragmentWidgetGroup;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.finscbff.trade.profile.TradeProfile;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.belrovia.wealth.financechart.view.common.StrategySize;
import com.belrovia.wealth.stock.common.StockTitleBar;
import com.belrovia.wealth.stock.common.Utils.SPSaveObjectUtil;
import com.belrovia.wealth.stock.common.Utils.StockCacheHelper;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.StockEventHelper;
import com.belrovia.wealth.stock.common.Utils.StockTradeUtils;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.model.TradeSwitchModel;
import com.belrovia.wealth.stock.portfolio.PortfolioEditActivity;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.uiwidget.common.ui.view.AFLoadingView;
import com.belrovia.wealth.uiwidget.theme.OnThemeChangedListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One object serves as event-bus subscriber, title bar listener, launcher-layout theme listener
 * and theme-change listener, so every callback works on the same view fields.
 */
public class StockWidgetGroup extends IBaseWidgetGroup implements IFragmentWidgetGroup, IEventSubscriber,
        StockLauncherLayout.TitleBarThemeShowListener, StockTitleBar.IStockTitleBarListener, OnThemeChangedListener {
    private String widgetId;
    private Context context;
    private TextView tabText;
    private ImageView tabIcon;
    private View rootView;
    private StockTitleBar titleBar;
    GestureDetector gestureDetector;
    StockLauncherLayout launcherLayout;
    StockTradeLauncher tradeLauncher;
    /**
     * True while the market launcher is the shown fragment and false after the trade tab is
     * chosen; onResume and updateThemeLayout read it.
     */
    boolean isLauncherMode = true;
    private AFLoadingView loadingView;
    private StockRelativeLayout titleBarSlipLine;
    String logTag = "StockWidgetGroup";
    /**
     * Static, so it is shared by all instances; it is set from the cached tag in getView and
     * changed in handleTradeConfig, where true lets the hide branch run.
     */
    public static boolean tradeEntranceShown = false;
    /**
     * Mirrors whether config kAFwealthStockTradeKey is exactly "true"; it is recomputed in getView
     * and in handleTradeConfig.
     */
    public boolean tradeEnabled = false;

    /*当前界面*/
    private Fragment currentFragment;
    /**
     * Assigned only in getView, so switchFragment works only after getView has run.
     */
    private FragmentManager fragmentManager;
    /**
     * Static last state from onTitleBarThemeChanged; 0 lets the edit and theme buttons show, and
     * any other value keeps them hidden in setTradeMode and updateThemeLayout.
     */
    private static int titleBarMode = 0;
    /**
     * Empty until the first onRefresh that finds user info; after that, the stored id only marks
     * that the first call has happened.
     */
    private String userId = "";
    /**
     * Makes the loading overlay show only on the first switch to the trade tab.
     */
    private boolean firstTradeLoad = true;
    public long lastRefreshTime = 0;
    public View topLineBgView;

    /**
     * 处理待启动的Bundle
     */
    private void handlePendingBundle() {
        // Nothing is routed until getView has set currentFragment.
        if (currentFragment == null) {
            return;
        }

        IBaseWidgetGroup.TabLauncherController launcherController
                = this.getTabLauncherController();

        if (launcherController == null) {
            return;
        }

        // The bundle key is one of two app ids, chosen by StockCompat.
        Bundle cachedPendingBundle = launcherController.getAndClearBundle(
                StockCompat.isAlipay() ? "20000134" : "90000003");

        if (cachedPendingBundle == null) {
            return;
        }
        String pageName = cachedPendingBundle.getString("pageName");
        /** 自选股跳转 */
        if (pageName != null && "market_self_selected".equals(pageName)) {
            if (currentFragment instanceof StockLauncherLayout) {
                ((StockLauncherLayout) currentFragment).setViewPagerMoveTo(0);
            } else {
                titleBar.qbBtnClick();
                ((StockLauncherLayout) currentFragment).setViewPagerMoveTo(0);
            }
        }
    }

    public StockWidgetGroup() {
    }

    /**
     * Tag "trade" switches to the trade fragment, which is created on first use; any other tag
     * returns to the market launcher. For example, selecting trade twice shows the loading overlay
     * only on the first selection.
     */
    public final void onTabSelected(String tag) {
        if ("trade".equals(tag)) {
            if (firstTradeLoad && loadingView != null) {
                loadingView.showState(3);
            }
            if (tradeLauncher == null) {
                tradeLauncher = new StockTradeLauncher();
            }
            isLauncherMode = false;
            // The title bar buttons change before the switch, even when switchFragment then does
            // nothing because the target is already current.
            setTradeMode(true);
            switchFragment(launcherLayout, tradeLauncher);
            firstTradeLoad = false;
        } else {
            if (launcherLayout == null) {
                launcherLayout = new StockLauncherLayout();
            }
            isLauncherMode = true;
            setTradeMode(false);
            switchFragment(tradeLauncher, launcherLayout);
        }
    }

    /**
     * Does nothing when the target is null or already current. A fragment not yet added is added
     * to stock_launcher_view with commit(); one already added is only shown, using
     * commitAllowingStateLoss, which does not throw if the activity state was already saved.
     */
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        if (currentFragment != toFragment && toFragment != null) {
            currentFragment = toFragment;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!toFragment.isAdded()) {
                transaction.hide(fromFragment)
                        .add(R.id.stock_launcher_view, toFragment)
                        .commit();
            } else {
                transaction.hide(fromFragment)
                        .show(toFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Re-applies the night-aware tab colour list and the themed icon after the base refresh; it
     * does nothing until getIndicator has created the views.
     */
    @Override
    public void onRefreshIndicator() {
        super.onRefreshIndicator();
        if (tabText != null && tabIcon != null) {
            ColorStateList stateList = ContextCompat.getColorStateList(context,
                    ThemeUtils.getNightResourceId(context, R.color.ic_stock_tab_text_color));
            tabText.setTextColor(stateList);
            StateListDrawable stock_drawable = (StateListDrawable) ThemeUtils.getThemedDrawable(context,
                    R.drawable.ic_tab_stock);
            tabIcon.setImageDrawable(stock_drawable);
        }
    }

    @Override
    public void setActApplication(ActivityApplication iActApplicaiton) {
    }

    @Override
    public void setContext(MicroApplicationContext microContext) {
    }

    /**
     * The only setContext overload that stores anything; getIndicator, getView and the theme code
     * use this activity, and getView casts it to FragmentActivity.
     */
    @Override
    public void setContext(Activity activity) {
        this.context = activity;
    }

    @Override
    public void setId(String id) {
        widgetId = id;
    }

    @Override
    public String getId() {
        return widgetId;
    }

    /**
     * Inflates a new tab view on each call and rebinds tabText and tabIcon to it; the gesture
     * detector is created once and kept, while a fresh touch listener is attached every time.
     */
    @Override
    public View getIndicator() {
        View rootTabView = LayoutInflater.from(context)
                .inflate(R.layout.stock_tab_view, null);

        tabText = (TextView) rootTabView.findViewById(R.id.community_tab_text);
        ColorStateList stateList = ContextCompat.getColorStateList(context,
                ThemeUtils.getNightResourceId(context, R.color.ic_stock_tab_text_color));
        tabText.setTextColor(stateList);
        tabIcon = (ImageView) rootTabView.findViewById(R.id.stock_tab_icon);
        StateListDrawable stock_drawable = (StateListDrawable) ThemeUtils.getThemedDrawable(context,
                R.drawable.ic_tab_stock);
        tabIcon.setImageDrawable(stock_drawable);
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(context, new StockWidgetGestureListener(this));
        }
        rootTabView.setOnTouchListener(new StockWidgetTouchListener(this));
        return rootTabView;
    }

    @Override
    public View getView() {
        LoggerFactory.getTraceLogger().error("dev_tag", ".......StockWidgetGroup-getView()");
        // The page is inflated only when one of these four views is missing, so repeated calls
        // reuse rootView; the fragment replace and the trade-tag registration below still run on
        // every call.
        if (rootView == null || topLineBgView == null || loadingView == null || titleBar == null) {
            rootView = LayoutInflater.from(context)
                    .inflate(R.layout.stock_launcher_layout, null);
            if (rootView != null) {
                rootView.setBackgroundResource(ThemeUtils.getNightResourceId(context, R.color.stock_portfolio_background));
            }
            topLineBgView = rootView.findViewById(R.id.stock_widgetgroup_top_line_bg_view);
            topLineBgView.setBackgroundResource(ThemeUtils.getNightResourceId(context, R.color.stock_widgetgroup_top_line_bg_color));

            loadingView = (AFLoadingView) rootView.findViewById(R.id.stock_widgetgroup_bg_view);
            if (ThemeManager.getInstance().isNightTheme()) {
                loadingView.toggleToNight();
            }
            // The overlay starts in state 3; onEvent moves it to state 4 when HIDE_LOADING_KEY
            // arrives.
            loadingView.showState(3);
            ///在此需要设置id为stock_launcher_view的布局为透明色，否者会挡住loadingview 显示出白屏
            if (rootView.findViewById(R.id.stock_launcher_view) != null) {
                rootView.findViewById(R.id.stock_launcher_view).setBackgroundResource(0);
            }
            LoggerFactory.getTraceLogger().error("dev_tag",  ".......StockWidgetGroup-getView()--inflate");
            titleBar = (StockTitleBar) rootView.findViewById(R.id.stock_launcher_title_bar);
            titleBarSlipLine = (StockRelativeLayout) rootView.findViewById(R.id.title_bar_slip_line);
            titleBar.setStockTitleBarListener(this);
            LoggerFactory.getTraceLogger().error("dev_tag", ".......StockWidgetGroup-getView()--launcher");
            ConfigService mConfigService = (ConfigService) (LauncherApplicationAgent.getInstance().getMicroApplicationContext()).
                    getExtServiceByInterface(ConfigService.class.getName());
            // Trade is enabled only when the value is exactly "true"; null or any other string
            // disables it.
            String tradeSwith = mConfigService.getConfig("kAFwealthStockTradeKey");
            LoggerFactory.getTraceLogger().info(logTag + ":tradeSwith", tradeSwith);
            if ("true".equals(tradeSwith) || titleBar == null) {
                tradeEnabled = true;
            } else {
                tradeEnabled = false;
            }
            String stockTradeTag = StockCacheHelper.getString("stock_trade_open_tag");
            // The cached tag holds the "true" or "false" string written by handleTradeConfig, so
            // an entrance enabled earlier is shown at once, before the RPC reply arrives.
            if (stockTradeTag != null && stockTradeTag.length() != 0 && "true".equals(stockTradeTag) && tradeEnabled) {
                tradeEntranceShown = true;
                if (titleBar != null) {
                    titleBar.showQFAndTradeBtn();
                }
                // The saved model is re-posted only when it is missing, there is no user, or its
                // scene equals the current user id. For example, a model cached with scene "A"
                // while user "B" is logged in is not posted, and tradeSwitchEnabled keeps its
                // earlier value.
                TradeSwitchModel temp = (TradeSwitchModel) SPSaveObjectUtil.readObject(context, "stock_switch_cache_key");
                UserInfo mUserInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance()
                        .getMicroApplicationContext());
                if (temp == null || mUserInfo == null || mUserInfo.getUserId().equals(temp.scene)) {
                    StockEventHelper.post("stock_trade_open_tag", temp);
                    StockLauncherLayout.tradeSwitchEnabled = true;
                }
            } else {
                StockLauncherLayout.tradeSwitchEnabled = true;
            }
            // Throws ClassCastException if the stored context is not a FragmentActivity.
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            if (launcherLayout == null) {
                launcherLayout = new StockLauncherLayout();
                launcherLayout.setmTitleBarThemeShowListener(this);
                launcherLayout.initAllViews();
            }
            // After inflation, the launcher is the fragment placed into the container below.
            currentFragment = launcherLayout;
            LoggerFactory.getTraceLogger().error("dev_tag", ".......StockWidgetGroup-initStockLauncher()--end");
            // HIDE_LOADING_KEY is registered only when views are inflated. The trade tag below is
            // registered on every getView call, and destroy unregisters both.
            EventBusManager.getInstance().register(this, ThreadMode.UI, "HIDE_LOADING_KEY");
        }

        // replace swaps out whatever fragment the container already holds for currentFragment,
        // with state loss allowed.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.stock_launcher_view, currentFragment);
        transaction.commitAllowingStateLoss();

        EventBusManager.getInstance().register(this, ThreadMode.UI, "stock_trade_open_inner_tag");
        LoggerFactory.getTraceLogger().error("dev_tag", ".......StockWidgetGroup-getView()--end");
        return rootView;
    }

    @Override
    public View getBadgeView() {
        LoggerFactory.getTraceLogger().error("dev_tag", "getBadgeView");
        return null;
    }

    @Override
    public List getAllWidgets() {
        return null;
    }

    /**
     * Samples the window size and refreshes the theme button, then starts the queryTradeData RPC
     * with network-error and warning display on, and hands its result to PortfolioTradeSubscriber.
     * The launcher is always resumed and exposed, while the trade fragment is resumed only while
     * it is shown; a pending bundle is handled last.
     */
    public void onResume() {
        // "window" is the same service name as Context.WINDOW_SERVICE.
        StrategySize.getInstance().sampling((WindowManager) LauncherApplicationAgent.getInstance()
                    .getApplicationContext().getSystemService("window"));
        /**开启换肤按钮*/
        updateThemeLayout();
        RpcRunConfig rpcConfig = new RpcRunConfig();
        rpcConfig.showNetError = true;
        rpcConfig.showWarn = true;

        StockWidgetGroup.QueryConfigRunnable runnable = new StockWidgetGroup.QueryConfigRunnable();
        RpcRunner.run(rpcConfig, runnable, new PortfolioTradeSubscriber(this));
        if (launcherLayout != null) {
            launcherLayout.onMainLauncherResume();
            launcherLayout.expose();
            launcherLayout.onPageResume();
        }
        if (tradeLauncher != null && !isLauncherMode) {
            tradeLauncher.onMainLauncherResume();
        }
        handlePendingBundle();
    }

    /**
     * The theme button is shown only when config kAFwealthGlobalThemeKey is "true", the launcher
     * is shown and titleBarMode is 0; any other config value hides it. When the config is "true"
     * but trade mode is active, the button is left as it is.
     */
    private void updateThemeLayout() {
        ConfigService mConfigService = (ConfigService) (LauncherApplicationAgent.getInstance().getMicroApplicationContext()).
                getExtServiceByInterface(ConfigService.class.getName());
        String exchanceRateSwitch = mConfigService.getConfig("kAFwealthGlobalThemeKey");
        if ("true".equals(exchanceRateSwitch) || titleBar == null) {
            if (isLauncherMode && titleBarMode == 0) {
                titleBar.setThemeLayoutShow();
            }

        } else {
            titleBar.setThemeLayoutHiden();
        }
    }

    /**
     * Does nothing while the keyguard restricts input, as on a locked screen. Otherwise it resumes
     * the launcher and handles a pending bundle; unlike onResume, it starts no RPC and does not
     * refresh the theme button.
     */
    public void onReturn() {
        LoggerFactory.getTraceLogger().error("dev_test", "StockWidgetGroup....onReturn()=");
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        LoggerFactory.getTraceLogger().error("dev_tag", ".......StockWidgetGroup...isScreenLockedOrScreenOff="
                + km.inKeyguardRestrictedInputMode());
        if (km.inKeyguardRestrictedInputMode()) {
            return;
        }
        if (launcherLayout != null) {
            launcherLayout.onMainLauncherResume();
        }
        handlePendingBundle();
    }

    /**
     * Only the launcher fragment is paused here.
     */
    @Override
    public void onPause() {
        if (launcherLayout != null) {
            launcherLayout.onMainLauncherPause();
            launcherLayout.onPagePause();
        }
    }

    /**
     * Entering trade mode hides the edit and theme buttons and shows the trade account button.
     * Leaving it hides that button and restores the theme and edit buttons only when titleBarMode
     * is 0. It needs titleBar, so getView must have run.
     */
    private void setTradeMode(boolean tradeMode) {
        if (tradeMode) {
            titleBar.hideEditBtnAndThemeBtn();
            titleBar.showStockTradeAccountBtn();
        } else {
            titleBar.hideStockTradeAccountBtn();
            if (titleBarMode == 0) {
                updateThemeLayout();
                titleBar.showEditBtn();
            }
        }
    }

    /**
     * Loads the portfolio only when no default list exists yet: init(0) runs, then the list is
     * filled from the disk cache if the cache holds at least one item, otherwise from the network.
     * Any exception in this block is only logged.
     */
    public void onRefresh() {
        if (PortfolioDataCenter.getInstence().getDefaultStockList() == null) {
            try {
                PortfolioDataCenter.getInstence().init(0);
                ArrayList<PortfolioDataInfo> dataList = (ArrayList<PortfolioDataInfo>) StockDiskCacheManager.INSTANCE
                        .getList("portfolio_list", PortfolioDataInfo.class);
                // An empty or missing cached list falls through to the network load.
                if (dataList != null && dataList.size() > 0) {
                    PortfolioDataCenter.getInstence().refreshPortfolioListFromCache(dataList);
                    LoggerFactory.getTraceLogger().error("dev_tag", "从缓存初始化");
                } else {
                    PortfolioDataCenter.getInstence().refreshPortfolioListData(0);
                    LoggerFactory.getTraceLogger().error("dev_tag", "从网络初始化");
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("dev_tag", "init data error");
            }
        }
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        UserInfo mUserInfo = UserInfoHelper.getInstance().getUserInfo(microApplicationContext);
        // The first call with user info stores the user id; later calls that find a stored id hide
        // the launcher header instead.
        if (mUserInfo != null) {
            if (TextUtils.isEmpty(userId)) {
                userId = mUserInfo.getUserId();
            } else if (launcherLayout != null) {
                launcherLayout.setHeaderViewHidden();
            }
        }
        LoggerFactory.getTraceLogger().error("dev_tag", ".......StockWidgetGroup...onRefresh");
    }

    /**
     * Returns false, so key events are never consumed here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LoggerFactory.getTraceLogger().error("dev_tag", ".......StockWidgetGroup...onKeyDown");
        return false;
    }

    /**
     * Handles the two tags registered in getView. HIDE_LOADING_KEY moves the overlay to state 4
     * and clears the root background that getView set.
     */
    public void onEvent(String id, Object content) {
        if ("HIDE_LOADING_KEY".equals(id)) {
            if (loadingView != null) {
                loadingView.showState(4);
                rootView.setBackgroundResource(0);
            }
        } else if ("stock_trade_open_inner_tag".equals(id)) {
            // Only a PortfolioTradeResponsePB payload is applied; instanceof also rules out null.
            if (content != null && content instanceof PortfolioTradeResponsePB) {
                handleTradeConfig((PortfolioTradeResponsePB) content);
            }
        }
    }

    /**
     * Recomputes tradeEnabled from config. If the response allows the entrance and trade is
     * enabled, this shows the entrance, caches "true", saves a TradeSwitchModel for the user,
     * caches its instId as the default account, posts the model and registers the trade plugin.
     * Otherwise, if the entrance was shown, it is hidden and "false" is cached. For example,
     * isShowTradeEntrance false with tradeEntranceShown true takes the hide path; with both false,
     * nothing changes.
     */
    void handleTradeConfig(PortfolioTradeResponsePB result) {
        if (result != null) {
            LoggerFactory.getTraceLogger().info("StockWidgetGroup", "开始配置股票交易入口：result-->" + result);
        }
        /** 股票交易开关总开关 */
        tradeEnabled = false;

        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ConfigService mConfigService = (ConfigService) context.getExtServiceByInterface(ConfigService.class.getName());
        String tradeSwith = mConfigService.getConfig("kAFwealthStockTradeKey");
        if ("true".equals(tradeSwith)) {
            tradeEnabled = true;
        }
        // An exception in either branch is logged by its message only, and any steps done before
        // it stay done.
        try {
            if ((result.isShowTradeEntrance && tradeEnabled) ||  tradeEntranceShown) {
                if (result.isShowTradeEntrance && tradeEnabled) {
                    tradeEntranceShown = true;
                    if (titleBar != null) {
                        titleBar.showQFAndTradeBtn();
                    }
                    StockCacheHelper.putString("stock_trade_open_tag",
                            "true");
                    UserInfo mUserInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance()
                            .getMicroApplicationContext());
                    // Without user info the model is saved with a null scene.
                    TradeSwitchModel model = new TradeSwitchModel(result,
                            mUserInfo != null ? mUserInfo.getUserId() : null);
                    SPSaveObjectUtil.saveObject(this.context, "stock_switch_cache_key", model);
                    StockCacheHelper.putString("default_account_cache_key",
                            model.instId);
                    StockEventHelper.post("stock_trade_open_tag", model);
                    // Exposure is tracked only when StockCompat.isWealth() is true.
                    if(StockCompat.isWealth()){
                        SpmTracker.expose(this, "SJS64.b1468.c2502.d3431", Constants.MONITOR_BIZ_CODE);
                    }
                    StockTradeUtils.registerTradePlugin();
                    return;
                }
                // The hide branch runs only when titleBar exists; without it, tradeEntranceShown
                // stays true and the cached tag is unchanged.
                if (titleBar != null) {
                    // qbBtnClick is called first whenever getQBState() returns false, before the
                    // trade buttons are hidden.
                    if(!titleBar.getQBState()){
                        titleBar.qbBtnClick();
                    }
                    tradeEntranceShown = false;
                    titleBar.hideQFAndTradeBtn();
                    StockCacheHelper.putString("stock_trade_open_tag",
                            "false");
                    // Posts a model with only isShowTradeEntrance set to false, so subscribers of
                    // stock_trade_open_tag see the entrance turned off.
                    TradeSwitchModel model = new TradeSwitchModel();
                    model.isShowTradeEntrance = false;
                    StockEventHelper.post("stock_trade_open_tag", model);
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                LoggerFactory.getTraceLogger().error(logTag, e.getMessage());
            }
        }
    }

    /**
     * Re-applies night-aware colours to the slip line and top line, switches the loading view to
     * night or day, and refreshes and re-enables the theme button. Each view is null-checked
     * because this can run before getView.
     */
    @Override
    public void onThemeChanged(int theme) {

        if (titleBar != null) {
            titleBar.updateThemeBtnState();
        }
        if (titleBarSlipLine != null) {
            titleBarSlipLine.setBackgroundResource(
                    ThemeUtils.getNightResourceId(context, R.color.stock_portfolio_titlebar_slip_line));
        }

        if (topLineBgView != null) {
           topLineBgView.setBackgroundResource(ThemeUtils.getNightResourceId(context, R.color.stock_widgetgroup_top_line_bg_color));
        }

         /** 暗黑模式 */
        if (loadingView != null) {
            if (ThemeManager.getInstance().isNightTheme()) {
                loadingView.toggleToNight();
            } else {
                loadingView.toggleToDay();
            }
        }
        if (titleBar != null) {
            titleBar.setThemeBtnEnable(true);
        }
    }

    /**
     * Listener registered on the launcher layout in getView. State 0 restores the theme and edit
     * buttons, and any other value hides them; the state is kept in titleBarMode so that
     * setTradeMode and updateThemeLayout follow it later. Calls made before titleBar exists are
     * ignored and leave titleBarMode unchanged.
     */
    @Override
    public final void onTitleBarThemeChanged(int stockLauncherState) {
        if (titleBar == null) {
            return;
        }
        titleBarMode = stockLauncherState;
        if (stockLauncherState == 0) {
            updateThemeLayout();
            titleBar.showEditBtn();
        } else {
            titleBar.hideEditBtnAndThemeBtn();
        }

    }

    /**
     * Dispatches title bar clicks by view id: search starts app 20001003 with a source and a hint,
     * theme toggles day and night, and edit posts ALREADYGOEDIT_KEY and opens
     * PortfolioEditActivity. Each click is recorded with SpmTracker.
     */
    public final void onItemClicked(int type) {
        if (type == R.id.stock_common_titlebar_search) {
            Bundle args = new Bundle();
            args.putString("actionSrc", "source_financial_index");
            args.putString("solidHint", context.getResources().getString(R.string.plate_query_hint));
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", "20001003", args);
            SpmTracker.click(this, "SJS64.b1908.c3890.d18416", Constants.MONITOR_BIZ_CODE);
        } else if (type == R.id.stock_common_titlebar_theme) {
            ThemeManager.getInstance().toggle(context);
            // Read after the toggle, so it names the theme just switched to; toggling away from
            // night gives "White".
            String themeId = ThemeManager.getInstance().isNightTheme() ? "Dark" : "White";
            Map<String, String> args = new HashMap<>();
            args.put("themeId", themeId);
            SpmTracker.click(this, "SJS64.b1896.c3849.d5865", Constants.MONITOR_BIZ_CODE, args);
        } else if (type == R.id.stock_common_titlebar_edit) {
            EventBusManager.getInstance().post("ALREADYGOEDIT_KEY");
            SpmTracker.click(this, "SJS64.b1896.c3849.d5863", Constants.MONITOR_BIZ_CODE);
            Intent intent = new Intent(context, PortfolioEditActivity.class);
            // The start goes through AliAspectCenter: a join point built from
            // startActivityStaticPart and a closure holding this, the context, the intent and the
            // join point are passed to doAspect, and the closure's run calls startActivitySafely.
            JoinPoint joinPoint = Factory.makeJP(startActivityStaticPart, this, context, intent);
            AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
            StartActivityClosure closure = new StartActivityClosure(new Object[] {this, context, intent, joinPoint});
            aspectCenter.doAspect(closure.linkClosureAndJoinPoint(4112));
        }
    }

    /**
     * Unregisters this subscriber from both tags that getView registers.
     */
    public void destroy(){
        LoggerFactory.getTraceLogger().error("dev_tag", ".......StockWidgetGroup...destroy");
        EventBusManager.getInstance().unregister(this, "stock_trade_open_inner_tag");
        EventBusManager.getInstance().unregister(this, "HIDE_LOADING_KEY");
    }

    /**
     * Describes the startActivity call site for the join point built in onItemClicked; it is set
     * once in the static initializer below.
     */
    private static final  JoinPoint.StaticPart startActivityStaticPart;

    // startActivity 调用的切点描述
    static {
        Factory factory = new Factory("StockWidgetGroup.java", StockWidgetGroup.class);
        startActivityStaticPart
                = factory.makeSJP("method-call",
                factory.makeMethodSig("401",
                        "startActivity",
                        "android.content.Context",
                        "android.content.Intent",
                        "arg0",
                        "",
                        "void"),
                477);
    }


    /**
     * Target of StartActivityClosure.run; performs a plain Context.startActivity.
     */
    static final void startActivitySafely(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Run by RpcRunner from onResume; it calls queryTradeData on a TradeProfile proxy and returns
     * the response as the RPC result.
     */
    public static class QueryConfigRunnable implements RpcRunnable {
        public Object execute(Object... args) {
            return RpcUtil.getRpcProxy(TradeProfile.class).queryTradeData();
        }
    }

}
