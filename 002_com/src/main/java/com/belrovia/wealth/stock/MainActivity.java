/*
 * Runs the stock home screen: a title bar above a row of bottom tabs, where each tab lazily
 * creates one fragment in stock_container, cached by tab id in fragments, so later switches only
 * hide and show. onCreate builds the optional, quotation and chance tabs, appends a trade tab when
 * the cached flag says so, renders, then starts the trade-profile RPC; root_trade_view events add
 * or remove the trade tab and stock_titlebar_righticon events reshape the title bar.
 * updateTitleBarButtons records rightButtonState, which onResume reads to re-expose tracking ids.
 * Static helpers let listener classes in the package drive private state.
 */
package com.belrovia.wealth.stock;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.wealthbffweb.stock.profile.PortfolioTradeResponse;
import com.belrovia.wealth.financechart.view.common.StrategySize;
import com.belrovia.wealth.stock.base.activity.StockBaseFragmentActivity;
import com.belrovia.wealth.stock.common.Utils.SPSaveObjectUtil;
import com.belrovia.wealth.stock.common.Utils.StockCacheHelper;
import com.belrovia.wealth.stock.common.Utils.StockEventHelper;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.portfolio.PortfolioFragment;
import com.belrovia.wealth.stock.stockdetail.util.StringUtils;
import com.belrovia.wealth.stock.stockplate.fragment.ChanceFragment;
import com.belrovia.wealth.stock.stockplate.fragment.PlateContainerFragment;
import com.belrovia.wealth.stock.stockplate.fragment.TradeH5Fragment;
import com.belrovia.wealth.stock.stockplate.template.MarketTrendCellEventHelper;
import com.belrovia.wealth.stock.titlebar.PortfolioPopMenu;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives the two bus events registered in onCreate through onEvent, and answers the status bar
 * queries below.
 */
public class MainActivity extends StockBaseFragmentActivity implements IEventSubscriber, ActivityStatusBarSupport {

    @Override
    public int getSupportType() {
        return 1;
    }

    /**
     * Transparent while isClosed is set, otherwise the themed title bar background; onResume also
     * returns early while isClosed is set.
     */
    @Override
    public int getStatusBarColor() {
        return isClosed ?
                ContextCompat.getColor(this, R.color.transparent) :
                ThemeUtils.getThemedColor(this, R.color.main_titlebar_background);
    }

    //以上， 标题栏、标题按钮

    //以下，frament Tab

    private static Fragment createTabFragment(FragmentTransaction transaction, Class<?> fragCls) {
        // Instantiates fragCls through its no-argument constructor and adds it to stock_container
        // within the caller's transaction without showing or committing it; a failed instantiation
        // or a class that is not a Fragment yields null after logging.
        try {
            Object obj = fragCls.newInstance();
            if (obj instanceof Fragment) {
                Fragment fragment = (Fragment) obj;
                transaction.add(R.id.stock_container, fragment);
                return fragment;
            }
        } catch (Exception e) {
            Logger.logWarn("MainActivity", "[stock]", e.toString());
        }

        return null;
    }

    /**
     * Title bar layouts accepted by updateTitleBarButtons; switchTab picks DEFAULT for optional,
     * BLANK for trade and SEARCH for every other tab.
     */
    private static final int TITLE_DEFAULT = 0;
    private static final int TITLE_RIGHTICON_SEARCH = 1;
    private static final int TITLE_RIGHTICON_PORTFOLIO = 2;
    private static final int TITLE_BLANK = 3;
    boolean isClosed;
    private static final String LEFT_TITLE = "首页";
    /**
     * Sub-tab forwarded as the tab argument of a newly created fragment; parseIntentTab fills it
     * only for a quotation request, defaulting to market_mri_hs.
     */
    private String tabParam;
    /**
     * Bottom tab requested by the intent's tabBar extra, or optional when blank; onCreate acts on
     * quotation and trade only.
     */
    private String tabBarParam;
    /**
     * Position in tabList that renderTabs reselects after a rebuild; switchTab updates it only
     * after a commit that did not throw.
     */
    private int selectedTabIndex = 0;
    public static long startTime;
    /**
     * -1 means the right button shows nothing that onResume should re-expose (hidden, or the
     * search layout); values 0 and 2 come from updateMoreButton, 1 from the portfolio layout.
     */
    private int rightButtonState = -1;//0股票+按钮，1开户查询按钮，2更多菜单按钮
    /**
     * The first onResume only clears this, because onCreate already exposed the title bar buttons
     * through renderTabs.
     */
    private boolean firstResume = true;
    private AUTitleBar titleBar;
    private ViewGroup tabBox;
    private List<MainActivity.TabItem> tabList;
    /**
     * Set by onCreate and by root_trade_view events; onResume exposes the trade tab's tracking id
     * only while true.
     */
    boolean tradeTabShown = false;
    private View rootView;
    /**
     * Created lazily by updateMoreButton and attached to the right button once, then only toggled
     * between visible and gone.
     */
    BadgeView moreRedPointBadge;
    private ConfigService configService;
    /**
     * Cached result of isPortfolioOcrOpen; decides which icon and listener updateMoreButton
     * installs on the right button.
     */
    boolean portfolioOcrOpen = false;
    PortfolioPopMenu portfolioPopMenu;

    Set barMoreRedPointSet;//已消除更多按钮小红点的用户ID
    Set barOcrRedPointSet;//已消除OCR入口小红点的用户ID
    /**
     * Registered with configService in onCreate and unregistered in onDestroy.
     */
    private ConfigService.SyncReceiverListener syncReceiverListener = new PortfolioImportSyncListener(this);




    /**
     * Applies one of the four title bar layouts, doing nothing for a null titleBar or an unknown
     * state. Visibility is changed only when it differs. DEFAULT leaves the right button's icon,
     * listener and state to updateMoreButton; SEARCH keeps only the left button; PORTFOLIO hides
     * the left button and turns the right one into a text button with its own listener; BLANK
     * hides both. refreshTrack decides whether the matching tracking ids are exposed now.
     */
    private void updateTitleBarButtons(int newState, boolean refreshTrack) {
        if(titleBar == null){
            return;
        }

        if (newState == TITLE_DEFAULT) {
            if (titleBar.getLeftButton().getVisibility() != View.VISIBLE) {
                titleBar.getLeftButton().setVisibility(View.VISIBLE);
            }
            if (titleBar.getRightButton().getVisibility() != View.VISIBLE) {
                titleBar.getRightButton().setVisibility(View.VISIBLE);
            }
            // Clears the text the PORTFOLIO layout may have left before updateMoreButton sets an
            // icon.
            titleBar.setRightButtonText("");
            updateMoreButton(refreshTrack);

            if (refreshTrack) {
                SpmTracker.expose(this, "SJS64.b1908.c3890.d18416", Constants.MONITOR_BIZ_CODE);
            }
        } else if (newState == TITLE_RIGHTICON_SEARCH) {
            if (titleBar.getLeftButton().getVisibility() != View.VISIBLE) {
                titleBar.getLeftButton().setVisibility(View.VISIBLE);
            }
            if (titleBar.getRightButton().getVisibility() == View.VISIBLE) {
                titleBar.getRightButton().setVisibility(View.GONE);
            }
            if (refreshTrack) {
                SpmTracker.expose(this, "SJS64.b1908.c3890.d18416", Constants.MONITOR_BIZ_CODE);
            }
            rightButtonState = -1;
        } else if (newState == TITLE_RIGHTICON_PORTFOLIO) {
            if (titleBar.getLeftButton().getVisibility() == View.VISIBLE) {
                titleBar.getLeftButton().setVisibility(View.GONE);
            }
            if (titleBar.getRightButton().getVisibility() != View.VISIBLE) {
                titleBar.getRightButton().setVisibility(View.VISIBLE);
            }
            // The more-menu red point belongs to the DEFAULT layout, so it is hidden here.
            if(moreRedPointBadge != null){
                moreRedPointBadge.setVisibility(View.GONE);
            }
            titleBar.setRightButtonText("开户查询");
            View rightParent = titleBar.getRightButton();
            if(rightParent != null){
                // Replaces whichever listener the previous layout installed.
                rightParent.setOnClickListener(null);
                rightParent.setOnClickListener(new OpenListSecondClickListener(this));
            }

            //上报
            if (refreshTrack) {
                SpmTracker.expose(this, "SJS64.b1468.c2507.d4348", Constants.MONITOR_BIZ_CODE);
            }
            rightButtonState = 1;
        } else if (newState == TITLE_BLANK) {
            titleBar.getLeftButton().setVisibility(View.GONE);
            titleBar.getRightButton().setVisibility(View.GONE);
            rightButtonState = -1;
        }
    }

    /**
     * Marks both the icon and the label of a main_tab_item view so their selection-dependent
     * resources switch together; both child views must exist.
     */
    private static void setTabSelected(View tabView, boolean selected) {
        ImageView img = (ImageView) tabView.findViewById(R.id.img);
        img.setSelected(selected);

        TextView text = (TextView) tabView.findViewById(R.id.text);
        text.setSelected(selected);
    }

    /**
     * Rebuilds every tab view from tabList while leaving cached fragments alone, then reselects
     * selectedTabIndex, or the first tab when the index is out of range. An empty or null list
     * leaves the box visible but empty with nothing selected. Example: with the trade tab at index
     * 3 selected, removeTradeTab shrinks the list to 3, so index 3 fails the range check and the
     * optional tab at index 0 is shown.
     */
    private void renderTabs(List<MainActivity.TabItem> tabList, boolean isFirstLaunch) {
        tabBox.setVisibility(View.VISIBLE);
        tabBox.removeAllViews();
        if (tabList == null || tabList.isEmpty()) {
            return;
        }

        for (MainActivity.TabItem tab : tabList) {
            ViewGroup tabView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.main_tab_item, tabBox, false);
            ImageView img = (ImageView) tabView.findViewById(R.id.img);
            img.setImageResource(tab.iconRes);
            TextView text = (TextView) tabView.findViewById(R.id.text);
            text.setText(tab.title);
            tabView.setOnClickListener(new TabClickListener(this,tab));
            tabBox.addView(tabView);
        }
        View selectedTabView;
        MainActivity.TabItem selectedTab;
        if (selectedTabIndex >= 0 && selectedTabIndex < tabList.size()) {
            selectedTabView = tabBox.getChildAt(selectedTabIndex);
            selectedTab = tabList.get(selectedTabIndex);
            // Passing true as isFirstLaunch bypasses the same-tab check, so the current fragment
            // and title bar are reapplied; this method's isFirstLaunch becomes refreshTrack.
            switchTab(true, selectedTabView, selectedTab, this.tabParam, isFirstLaunch);
        } else {
            switchTab(true, tabBox.getChildAt(0), tabList.get(0), isFirstLaunch);
        }
    }

    /**
     * Fragments by tab id, filled lazily by switchTab; entries stay when a tab is removed, so a
     * re-added trade tab reuses its hidden fragment.
     */
    Map fragments;
    /**
     * Appends a trade tab unless one exists, so it lands after the three fixed tabs at index 3,
     * the position onCreate's trade branch expects. The cached flag makes the next onCreate add it
     * before the first render, and refreshTabs rebuilds the row immediately, with isFirstLaunch
     * deciding whether the reselected tab re-exposes its buttons.
     */
    private void addTradeTab(boolean isFirstLaunch) {
        boolean hasTradeTab = false;
        for (MainActivity.TabItem tab : tabList) {
            if (TextUtils.equals(tab.id, "trade")) {
                hasTradeTab = true;
            }
        }
        if (!hasTradeTab) {
            SpmTracker.expose(this, "SJS64.b1908.c3889.d5925", Constants.MONITOR_BIZ_CODE);
            Logger.logInfo("stock", "[stock]", "增加交易tab");
            List<MainActivity.TabItem> temp = tabList;
            int index = tabList.size();
            MainActivity.TabItem tab = new MainActivity.TabItem(this);
            tab.id = "trade";
            tab.title = "交易";
            tab.iconRes = R.drawable.my_tab_selector;
            tab.fragmentClass = TradeH5Fragment.class;
            temp.add(index, tab);
            StockCacheHelper.putString("cache_open_trade_tab", "true");

            refreshTabs(isFirstLaunch);
        }
    }

    /**
     * Shows tab, creating its fragment on first use. With isFirstLaunch false a tab that is
     * already current is ignored and a click is tracked; true forces everything to be reapplied
     * without click tracking. All other cached fragments are hidden in the same transaction, the
     * title bar layout follows the tab id, and the switch event is posted even when the commit
     * throws.
     */
    final void switchTab(boolean isFirstLaunch, View tabView, MainActivity.TabItem tab, String tabParam, boolean refreshTrack) {
        if (isFinishing()) {
            return;
        }

        if (!isFirstLaunch && currentTabId.equals(tab.id)) {
            return;
        }

        // Updated before the fragment work, so a failed commit still leaves this tab recorded as
        // current.
        currentTabId = tab.id;

        //上报
        if (!isFirstLaunch) {
            if("optional".equals(tab.id)){
                SpmTracker.click(this, "SJS64.b1908.c3889.d5923", Constants.MONITOR_BIZ_CODE);
            }else if("quotation".equals(tab.id)){
                SpmTracker.click(this, "SJS64.b1908.c3889.d5924", Constants.MONITOR_BIZ_CODE);
            }else if("trade".equals(tab.id)){
                SpmTracker.click(this, "SJS64.b1908.c3889.d5925", Constants.MONITOR_BIZ_CODE);
            }else if("chance".equals(tab.id)){
                SpmTracker.click(this, "SJS64.b1908.c3889.d14185", Constants.MONITOR_BIZ_CODE);
            }
        }

        setTabSelected(tabView, true);
        for (int i = 0; i < tabBox.getChildCount(); i++) {
            View v = tabBox.getChildAt(i);
            if (v != tabView) {
                setTabSelected(v, false);
            }
        }

        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            //隐藏其它页签
            for(Object key:fragments.keySet()){
                if(!TextUtils.equals((String)key, tab.id)){
                    Fragment frag = (Fragment) fragments.get(key);
                    if(frag != null){
                        ft.hide(frag);
                    }
                }
            }

            // A new fragment gets tabId, url and, when non-empty, tabParam as arguments; arguments
            // are only set at creation, so a later tabParam never reaches an existing fragment.
            Fragment frag = (Fragment) fragments.get(tab.id);
            if (frag == null) {
                frag = createTabFragment(ft, tab.fragmentClass);
                Bundle args = new Bundle();
                args.putString("tabId", tab.id);
                args.putString("url", tab.url);
                if (!TextUtils.isEmpty(tabParam)) {
                    args.putString("tab", tabParam);
                }
                frag.setArguments(args);

                fragments.put(tab.id, frag);
            }

            if (TextUtils.equals(tab.id, "optional")) {
                updateTitleBarButtons(TITLE_DEFAULT, refreshTrack);
            } else if (TextUtils.equals(tab.id, "trade")) {
                updateTitleBarButtons(TITLE_BLANK, refreshTrack);
            } else {
                updateTitleBarButtons(TITLE_RIGHTICON_SEARCH, refreshTrack);
            }
            titleBar.setTitleText(tab.title);

            try{
                ft.show(frag);
                // commitAllowingStateLoss lets the switch run after the activity state was saved,
                // at the cost of the change being lost if that state is restored.
                ft.commitAllowingStateLoss();
                // TabItem does not override equals, so indexOf finds the same instance; -1 leaves
                // selectedTabIndex unchanged.
                int position = tabList.indexOf(tab);
                if(position >= 0) {
                    selectedTabIndex = position;
                }

            }catch(Exception e){
                Logger.logWarn("MainActivity", "[stock]", e.toString());
            }
        }
        // 通知 TAB 切换
        StockEventHelper.post("stock_event_main_switch_tab", tab.id);
    }

    final void switchTab(boolean isFirstLaunch, View tabView, MainActivity.TabItem tab,  boolean refreshTrack) {
        // An empty tabParam adds no tab argument to a new fragment.
        switchTab(isFirstLaunch, tabView, tab, "", refreshTrack);
    }

    /**
     * Starts as info, which no tab uses, so the first switchTab never takes the same-tab return.
     */
    public String currentTabId = "info";

    /**
     * Reads the requested bottom tab and, for quotation, its sub-tab; any exception is logged and
     * the result is always true.
     */
    private boolean parseIntentTab() {
        try {
            Intent intent = this.getIntent();
            if (intent != null) {
                tabBarParam = intent.getStringExtra("tabBar");
            }
            // Example: no tabBar extra gives optional; tabBar quotation without a tab extra gives
            // tabParam market_mri_hs; any other value is kept unchanged.
            if (StringUtils.isBlank(tabBarParam)) {
                tabBarParam = "optional";
            } else if (TextUtils.equals("quotation", tabBarParam)) {
                tabParam = intent.getStringExtra("tab");
                if (TextUtils.isEmpty(tabParam)) {
                    tabParam = "market_mri_hs";
                }
            }

        } catch (Exception e) {
            Logger.logWarn("MainActivity", "[stock]", e.toString());
        }
        return true;
    }

    /**
     * Removes the last tab with id trade, stores false in the cached flag and rebuilds the row
     * without exposures; its fragment stays hidden in fragments. Nothing happens when there is no
     * trade tab.
     */
    final void removeTradeTab() {
        int removeIndex = -1;
        boolean tradeTabExist = false;

        //判断交易按钮是否存在
        for (int i = 0; i < tabList.size(); i++) {
            if (TextUtils.equals(tabList.get(i).id, "trade")) {
                tradeTabExist = true;
                removeIndex = i;
            }
        }
        //存在则移除
        if (tradeTabExist) {
            Logger.logInfo("stock", "[stock]", "关闭交易tab");
            tabList.remove(removeIndex);
            StockCacheHelper.putString("cache_open_trade_tab", "false");

            refreshTabs(false);
        }
    }

    // 以下供外部监听器调用
    static void clickTab(MainActivity activity, View tabView, MainActivity.TabItem tab) {
        // A user click: the same-tab check applies, the click is tracked and the new title bar
        // layout is exposed.
        activity.switchTab(false, tabView, tab, true);
    }

    static String getCurrentTabString(MainActivity activity) {
        // Maps the current tab to a string; trade and any unknown tab fall back to jubao_stock.
        String spm = "jubao_stock";
        if ("optional".equals(activity.currentTabId)) {
            spm = "jubao_stock_portfolio_top";
        } else if ("quotation".equals(activity.currentTabId)) {
            spm = "jubao_stock_market";
        }else if ("chance".equals(activity.currentTabId)) {
            spm = "jubao_stock_opportunity";
        }
        return spm;
    }

    static void saveOcrRedPointRead(MainActivity activity) {
        // Does nothing until the set exists or when no user id is known; the whole set is
        // rewritten under bar_ocr_red_point, and a repeated id leaves it unchanged.
        if (activity.barOcrRedPointSet != null) {
            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                activity.barOcrRedPointSet.add(userInfo.getUserId());
                SPSaveObjectUtil.saveObject(activity, "bar_ocr_red_point", activity.barOcrRedPointSet);
            }
        }
    }

    static void saveMoreRedPointRead(MainActivity activity) {
        // Same as above for the more button: once the id is saved, updateMoreButton no longer
        // makes the red point visible for that user.
        if (activity.barMoreRedPointSet != null) {
            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                activity.barMoreRedPointSet.add(userInfo.getUserId());
                SPSaveObjectUtil.saveObject(activity, "bar_more_red_point", activity.barMoreRedPointSet);
            }
        }
    }

    static void showTradeTab(MainActivity activity) {
        // Adds the trade tab without re-exposing the title bar buttons of the reselected tab.
        activity.addTradeTab(false);
    }

    private void refreshTabs(boolean isFirstLaunch) {
        if (tabList != null) {
            Logger.logInfo("stock", "[stock]", String.format("首页刷新tab, tabList(size=%d)", tabList.size()));
        }
        renderTabs(tabList, isFirstLaunch);
    }

    //根据配置设置右上角按钮
    private void updateMoreButton(boolean refreshTrack){
        // With the import config on, the right button gets the portfolio_pop_more icon,
        // PortfolioMenuClickListener and state 2, plus a red point when the current user id is
        // missing from the saved set; otherwise it gets EditPortfolioClickListener, state 0 and no
        // red point. The set is read from storage only while the field is null, so once per
        // activity, falling back to an empty set. Example: for user id 42 absent from the set the
        // badge is shown; once saveMoreRedPointRead adds 42, later calls no longer make it
        // visible.
        if (portfolioOcrOpen) {
            if(barMoreRedPointSet == null){
                // The stored object must be a HashSet, as saveMoreRedPointRead writes this same
                // set.
                barMoreRedPointSet = (HashSet) SPSaveObjectUtil.readObject(this, "bar_more_red_point");
            }
            Logger.logInfo("MainActivity", "[stock]", "read from sp, mBarMoreRedPointSet: " + barMoreRedPointSet);

            if(barMoreRedPointSet == null){
                //初始化set集合
                barMoreRedPointSet = new HashSet<String>();
            }

            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()) && !barMoreRedPointSet.contains(userInfo.getUserId())) {
                //set未包含当前用户，则显示小红点
                if (moreRedPointBadge == null) {
                    moreRedPointBadge = new BadgeView(this);
                    moreRedPointBadge.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                    titleBar.attachFlagToRightBtn(moreRedPointBadge);
                }
                moreRedPointBadge.setVisibility(View.VISIBLE);
            }
            titleBar.setRightButtonIcon(ContextCompat.getDrawable(this, R.drawable.portfolio_pop_more));
            View rightParent = titleBar.getRightButton();
            if(rightParent != null){
                rightParent.setOnClickListener(null);
                rightParent.setOnClickListener(new PortfolioMenuClickListener(this));
            }

            rightButtonState = 2;
            if(refreshTrack){
                SpmTracker.expose(this, "SJS64.b1908.c3890.d22034", Constants.MONITOR_BIZ_CODE);
            }

        }else{
            if(moreRedPointBadge!=null){
                moreRedPointBadge.setVisibility(View.GONE);
            }
            titleBar.setRightButtonIcon(ContextCompat.getDrawable(this, R.drawable.stock_more_icon));

            //点击事件，跳至编辑页
            View rightParent = titleBar.getRightButton();
            if(rightParent != null){
                rightParent.setOnClickListener(null);
                rightParent.setOnClickListener(new EditPortfolioClickListener(this));
            }

            //上报
            rightButtonState = 0;
            if(refreshTrack){
                SpmTracker.expose(this, "SJS64.b1908.c3890.d5928", Constants.MONITOR_BIZ_CODE);
            }
        }
    }

    /**
     * Only the exact string true enables the feature; a missing or other value disables it.
     * configService must already be set, which onCreate does.
     */
    final boolean isPortfolioOcrOpen() {
        return "true".equals(configService.getConfig("AFWStock_Portfolio_Import"));
    }

    /**
     * Shows or hides the whole content, forwarding the value to the portfolio fragment only while
     * optional is current and its fragment exists; the cast holds because that tab is built with
     * PortfolioFragment.
     */
    public final void setContentVisibility(int visibility) {
        if (rootView != null) {
            rootView.setVisibility(visibility);

            if ("optional".equals(currentTabId)) {
                Logger.logDebug("MainActivity", "placing", "MainActivity...setVisibility...portfolio fragment");

                if (fragments.containsKey("optional")) {
                    PortfolioFragment fragmentP = (PortfolioFragment) fragments.get("optional");
                    fragmentP.setVisibility(visibility);
                    Logger.logDebug("MainActivity", "placing", "MainActivity...setVisibility..." + visibility);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        Logger.logDebug("MainActivity", "[stock]", "MainActivity finish");
    }

    /**
     * Order matters here: the intent is parsed before tabs render so tabParam reaches the first
     * fragment, configService is fetched before the config is read, and fragments, titleBar,
     * tabBox and tabList exist before renderTabs selects index 0. Intent-driven switches run
     * afterwards, by fixed list position.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Held weakly, so the list alone does not keep a finished activity alive.
        StockRouter.activities.add(new WeakReference<>(this));
        Logger.logDebug("MainActivity", "[stock]", "MainActivity: " + this);
        parseIntentTab();

        setContentView(R.layout.stock_main_activity);

        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        configService.registerSyncReceiverListener(syncReceiverListener);

        portfolioOcrOpen = isPortfolioOcrOpen();
        Logger.logInfo("MainActivity", "[stock]", "init, isPortfolioConfigOpen: " + portfolioOcrOpen);
        if (!ThemeManager.getInstance().isNightTheme()) {
            ThemeManager.getInstance().toggle(this);
        }
        rootView = findViewById(R.id.main_activity_root_view);
        if (rootView != null) {
            rootView.setBackgroundResource(ThemeUtils.getNightResourceId(this, R.color.stock_plate_page_background_color));
        }

        fragments = new HashMap<Object, Object>();

        titleBar = (AUTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText(LEFT_TITLE);
        if (titleBar != null) {
            Resources resources = titleBar.getResources();
            titleBar.setBackgroundColor(resources
                    .getColor(R.color.main_titlebar_background));
            titleBar.getBackButton().setImageResource(R.drawable.stockdetail_titlebar_back);
            titleBar.setTitleText(LEFT_TITLE, 0, -1);
        }

        titleBar.getLeftButton().setOnClickListener(new SearchClickListener(this));
        // The right button stays hidden until a layout shows it, and DEFAULT or PORTFOLIO replace
        // this listener.
        titleBar.getRightButton().setOnClickListener(new OpenListClickListener(this));
        titleBar.setRightButtonFont(0, -1, true);
        titleBar.getRightButton().setVisibility(View.GONE);
        tabBox = (ViewGroup) findViewById(R.id.tab_box);
        // Hidden until renderTabs makes it visible.
        tabBox.setVisibility(View.GONE);

        tabList = new ArrayList<>();

        MainActivity.TabItem portfolioTab = new MainActivity.TabItem(this);
        portfolioTab.id = "optional";
        portfolioTab.title = "自选";
        portfolioTab.iconRes = R.drawable.optional_tab_selector;
        portfolioTab.fragmentClass = PortfolioFragment.class;
        tabList.add(portfolioTab);

        MainActivity.TabItem quoTab = new MainActivity.TabItem(this);
        quoTab.id = "quotation";
        quoTab.title = "行情";
        quoTab.iconRes = R.drawable.quote_tab_selector;
        quoTab.fragmentClass = PlateContainerFragment.class;
        tabList.add(quoTab);

        MainActivity.TabItem chanceTab = new MainActivity.TabItem(this);
        chanceTab.id = "chance";
        chanceTab.title = "机会";
        chanceTab.iconRes = R.drawable.chance_tab_selector;
        chanceTab.fragmentClass = ChanceFragment.class;
        tabList.add(chanceTab);


        // With the cached flag, addTradeTab already renders once; the call below renders again
        // with tracking.
        if ("true".equals(StockCacheHelper.getString("cache_open_trade_tab"))) {
            addTradeTab(false);
            tradeTabShown = true;
        } else {
            tradeTabShown = false;
        }

        renderTabs(tabList, true);


        // The response goes to TradeTabResponseSubscriber; network errors and warnings are
        // configured to be shown.
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        RpcRunner.run(config, new MainActivity$QueryConfigRunnable(), new TradeTabResponseSubscriber(this));

        // At this point renderTabs has selected index 0, so this runs before any intent-driven
        // switch below.
        if (fragments.containsKey("optional")) {

            PortfolioFragment fragment = (PortfolioFragment) fragments.get("optional");

            if (TextUtils.equals("optional", currentTabId)) {
                fragment.setSelected(true);
            } else {
                fragment.setSelected(false);
            }
        }

        // Tabs are chosen by fixed position: quotation is index 1 and trade index 3. Example:
        // tabBar trade without the cached flag leaves three tabs, so 3 > 3 fails and only a
        // warning is logged.
        if(TextUtils.equals(tabBarParam, "quotation")){
            if(tabList != null && tabList.size() > 1){
                View quoteTabView = tabBox.getChildAt(1);
                MainActivity.TabItem quoteTabItem = tabList.get(1);
                // isFirstLaunch true overrides the optional tab selected by renderTabs, with
                // refreshTrack false.
                this.switchTab(true, quoteTabView, quoteTabItem, this.tabParam, false);
            }else{
                Logger.logWarn("MainActivity", "[stock]", "tablist size > 1 fail" + tabList);
            }
        }else if(TextUtils.equals(tabBarParam, "trade")){
            if(tabList != null && tabList.size() > 3){
                View quoteTabView = tabBox.getChildAt(3);
                MainActivity.TabItem quoteTabItem = tabList.get(3);
                this.switchTab(true, quoteTabView, quoteTabItem, this.tabParam, false);
            }else{
                Logger.logWarn("MainActivity", "[stock]", "tablist size > 3 fail" + tabList);
            }
        }

        // Delivered on the UI thread to onEvent; both are unregistered in onDestroy.
        EventBusManager.getInstance().register(this, ThreadMode.UI, new String[]{"stock_titlebar_righticon"});
        EventBusManager.getInstance().register(this, ThreadMode.UI, new String[]{"root_trade_view"});


        firstResume = true;

        Intent mainIntent = getIntent();
        if (mainIntent != null) {
            Logger.logDebug("MainActivity", "stock", "MainActivity...onResume...tabBar: " + tabBarParam);
            String isPlacing = mainIntent.getStringExtra("placing");
            Logger.logDebug("MainActivity", "stock", "MainActivity...onResume...isPlacing: " + isPlacing);

            // The placing flag reaches the portfolio fragment only when the optional tab ended up
            // current.
            if (TextUtils.equals(isPlacing, "true")) {

                if ("optional".equals(currentTabId)) {
                    Logger.logDebug("MainActivity", "placing", "MainActivity...onResume...portfolio fragment");

                    if (fragments.containsKey("optional")) {
                        PortfolioFragment fragment = (PortfolioFragment) fragments.get("optional");
                        Logger.logDebug("MainActivity", "placing", "MainActivity...onResume...setLaunchedByPlacing true");
                        fragment.setLaunchedByPlacing(true);
                    }

                }
            }
        }
    }

    /**
     * Unregisters the bus codes and config listener that onCreate registered, before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        Logger.logDebug("MainActivity", "[stock]", "MainActivity onDestroy");
        EventBusManager.getInstance().unregister(this, new String[]{"stock_titlebar_righticon"});
        EventBusManager.getInstance().unregister(this, new String[]{"root_trade_view"});

        MarketTrendCellEventHelper.clear();

        if (configService != null) {
            configService.unregisterSyncReceiverListener(syncReceiverListener);
        }

        super.onDestroy();
    }




    /**
     * Handles the two registered codes. A Boolean title bar event picks the layout for the current
     * tab: on trade, true gives PORTFOLIO and false BLANK; optional gets DEFAULT, quotation
     * SEARCH, and chance is left alone. A PortfolioTradeResponse adds or removes the trade tab by
     * isShowTradeEntrance; other payloads are ignored.
     */
    @Override
    public void onEvent(String eventCode, Object eventData) {

        if (TextUtils.equals(eventCode, "stock_titlebar_righticon")) {
            if (eventData instanceof Boolean) {
                boolean isShown = (Boolean) eventData;
                if (currentTabId == "trade") {
                    if (isShown) {
                        updateTitleBarButtons(TITLE_RIGHTICON_PORTFOLIO, true);
                    } else {
                        updateTitleBarButtons(TITLE_BLANK, true);
                    }
                } else if (currentTabId == "optional") {
                    updateTitleBarButtons(TITLE_DEFAULT, true);
                } else if (currentTabId == "quotation") {
                    updateTitleBarButtons(TITLE_RIGHTICON_SEARCH, true);
                }
            }
        } else if (TextUtils.equals(eventCode, "root_trade_view")) {
            //接到通知后，开始尝试增加tab
            if (eventData != null && eventData instanceof PortfolioTradeResponse) {
                boolean showTradeTab = ((PortfolioTradeResponse) eventData).isShowTradeEntrance;
                if (showTradeTab) {
                    // Adding rerenders with refreshTrack true; when the tab already exists nothing
                    // changes except tradeTabShown.
                    addTradeTab(true);
                    tradeTabShown = true;
                } else {
                    removeTradeTab();
                    tradeTabShown = false;
                }
            }
        }
    }

    /**
     * Skips everything after the base call while isClosed. Otherwise it resamples window size for
     * StrategySize, records the page and exposes tab ids, the trade one only while shown. A
     * changed import config reapplies updateMoreButton without tracking, only when the right
     * button is in state 0 or 2, which only updateMoreButton sets. Later resumes re-expose the
     * visible title bar buttons; the first is skipped as onCreate already exposed them.
     */
    @Override
    protected void onResume() {
        Logger.logDebug("MainActivity", "stock", "MainActivity...onResume");
        super.onResume();

        if (isClosed) {
            Logger.logInfo("MainActivity", "[stock]", "MainActivity...onResume...isClosed true, return");
            return;
        }

        StrategySize.getInstance().sampling((WindowManager) LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE));

        SpmTracker.onPageCreate(this, "SJS64.b1896");


        SpmTracker.expose(this, "SJS64.b1908.c3889.d5923", Constants.MONITOR_BIZ_CODE);
        SpmTracker.expose(this, "SJS64.b1908.c3889.d5924", Constants.MONITOR_BIZ_CODE);
        SpmTracker.expose(this, "SJS64.b1908.c3889.d14185", Constants.MONITOR_BIZ_CODE);

        if (tradeTabShown) {
            SpmTracker.expose(this, "SJS64.b1908.c3889.d5925", Constants.MONITOR_BIZ_CODE);
        }

        boolean config = isPortfolioOcrOpen();
        if (config != portfolioOcrOpen) {
            Logger.logInfo("MainActivity", "[stock]", "onResume, portfolio ocr config change, currConfig: " + currentTabId);
            portfolioOcrOpen = config;
            if (rightButtonState == 2 || rightButtonState == 0) {
                updateMoreButton(false);
            }
        }

        if (!firstResume) {

            if (titleBar.getLeftButton().getVisibility() == View.VISIBLE) {
                SpmTracker.expose(this, "SJS64.b1908.c3890.d18416", Constants.MONITOR_BIZ_CODE);
            }

            // Example: back on optional with the import config on, rightButtonState is 2, so the
            // id matching updateMoreButton's state-2 branch is exposed.
            if (rightButtonState == 0) {
                SpmTracker.expose(this, "SJS64.b1908.c3890.d5928", Constants.MONITOR_BIZ_CODE);
            } else if (rightButtonState == 1) {
                SpmTracker.expose(this, "SJS64.b1468.c2507.d4348", Constants.MONITOR_BIZ_CODE);
            } else if (rightButtonState == 2) {
                SpmTracker.expose(this, "SJS64.b1908.c3890.d22034", Constants.MONITOR_BIZ_CODE);
            }
        } else {
            firstResume = false;
        }
    }

    /**
     * Plain description of a bottom tab; id keys fragments and drives title bar and tracking
     * choices, and fragmentClass must be a Fragment with an accessible no-argument constructor for
     * createTabFragment.
     */
    public static class TabItem {

            final MainActivity activity;

            public TabItem(MainActivity activity){
                this.activity = activity;
            }

            public String id;

            public String title;

            /**
             * Passed to a newly created fragment as its url argument; the tabs built in this class
             * leave it null.
             */
            public String url;

            public int iconRes;

            public Class fragmentClass;

        }
}
