/*
 * Hosts the home page as a FrameLayout. It builds its views through RootViewProvider, then wires
 * scrolling, pull-to-refresh, location lookup and route messages to the page presenters. A request
 * either starts directly from a Location or runs a location task first, whose callback comes back
 * into startRpcRequest. Results return through onSuccess, onFailed and the page callbacks, which
 * fill the adapter, the title bar and the error views. The fields immersiveMode, refreshOffset,
 * currentBackgroundColor and pullRefreshEnabled are rewritten on each main-request success and
 * read by the scroll and pull listeners. setLorrezoCallback must be called before failures,
 * location results or route messages arrive, and route messages are received only while the view
 * is attached.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.RouteMsgMayLikeRemoveItem;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineLazyLoader;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.RouteMsgHeadlineRemoveItem;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.GuideHelper;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.adapter.MainFragmentAdapter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.IFrameworkInvoke;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILbsGuideCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.LocationCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgFollow;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantTitle;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.ScrollerPosition;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.CityRemindView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LocationView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LocationView.emStyleType;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.RpcErrorRemind;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.CommentPresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.CommentPresenter.IRedDotCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr.Location;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.MainPagePresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.PagePresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.PageWithTabsPresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.statusbar.StatusBarCompat;
import com.alipay.android.phone.discovery.o2ohome.model.RouteMsgHomePageRendered;
import com.alipay.android.phone.discovery.o2ohome.personal.MineMsgUtils;
import com.alipay.android.phone.discovery.o2ohome.util.UITinyHelper;
import com.alipay.android.phone.discovery.o2ohome.utils.LbsHelper;
import com.alipay.android.phone.discovery.o2ohome.utils.TinyAssistant;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OTabChangePipeLine;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2ohome.floor.FloorActivity;
import com.lorrezo.android.o2ohome.refresh.RouteMsgJumpFloor;
import com.lorrezo.android.o2ohome.refresh.TBRefreshHeader.RefreshState;
import com.lorrezo.android.o2ohome.refresh.TBSwipeRefreshLayout.OnPullRefreshListener;
import com.lorrezo.android.o2ohome.util.MayLikeLiftManager;

import java.util.List;

/**
 * One instance serves as the framework invoke target, the LBS guide callback, the red-dot callback
 * and the route-message receiver. All four kinds of event therefore land on the same fields and
 * views.
 */
public class KBMainFragment extends FrameLayout implements IFrameworkInvoke, ILbsGuideCallback, IRedDotCallback, IRouteCallback {
    /**
     * Packed color int used as the title bar color whenever the server sends no backgroundColor or
     * one that cannot be parsed. It is also the starting value of currentBackgroundColor.
     */
    private int defaultTitleBarColor = -14974254;
    /**
     * Assigned in the constructor after the root view is added and before initView runs.
     */
    Activity activity;
    MainFragmentAdapter adapter;
    OnPullRefreshListener normalListener;
    /**
     * Both presenters are read from rootViewProvider in initView, after initBusiness. They stay
     * null until then.
     */
    PagePresenter pagePresenter;
    PageWithTabsPresenter pageTabsPresenter;
    /**
     * Becomes true only when a main-request success carries activityStage "1" or "2". It gates
     * pull-distance forwarding in normalListener and, on compatible status bars, decides immersive
     * mode.
     */
    boolean pullRefreshEnabled = false;

    /**
     * Registered in initView and unregistered in onFrameworkDestroy. When the floor activity
     * broadcasts that it is ready, the refresh layout jumps back to its start position without
     * animating, unlike the animated return in checkSecondFloorRefreshing.
     */
    private BroadcastReceiver floorReadyReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.FloorActivity.ready")) {
                KBMainFragment.this.rootViewProvider.mRefreshLayout.manualToStartPositionImmediately();
                O2OLog.getInstance().info("MIST-Home", "manualToStartPositionImmediately");
            }
        }
    };
    private CommentPresenter commentPresenter;
    private CityRemindView cityRemindView;
    /**
     * Last title bar color applied. Main-request successes compare against it so that the list
     * background and refresh header style change only when the color actually changes.
     */
    private int currentBackgroundColor = this.defaultTitleBarColor;
    ILorrezoCallback lorrezoCallback;
    LocationCityMgr locationCityMgr;
    LocationView locationView;
    private View loadingView;
    private FrameLayout gwParentContainer;
    GuideHelper guideHelper;
    /**
     * True only when the status bar is compatible and pull refresh is enabled. While true, every
     * scroll recomputes the title bar transition.
     */
    boolean immersiveMode = false;
    OnPullRefreshListener floorListener;
    /**
     * Pixel offset handed to setRefreshOffset. It starts at the title bar height in initView and
     * is recomputed on every main-request success.
     */
    private int refreshOffset = 0;
    private RpcErrorRemind rpcErrorRemind;
    RootViewProvider rootViewProvider;
    MainPagePresenter mainPagePresenter;

    /**
     * The transition fraction is min(scroll offset, barHeight) / barHeight, so it stays within 0
     * to 1. For example, a title bar of 100 plus a status bar of 50 gives 150: a scroll of 75
     * yields 0.5, and any scroll of 150 or more yields 1.0.
     */
    final void updateTitleBarTransition() {
        int barHeight = this.rootViewProvider.mTitleBarView.getTitleBarHeight() + StatusBarCompat.getStatusBarHeight(this.activity);
        // currentBackgroundColor is passed along so the transition uses the color chosen by the
        // latest main-request success.
        this.rootViewProvider.setTitleBarTransition((((float) Math.min(this.rootViewProvider.mMainRecyclerView.computeVerticalScrollOffset(), barHeight)) * 1.0f) / ((float) barHeight), this.currentBackgroundColor);
    }

    /**
     * Both page presenters are re-initialised with the city id when cityInfo exists. Without it
     * the presenters keep their old city, but the page block is still refreshed.
     */
    private void refreshMainPageData(MainPageData data, boolean hasBlockData) {
        if (data.cityInfo != null) {
            this.pageTabsPresenter.initPresenter(data.cityInfo.cityId);
            this.pagePresenter.initPresenter(data.cityInfo.cityId);
        } else {
            O2OLog.getInstance().warn("KBMainFragment", "refreshPageBlock : cityInfo is NULL");
        }
        this.rootViewProvider.refreshPageBlock(data, hasBlockData);
        // The adapter's page data is read only after refreshPageBlock. pagePresenter.initData is
        // skipped when it is null.
        ShopAreaData shopData = this.adapter.getPageData();
        if (shopData != null) {
            this.pagePresenter.initData(shopData);
        }
    }

    /**
     * EM_STYLE_HIDE removes the location view from the root and drops the reference, so the next
     * visible style builds a fresh one through createLocationErrorView. Hiding when no view exists
     * does nothing.
     */
    final void updateLocationStyle(emStyleType styleType) {
        if (emStyleType.EM_STYLE_HIDE == styleType) {
            if (this.locationView != null) {
                this.locationView.changeStyleType(styleType);
                ((ViewGroup) this.rootViewProvider.mRootView).removeView(this.locationView);
                this.locationView = null;
                return;
            }
            return;
        }
        if (this.locationView == null) {
            // Tapping the error view shows the loading style and restarts location. A location
            // result then goes through onLocationResult in initView.
            this.locationView = this.rootViewProvider.createLocationErrorView(new View.OnClickListener() {

                public void onClick(View v) {
                    KBMainFragment.this.locationView.changeStyleType(emStyleType.EM_STYLE_LOADING);
                    KBMainFragment.this.locationCityMgr.startLocationTaskWithListener();
                }
            });
        }
        this.locationView.changeStyleType(styleType);
    }

    /**
     * Stops the pull spinner and hides the full-screen loader. Every success and failure path
     * calls this first.
     */
    final void finishRefresh() {
        this.rootViewProvider.mRefreshLayout.setRefreshing(false);
        if (this.loadingView != null) {
            // 8 is View.GONE.
            this.loadingView.setVisibility(8);
        }
    }

    /**
     * The loader is shown only over an empty page, so existing content stays visible during a
     * refresh.
     */
    private void showLoadingIfEmpty() {
        if (this.loadingView != null && !isHomePageHasContent()) {
            // 0 is View.VISIBLE.
            this.loadingView.setVisibility(0);
        }
    }

    /**
     * Removes or hides the RPC error view, the city reminder, any children of the gw container and
     * the location view. Each new request and each framework init calls this before loading.
     */
    final void clearErrorViews() {
        if (this.rpcErrorRemind != null) {
            this.rpcErrorRemind.removeFromParent();
        }
        if (this.cityRemindView != null) {
            this.cityRemindView.hideView();
        }
        if (this.gwParentContainer != null && this.gwParentContainer.getChildCount() > 0) {
            this.gwParentContainer.removeAllViews();
        }
        updateLocationStyle(emStyleType.EM_STYLE_HIDE);
    }

    /**
     * activity must be set before initView, which passes it to LocationCityMgr. lorrezoCallback is
     * not set here. It must be supplied through setLorrezoCallback before failures, location
     * results or route messages arrive, since those read it without a null check.
     */
    public KBMainFragment(Activity hostActivity) {
        // The presenters are created before RootViewProvider.from, which receives this instance.
        super(hostActivity);
        this.mainPagePresenter = new MainPagePresenter(this);
        this.commentPresenter = new CommentPresenter(hostActivity, this);
        this.mainPagePresenter.monitorMainPageStart();
        this.rootViewProvider = RootViewProvider.from(hostActivity, this);
        // The root view is added before initView because initView and the GuideHelper setup below
        // look up its children with findViewById.
        addView(this.rootViewProvider.mRootView);
        this.activity = hostActivity;
        initView();
        this.guideHelper = new GuideHelper(hostActivity, (FrameLayout) findViewById(R.id.guideContainer));
    }

    /**
     * Logs the city name and mainland flag when cityInfo is present, then handles the result
     * without a block reset.
     */
    public void onSuccess(MainPageData data, AbstractBlock block) {
        if (data == null || data.cityInfo == null) {
            O2OLog.getInstance().debug("REFRESH_TAG", "onSuccess");
        } else {
            O2OLog.getInstance().debug("REFRESH_TAG", new StringBuilder().append(data.cityInfo.cityName).append(", onSuccess, chineseMainLand:").append(data.cityInfo.chineseMainLand).toString());
        }
        onSuccess(data, block, false);
    }

    /**
     * Handles every main-page data result. needResetBlock is passed straight through to
     * rootViewProvider.updateUI.
     */
    public void onSuccess(MainPageData data, AbstractBlock block, boolean needResetBlock) {
        // The spinner and loader are stopped before any checks, so a null result or a non-mainland
        // city also ends the refresh.
        finishRefresh();
        if (data == null) {
            return;
        }
        // A missing cityInfo counts as mainland. Only a cityInfo with chineseMainLand false skips
        // all rendering and falls through to the tab switch at the end.
        if (data.cityInfo == null || data.cityInfo.chineseMainLand) {
            // City, search hint, error view and title bar theme are updated only for a main
            // request. Other successes only refresh the adapter and blocks below.
            if (data._Main_Request) {
                // For an open city the city is saved to history, shown in the title bar and
                // announced as rendered. The search hint is set even when cityInfo is null.
                if (data.cityOpen) {
                    if (data.cityInfo != null) {
                        this.locationCityMgr.addHistoryCity(data.cityInfo);
                        this.rootViewProvider.mTitleBarView.setUiCity(data.cityInfo.cityId, data.cityInfo.cityName, data.cityInfo.businessAreaId);
                        // Tell the marketing presenter that the home page has been rendered
                        RouteMsgHomePageRendered rendered = new RouteMsgHomePageRendered();
                        rendered.mCityId = data.cityInfo.cityId;
                        // Read before setAdapterData below, so it reports whether content existed
                        // before this result was applied.
                        rendered.isHasContentPre = isHomePageHasContent();
                        rendered.setIdentifier("ROUTE_UI_MAIN_FRAGMENT_RENDERED");
                        RouteManager.getInstance().post(rendered, "O2oMarketingPresenter");
                        this.guideHelper.onUpdateUI();
                    }
                    this.rootViewProvider.mTitleBarView.setSearchHint(data.searchHint, data.searchWord);
                } else {
                    // A closed city shows the city reminder, which is created on first need and
                    // reused afterwards.
                    if (this.cityRemindView == null) {
                        this.cityRemindView = this.rootViewProvider.createCityErrorView(new View.OnClickListener() {

                            public void onClick(View v) {
                                CityVO cityVO = KBMainFragment.this.mainPagePresenter.getNearCityInfo();
                                // With no nearby city the errors are cleared and city selection
                                // opens. Otherwise the nearby city is saved and requested, and a
                                // null RPC parameter leaves the tap with no further effect.
                                if (cityVO == null) {
                                    KBMainFragment.this.clearErrorViews();
                                    KBMainFragment.this.rootViewProvider.mTitleBarView.showCitySelectActivity(true, 0);
                                    return;
                                }
                                KBMainFragment.this.locationCityMgr.saveSelectCityInfo(cityVO);
                                Location param = KBMainFragment.this.locationCityMgr.getHomeRpcParam(cityVO);
                                if (param != null) {
                                    KBMainFragment.this.rootViewProvider.mTitleBarView.setUiCity(param.adCode, param.cityName, param.bizAreaId);
                                    KBMainFragment.this.startRpcRequest(param);
                                }
                            }
                        });
                    }
                    this.cityRemindView.showView();
                    TinyAssistant.postMsgMainPageError();
                }
                this.rootViewProvider.mTitleBarView.updateVoiceSearchVisibility();
            }
            this.adapter.setAdapterData(block);
            this.rootViewProvider.updateUI(data, block, needResetBlock);
            // With no block, HeadLineLazyLoader refills the last page data from pageTabsPresenter
            // into the adapter before the adapter is notified.
            if (block == null) {
                HeadLineLazyLoader.fillLastPageData(this.pageTabsPresenter, this.adapter);
            }
            this.adapter.notifyDataSetChanged();
            boolean hasBlock = block != null;
            refreshMainPageData(data, hasBlock);
            if (data._Main_Request) {
                // Any other activityStage, including null, disables pull refresh.
                this.pullRefreshEnabled = "2".equals(data.activityStage) || "1".equals(data.activityStage);
                // On a compatible status bar, immersive mode follows pullRefreshEnabled. The
                // offset is 0 when immersive, otherwise the title bar plus status bar height (for
                // example 100 + 50 = 150). On an incompatible bar, immersive mode is off and only
                // the title bar height is used.
                if (StatusBarCompat.isCompatible()) {
                    boolean immersive = this.pullRefreshEnabled;
                    this.immersiveMode = immersive;
                    if (immersive) {
                        this.refreshOffset = 0;
                    } else {
                        this.refreshOffset = this.rootViewProvider.mTitleBarView.getTitleBarHeight() + StatusBarCompat.getStatusBarHeight(this.activity);
                    }
                    this.rootViewProvider.setRefreshOffset(this.refreshOffset);
                } else {
                    this.immersiveMode = false;
                    this.refreshOffset = this.rootViewProvider.mTitleBarView.getTitleBarHeight();
                    this.rootViewProvider.setRefreshOffset(this.refreshOffset);
                }
                this.rootViewProvider.setImmersiveMode(this.immersiveMode);
                // initView applied the switcher once with null info and false. Each main request
                // re-applies it with the server's pullRefreshInfo and the new flag.
                PullRefreshSwitcher.changeState(data.pullRefreshInfo, this.rootViewProvider.mRefreshLayout, this.rootViewProvider.mTitleBarView, this.floorListener, this.normalListener, this.pullRefreshEnabled);
                // A non-empty color is parsed with the default as fallback and always applied to
                // the title bar. The list background and header style change only when the color
                // differs from currentBackgroundColor.
                if (!TextUtils.isEmpty(data.backgroundColor)) {
                    int backgroundColor = UITinyHelper.parseColor(data.backgroundColor, this.defaultTitleBarColor);
                    this.rootViewProvider.setCustomTitleBarColor(backgroundColor);
                    if (this.currentBackgroundColor != backgroundColor) {
                        this.currentBackgroundColor = backgroundColor;
                        this.rootViewProvider.mMainRecyclerView.setBackgroundColor(getResources().getColor(R.color.kb_main_background));
                        this.rootViewProvider.mRefreshLayout.getRefresHeader().setHeaderBackgroundStyle(false, backgroundColor);
                    }
                } else {
                    // With no server color, the list background becomes transparent (0) and the
                    // default bar is restored. The header goes back to its default style only if a
                    // custom color was active before.
                    this.rootViewProvider.mMainRecyclerView.setBackgroundColor(0);
                    this.rootViewProvider.setDefaultTitleBar(this.defaultTitleBarColor);
                    if (this.currentBackgroundColor != this.defaultTitleBarColor) {
                        this.currentBackgroundColor = this.defaultTitleBarColor;
                        this.rootViewProvider.mRefreshLayout.getRefresHeader().setHeaderBackgroundStyle(true, 0);
                    }
                }
                // After the reset, an immersive bar is recomputed at once so its transition
                // matches the current scroll offset rather than waiting for the next scroll.
                this.rootViewProvider.mTitleBarView.reset();
                if (this.immersiveMode) {
                    updateTitleBarTransition();
                }
            }
            // The layout request is posted to run on a later main-thread pass, after
            // notifyDataSetChanged above.
            this.rootViewProvider.mMainRecyclerView.post(new Runnable() {

                public void run() {
                    KBMainFragment.this.rootViewProvider.mMainRecyclerView.requestLayout();
                }
            });
            return;
        }
        // Reached only when cityInfo is present and not on the mainland; O2OTabChangePipeLine is
        // asked to switch tabs.
        O2OTabChangePipeLine.switchAliPayTab(false);
    }

    public void onFailed(int errorCode, String errorType, String httpCode, boolean isLink) {
        finishRefresh();
        // The error view is skipped, leaving the existing content in place, when the page has
        // content and either the Lorrezo tab is hidden or this was a link request. Either way the
        // refresh spinner has already been stopped.
        if ((!this.lorrezoCallback.isLorrezoTabVisible() && isHomePageHasContent()) || (isLink && isHomePageHasContent())) {
            return;
        }
        // A reverse-geocode failure is reported as code 1000 to both the error view and
        // rootViewProvider. City selection opens only when the page is empty.
        if ("LBS_REVERSE_ERROR".equalsIgnoreCase(errorType)) {
            errorCode = 1000;
            if (!isHomePageHasContent()) {
                this.rootViewProvider.mTitleBarView.showCitySelectActivity(true, 0);
            }
        }
        // The error view is created on first failure and reused afterwards.
        if (this.rpcErrorRemind == null) {
            this.rpcErrorRemind = this.rootViewProvider.createRpcErrorRemind();
        }
        this.rpcErrorRemind.showErrorRemind(errorCode, httpCode, isHomePageHasContent(), new View.OnClickListener() {

            public void onClick(View v) {
                // Retrying with a null location runs a fresh location task instead of reusing the
                // old parameters.
                KBMainFragment.this.startRpcRequest(null);
            }
        });
        this.rootViewProvider.onFailed(errorCode, errorType, httpCode, isLink);
    }

    /**
     * Results arriving when the adapter has no page block are dropped.
     */
    public void onPageSuccess(ShopAreaData shopsData, List shopList) {
        if (this.adapter.isPageBlockExist()) {
            this.adapter.appendPageItems(shopsData, shopList);
        }
    }

    public void onPageTabsSuccess(ShopAreaData shopsData, boolean needClearList) {
        PageTabsTitleData pageTabsData = this.adapter.getPageTabsTitleData();
        // A response is applied only if its label matches the tab currently shown, so a late reply
        // for a previously selected tab is logged and ignored. With needClearList the old items
        // are cleared before the new ones are appended.
        if (TextUtils.equals(pageTabsData.mLabelId, shopsData.labelShops.labelId)) {
            this.rootViewProvider.onPageTabsSuccess(shopsData, needClearList);
            if (needClearList) {
                this.adapter.clearPageTabsItems();
            }
            this.adapter.appendPageTabsItems(shopsData);
            return;
        }
        O2OLog.getInstance().debug("MIST-Home", "onPageTabsSuccess invalid labelId:" + shopsData.labelShops.labelId + ",current:" + pageTabsData.mLabelId);
    }

    public void onPageTabsSwitchFailed(String labelId, int errorCode, String errorMessage) {
        // The tip-removal broadcast is delayed by 500 ms through the RecyclerView's handler, while
        // the adapter is told about the failure immediately.
        this.rootViewProvider.mMainRecyclerView.postDelayed(new Runnable() {

            public void run() {
                LocalBroadcastManager.getInstance(KBMainFragment.this.getContext()).sendBroadcast(new Intent("HeadLineTip.removeTip"));
            }
        }, 500);
        this.adapter.onPageTabsSwitchFailed(labelId, errorCode, errorMessage);
    }

    /**
     * Clears Mist caches, empties and detaches the adapter, and destroys the main and tab
     * presenters. pagePresenter and commentPresenter are left as they are. onFrameworkInit later
     * puts the adapter back on the list.
     */
    public void onLongTimeLeaveLorrezo() {
        MistCore.getInstance().clearCache(this.activity);
        this.adapter.clearAll();
        this.rootViewProvider.mMainRecyclerView.setAdapter(null);
        if (this.mainPagePresenter != null) {
            this.mainPagePresenter.onDestroy();
        }
        if (this.pageTabsPresenter != null) {
            this.pageTabsPresenter.onDestroy();
        }
    }

    /**
     * Reports the gateway failure to rootViewProvider with code -1. Unlike onFailed, no RPC error
     * view is created.
     */
    public void onGwFailed() {
        finishRefresh();
        this.rootViewProvider.onFailed(-1, "-1", "GW FAILED", false);
    }

    /**
     * If the header is in any second-floor state, it animates back to the start position.
     */
    public void checkSecondFloorRefreshing() {
        if (RefreshState.isSecondFloorState(this.rootViewProvider.mRefreshLayout.getRefresHeader().getCurrentState())) {
            this.rootViewProvider.mRefreshLayout.manualToStartPosition();
        }
    }

    public MainFragmentAdapter getAdapter() {
        return this.adapter;
    }

    public RecyclerView getMainRecyclerView() {
        return this.rootViewProvider.mMainRecyclerView;
    }

    /**
     * Order matters here. The adapter and listeners are set up first, then LocationCityMgr is
     * created, and the presenters are read only after initBusiness.
     */
    protected void initView() {
        this.rootViewProvider.mTitleBarView.setCityChangedInvoke(this);
        this.loadingView = findViewById(R.id.framework_loading);
        this.gwParentContainer = (FrameLayout) findViewById(R.id.gwParent);
        this.adapter = this.rootViewProvider.mMainFragmentAdapter;
        this.rootViewProvider.mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KBMainFragment.this.rootViewProvider.onScrollStateChanged(recyclerView, newState);
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last visible position is read before the transition and guide updates and is
                // reused for the load-more check.
                int lastItemPos = KBMainFragment.this.rootViewProvider.mLinearLayoutManager.findLastVisibleItemPosition();
                if (KBMainFragment.this.immersiveMode) {
                    KBMainFragment.this.updateTitleBarTransition();
                }
                // Only vertical movement counts as user scrolling for the guide.
                if (dy != 0) {
                    KBMainFragment.this.guideHelper.onUserScroll();
                }
                KBMainFragment.this.rootViewProvider.onScrolled(recyclerView, dx, dy, lastItemPos);
                // Load-more triggers when the list is not moving up and the last visible item is
                // the final adapter item. For example, with 20 items, lastItemPos 19 gives 19 + 1
                // == 20. The tab check and the page check are independent, so both can fire in the
                // same callback.
                if (dy >= 0 && lastItemPos >= 0 && lastItemPos + 1 == KBMainFragment.this.adapter.getItemCount()) {
                    PageTabsTitleData pageTabsTitleData = KBMainFragment.this.adapter.getPageTabsTitleData();
                    // A tab page is requested only when a tab title exists, the presenter reports
                    // a memory count above zero, and the adapter accepts the switch to its
                    // load-more item.
                    if (pageTabsTitleData != null && KBMainFragment.this.pageTabsPresenter.getMemoryCount(pageTabsTitleData.mLabelId) > 0 && KBMainFragment.this.adapter.changeLoadMoreItem(KBMainFragment.this.rootViewProvider.mMainRecyclerView)) {
                        KBMainFragment.this.pageTabsPresenter.startRpcRequest(pageTabsTitleData.mLabelId);
                    }
                    if (KBMainFragment.this.adapter.isPageBlockExist() && KBMainFragment.this.adapter.changeLoadMoreItem(KBMainFragment.this.rootViewProvider.mMainRecyclerView)) {
                        KBMainFragment.this.pagePresenter.startRpcRequest();
                    }
                }
            }
        });
        // Load-more at the bottom is handled by the scroll listener above, not by the refresh
        // layout.
        this.rootViewProvider.mRefreshLayout.enableLoadMore(false);
        // Before the first main-request success decides immersive mode, the refresh offset is just
        // the title bar height.
        this.refreshOffset = this.rootViewProvider.mTitleBarView.getTitleBarHeight();
        this.rootViewProvider.setRefreshOffset(this.refreshOffset);
        // Listener with full second-floor handling. Every state change first re-enables list
        // scrolling, so only SECOND_FLOOR_START leaves the list locked.
        this.floorListener = new OnPullRefreshListener() {

            @Override
            public boolean canRefresh() {
                return KBMainFragment.this.rootViewProvider.mTitleBarView.canRefresh();
            }

            @Override
            public void onRefresh() {
                // A pull refresh restarts location rather than calling the RPC directly, so the
                // request goes through onLocationResult.
                KBMainFragment.this.pullRefreshRequest();
                KBMainFragment.this.rootViewProvider.monitorPullRefresh();
            }

            @Override
            public void onPullDistance(int distance) {
                KBMainFragment.this.rootViewProvider.onPullDistance(distance);
            }

            @Override
            public void onRefreshStateChanged(RefreshState oldState, RefreshState newState) {
                KBMainFragment.this.rootViewProvider.mLinearLayoutManager.setScrollEnabled(true);
                if (newState == RefreshState.SECOND_FLOOR_START) {
                    KBMainFragment.this.rootViewProvider.mLinearLayoutManager.setScrollEnabled(false);
                    KBMainFragment.this.rootViewProvider.monitorPullSecondFloor();
                } else if (newState == RefreshState.SECOND_FLOOR_END) {
                    // At SECOND_FLOOR_END, FloorActivity is opened with the jumpUrl taken from the
                    // header's current pull-refresh info.
                    Intent intent = new Intent(KBMainFragment.this.getContext(), FloorActivity.class);
                    intent.putExtra("jumpUrl", KBMainFragment.this.rootViewProvider.mRefreshLayout.getRefresHeader().getPullRefreshInfo().jumpUrl);
                    KBMainFragment.this.activity.startActivity(intent);
                    // android.R.anim.fade_in / android.R.anim.fade_out
                    KBMainFragment.this.activity.overridePendingTransition(17432576, 17432577);
                }
            }
        };
        // Same refresh action as floorListener, but with no second-floor handling. Pull distance
        // is forwarded only while pullRefreshEnabled is true.
        this.normalListener = new OnPullRefreshListener() {

            @Override
            public boolean canRefresh() {
                return KBMainFragment.this.rootViewProvider.mTitleBarView.canRefresh();
            }

            @Override
            public void onRefresh() {
                KBMainFragment.this.pullRefreshRequest();
                KBMainFragment.this.rootViewProvider.monitorPullRefresh();
            }

            @Override
            public void onRefreshStateChanged(RefreshState oldState, RefreshState newState) {
            }

            @Override
            public void onPullDistance(int distance) {
                if (KBMainFragment.this.pullRefreshEnabled) {
                    KBMainFragment.this.rootViewProvider.onPullDistance(distance);
                }
            }
        };
        // The switcher starts with no pull-refresh info and pull refresh disabled, until a
        // main-request success supplies real values.
        PullRefreshSwitcher.changeState(null, this.rootViewProvider.mRefreshLayout, this.rootViewProvider.mTitleBarView, this.floorListener, this.normalListener, false);
        this.rootViewProvider.setSpmTagForRefreshView();
        this.rootViewProvider.mTitleBarView.setDependencyView(this.rootViewProvider.mRefreshLayout, this.rootViewProvider.mMainRecyclerView);
        MayLikeLiftManager.getInstance().init(this);
        // The location result decides the next step. A mainland location starts the main request,
        // and a non-mainland one switches tabs. With no usable parameter, the link record is
        // cancelled and the spinner is stopped. The failure view is shown only when no guide is
        // visible and the page is empty, and city selection opens only if the Lorrezo tab is
        // visible.
        this.locationCityMgr = new LocationCityMgr(this.activity, new LocationCallback() {

            @Override
            public void onLocationResult(int errCode, LBSLocation locationResult) {
                O2OLog.getInstance().debug("REFRESH_TAG", "onLocationResult " + errCode);
                Location param = KBMainFragment.this.locationCityMgr.getHomeRpcParam(locationResult);
                if (param != null) {
                    if (!param.isMainLand) {
                        O2OTabChangePipeLine.switchAliPayTab(false);
                    } else {
                        KBMainFragment.this.startRpcRequest(param);
                    }
                } else {
                    // With no usable parameter, the link record is cancelled and the spinner is
                    // stopped on a later main-thread pass.
                    KBMainFragment.this.mainPagePresenter.linkCancelRecord();
                    KBMainFragment.this.rootViewProvider.mMainRecyclerView.post(new Runnable() {

                        public void run() {
                            KBMainFragment.this.finishRefresh();
                        }
                    });
                    if (KBMainFragment.this.locationCityMgr.isGuideVisible()) {
                        O2OLog.getInstance().debug("REFRESH_TAG", "mLocationCityMgr.isGuideVisible()");
                    } else if (!KBMainFragment.this.isHomePageHasContent()) {
                        KBMainFragment.this.updateLocationStyle(emStyleType.EM_STYLE_FAILURE);
                        TinyAssistant.postMsgMainPageError();
                        if (KBMainFragment.this.lorrezoCallback.isLorrezoTabVisible()) {
                            KBMainFragment.this.rootViewProvider.mTitleBarView.showCitySelectActivity(true, errCode);
                        }
                    }
                }
            }
        });
        // Registers this instance as the location manager's ILbsGuideCallback.
        this.locationCityMgr.setLbsGuideCallback(this);
        this.rootViewProvider.initBusiness(this);
        this.pagePresenter = this.rootViewProvider.mPagePresenter;
        this.pageTabsPresenter = this.rootViewProvider.mPageTabsPresenter;
        IntentFilter floorFilter = new IntentFilter();
        floorFilter.addAction("com.alipay.android.phone.discovery.o2ohome.FloorActivity.ready");
        // Must stay paired with the unregister call in onFrameworkDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.floorReadyReceiver, floorFilter);
        MineMsgUtils.requestMessageCount();
    }

    /**
     * Called through the title bar after setCityChangedInvoke(this) in initView. A mainland city
     * scrolls to the top and requests that city, and a null RPC parameter stops there. A
     * non-mainland city switches tabs.
     */
    public void onCityChanged(CityVO cityInfo) {
        if (cityInfo.isMainLand) {
            this.rootViewProvider.mMainRecyclerView.scrollToPosition(0);
            Location param = this.locationCityMgr.getHomeRpcParam(cityInfo);
            if (param != null) {
                this.rootViewProvider.onCityChanged(cityInfo, param);
                startRpcRequest(param);
                return;
            }
            return;
        }
        O2OTabChangePipeLine.switchAliPayTab(false);
    }

    /**
     * Differs from onFrameworkReturn in its ResumeStatus and in also stopping any active refresh
     * spinner.
     */
    public void onFrameworkResume() {
        this.guideHelper.onResume();
        this.rootViewProvider.onResume(ResumeStatus.SWITCH_BACK_TO_LORREZO_TAB);
        this.commentPresenter.doMineToBeCommentMsg();
        this.rootViewProvider.mTitleBarView.updateMyLorrezoPageFlag(false);
        this.rootViewProvider.mRefreshLayout.setRefreshing(false);
    }

    public void onFrameworkPause() {
        this.guideHelper.onPause();
        this.rootViewProvider.onPause();
    }

    /**
     * Detaches the list adapter, scroll listeners, title bar invoke and broadcast receiver, then
     * destroys each non-null presenter.
     */
    public void onFrameworkDestroy() {
        this.guideHelper.onDestroy();
        this.locationCityMgr.destroy();
        this.adapter.clearAll();
        this.rootViewProvider.mMainRecyclerView.setAdapter(null);
        this.rootViewProvider.mMainRecyclerView.clearOnScrollListeners();
        this.rootViewProvider.mTitleBarView.setCityChangedInvoke(null);
        this.rootViewProvider.mTitleBarView.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.floorReadyReceiver);
        if (this.mainPagePresenter != null) {
            this.mainPagePresenter.onDestroy();
        }
        if (this.pageTabsPresenter != null) {
            this.pageTabsPresenter.onDestroy();
        }
        if (this.commentPresenter != null) {
            this.commentPresenter.onDestroy();
        }
        SpmMonitorWrap.clearTraceId(this.activity);
    }

    /**
     * Resets the page to an empty state. It also puts the adapter back on the list, which undoes
     * setAdapter(null) from onLongTimeLeaveLorrezo or onFrameworkDestroy.
     */
    public void onFrameworkInit() {
        clearErrorViews();
        this.commentPresenter.doMineToBeCommentMsg();
        this.rootViewProvider.onFrameworkInit();
        this.rootViewProvider.mTitleBarView.reset();
        this.rootViewProvider.setDefaultTitleBar(this.defaultTitleBarColor);
        this.rootViewProvider.mMainRecyclerView.setAdapter(this.adapter);
        this.adapter.clearAll();
        // Runs after clearAll, so the empty-page check reflects the cleared adapter.
        showLoadingIfEmpty();
        this.locationCityMgr.switchUser();
        // After the user switch, disk-cached data is loaded.
        this.mainPagePresenter.loadDiskCache();
    }

    public void onFrameworkReturn() {
        this.guideHelper.onResume();
        this.rootViewProvider.onResume(ResumeStatus.RETURN_TO_LORREZO_TAB);
        this.rootViewProvider.mTitleBarView.updateMyLorrezoPageFlag(false);
        if (this.commentPresenter != null) {
            this.commentPresenter.doMineToBeCommentMsg();
        }
    }

    public void onFrameworkRefresh() {
    }

    public void onSwitchTabLoading() {
        this.adapter.onSwitchTabLoading();
    }

    /**
     * True when the location error view or city reminder is shown, or the location guide is
     * visible. The RPC error view is not considered.
     */
    public boolean isErrorViewShow() {
        return (this.locationView != null && this.locationView.isShown()) || (this.cityRemindView != null && this.cityRemindView.isShown()) || this.locationCityMgr.isGuideVisible();
    }

    public boolean isTravelVersion() {
        return this.rootViewProvider.isTravelVersion();
    }

    /**
     * A pull refresh goes through location first, so its request always uses the freshly resolved
     * parameters.
     */
    public void pullRefreshRequest() {
        this.locationCityMgr.startLocationTaskWithListener();
    }

    /**
     * Type 1 is the default. onRouteMessage uses 2 when changeTravelStyle is set.
     */
    public void startRpcRequest(Location location) {
        startRpcRequest(location, 1);
    }

    /**
     * Pending tab and page requests are cancelled, errors cleared and the loader shown over an
     * empty page before anything starts.
     */
    public void startRpcRequest(Location location, int requestType) {
        this.pageTabsPresenter.cleanLastRpcExecutor();
        this.pagePresenter.cleanLastRpcExecutor();
        clearErrorViews();
        showLoadingIfEmpty();
        // With a null location a location task runs instead, and its result re-enters
        // startRpcRequest with type 1 regardless of requestType. For example,
        // startRpcRequest(null, 2) ends in a type 1 request.
        if (location != null) {
            this.mainPagePresenter.launchRpcRequest(location, requestType);
        } else {
            this.locationCityMgr.startLocationTaskWithListener();
        }
    }

    /**
     * Guides are allowed only while the marketing view is not visible.
     */
    public boolean isAllowShowGuide() {
        return !this.lorrezoCallback.isMarketingVisible();
    }

    /**
     * When the guide dialog pops up, the spinner stops on a later main-thread pass and the pending
     * link record is cancelled.
     */
    public void onPopupGuideDlg() {
        this.rootViewProvider.mMainRecyclerView.post(new Runnable() {

            public void run() {
                KBMainFragment.this.finishRefresh();
            }
        });
        this.mainPagePresenter.linkCancelRecord();
    }

    /**
     * An empty page shows the location failure view. Unlike onCloseGuideDlg, city selection is not
     * opened.
     */
    public void onSetupAuthority() {
        if (!isHomePageHasContent()) {
            updateLocationStyle(emStyleType.EM_STYLE_FAILURE);
            TinyAssistant.postMsgMainPageError();
        }
    }

    /**
     * When the guide closes on an empty page, the failure view is shown, and city selection opens
     * only if the Lorrezo tab is visible.
     */
    public void onCloseGuideDlg() {
        if (!isHomePageHasContent()) {
            updateLocationStyle(emStyleType.EM_STYLE_FAILURE);
            TinyAssistant.postMsgMainPageError();
            if (this.lorrezoCallback.isLorrezoTabVisible()) {
                this.rootViewProvider.mTitleBarView.showCitySelectActivity(true, 12);
            }
        }
    }

    /**
     * All route messages are ignored while the Lorrezo tab is not visible. forceRefresh is always
     * true here.
     */
    public void onRouteMessage(BaseRouteMessage message) {
        boolean forceRefresh = true;
        if (this.lorrezoCallback.isLorrezoTabVisible()) {
            if (message instanceof RouteMsgMerchantTitle) {
                // A merchant title message switches the tab through rootViewProvider, passing
                // false.
                this.rootViewProvider.onTabClick(((RouteMsgMerchantTitle) message).getLabelId(), false);
            } else if (message instanceof RouteMsgMerchantRequest) {
                RouteMsgMerchantRequest msg = (RouteMsgMerchantRequest) message;
                // The identifier "refresh" forces a reload of the label. Any other identifier
                // requests the label's next page.
                if ("refresh".equals(msg.getIdentifier())) {
                    this.pageTabsPresenter.refreshLabel(msg.getLabelId(), forceRefresh);
                } else {
                    this.pageTabsPresenter.startRpcRequest(msg.getLabelId());
                }
            } else if (message instanceof RouteMsgPageNameData) {
                // Starts from the cached location. A non-empty cityId replaces its adCode, and
                // changeTravelStyle selects request type 2.
                Location param = LbsHelper.convertToLocation(LbsHelper.getCacheLbs());
                RouteMsgPageNameData pageNameMsg = (RouteMsgPageNameData) message;
                if (!TextUtils.isEmpty(pageNameMsg.cityId)) {
                    param.adCode = pageNameMsg.cityId;
                }
                startRpcRequest(param, pageNameMsg.changeTravelStyle ? 2 : 1);
            } else if (message instanceof RouteMsgFollow) {
                this.adapter.notifyDataSetChanged();
            } else if (message instanceof RouteMsgHeadlineRemoveItem) {
                RouteMsgHeadlineRemoveItem headlineMsg = (RouteMsgHeadlineRemoveItem) message;
                this.pageTabsPresenter.removeItem(headlineMsg.labelId, headlineMsg._index);
            } else if (message instanceof RouteMsgMayLikeRemoveItem) {
                RouteMsgMayLikeRemoveItem mayLikeMsg = (RouteMsgMayLikeRemoveItem) message;
                // The removal is applied only if the message's context is this view's own context,
                // by reference, so other home instances ignore it.
                if (mayLikeMsg.context.get() == getContext()) {
                    this.pagePresenter.removeItem(mayLikeMsg._index);
                }
            } else if ((message instanceof RouteMsgJumpFloor) && !this.rootViewProvider.mRefreshLayout.isRefreshing() && this.rootViewProvider.mRefreshLayout.getRefresHeader().getCurrentState() == RefreshState.NONE && this.rootViewProvider.mRefreshLayout.ismSecondFloorEnabled()) {
                RouteMsgJumpFloor jumpMessage = (RouteMsgJumpFloor) message;
                this.rootViewProvider.setHasClickSecondFloor(jumpMessage.secondFloorType);
                this.rootViewProvider.mRefreshLayout.manualToSecondFloor();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The seven subscriptions here match the message types handled in onRouteMessage and are
        // removed again on detach.
        RouteManager.getInstance().subscribe(RouteMsgMerchantTitle.class, this);
        RouteManager.getInstance().subscribe(RouteMsgMerchantRequest.class, this);
        RouteManager.getInstance().subscribe(RouteMsgPageNameData.class, this);
        RouteManager.getInstance().subscribe(RouteMsgFollow.class, this);
        RouteManager.getInstance().subscribe(RouteMsgHeadlineRemoveItem.class, this);
        RouteManager.getInstance().subscribe(RouteMsgJumpFloor.class, this);
        RouteManager.getInstance().subscribe(RouteMsgMayLikeRemoveItem.class, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors the subscriptions made in onAttachedToWindow, so no route messages reach a
        // detached view.
        RouteManager.getInstance().unSubscribe(RouteMsgMerchantTitle.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgMerchantRequest.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgPageNameData.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgFollow.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgHeadlineRemoveItem.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgJumpFloor.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgMayLikeRemoveItem.class, this);
    }

    public void needUpdateFromBack() {
        this.mainPagePresenter.needUpdateFromBack();
    }

    /**
     * The adapter's answer drives the loader, failure views, error handling in onFailed and the
     * rendered message's isHasContentPre.
     */
    public boolean isHomePageHasContent() {
        return this.adapter.isHomePageHasContent();
    }

    public void refreshMineHotStatus(boolean isHot) {
        this.rootViewProvider.mTitleBarView.refreshMineHotStatus(isHot);
    }

    /**
     * Same refresh pattern as the end of onSuccess: notify now, then request a layout on a later
     * main-thread pass.
     */
    public void notifyDataChanged() {
        this.adapter.notifyDataSetChanged();
        this.rootViewProvider.mMainRecyclerView.post(new Runnable() {

            public void run() {
                KBMainFragment.this.rootViewProvider.mMainRecyclerView.requestLayout();
            }
        });
    }

    /**
     * After the adapter updates positions and headline data is refilled, the page presenters are
     * re-initialised with hasBlockData false.
     */
    public void notifyPosition(MainPageData data, List blockList) {
        this.adapter.notifyPosition(data, blockList);
        HeadLineLazyLoader.fillLastPageData(this.pageTabsPresenter, this.adapter);
        O2OLog.getInstance().debug("MIST-Home", "notifyPosition:" + this.adapter.getItemCount() + "," + this.adapter.getPageTitlePosition());
        this.adapter.notifyDataSetChanged();
        refreshMainPageData(data, false);
    }

    public void scrollToMerchantTitlePosition(boolean smoothScroll) {
        this.rootViewProvider.scrollToMerchantTitlePosition(smoothScroll);
    }

    public void setLorrezoCallback(ILorrezoCallback callback) {
        this.lorrezoCallback = callback;
    }

    public void showLabelTitleViewByPosition() {
        this.rootViewProvider.showLabelTitleViewByPosition();
    }

    /**
     * A saved position is restored with its pixel offset. Otherwise, if the page title is below
     * the first visible item, the list jumps to it; else it smooth-scrolls to the merchant title.
     * For example, title 12 and first visible 3 jumps to 12, while first visible 15 takes the
     * smooth scroll.
     */
    public void scrollBackToLastPosition() {
        ScrollerPosition scrollerPosition = this.adapter.getScrollerPosition();
        if (scrollerPosition != null) {
            this.rootViewProvider.mLinearLayoutManager.scrollToPositionWithOffset(scrollerPosition.mPosition, scrollerPosition.mOffset);
        } else if (this.adapter.getPageTitlePosition() > this.rootViewProvider.mLinearLayoutManager.findFirstVisibleItemPosition()) {
            this.rootViewProvider.mLinearLayoutManager.scrollToPosition(this.adapter.getPageTitlePosition());
        } else {
            scrollToMerchantTitlePosition(true);
        }
    }
}
