/*
 * Hosts the overseas home page as a LinearLayout that inflates its layout, wires a RecyclerView of
 * dynamic blocks under a pull-to-refresh view, and answers framework lifecycle calls. On init,
 * resume, refresh or retry it picks a city source (scheme bundle, selected city or auto-location)
 * and asks a HomepageLbsStrategyCenter strategy to build a request. lbsRequestCallback receives
 * that request and then shows the travel-must layout, hands off to the Lorrezo tab, or passes the
 * request to IntlMainPagePresenter for the RPC. Results arrive through updateUI and onFail, which
 * choose between filling the adapter, toasts, the error remind view and the travel-must layout.
 * The flags refreshing, atTop and diskCacheLoaded and the time lastPauseTime are shared across
 * these paths.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OTabChangePipeLine;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.IntlBaseDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.AlipassIconInterface;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.PageInterface;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.TitleBarInterface;
import com.alipay.android.phone.wallet.o2ointl.base.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.base.widget.DynamicWrappedRecyclerView;
import com.alipay.android.phone.wallet.o2ointl.h5.O2oIntlH5PluginUtils;
import com.alipay.android.phone.wallet.o2ointl.homepage.adapter.IntlHomePageDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.homepage.invoke.IO2oIntlHomePageCallback;
import com.alipay.android.phone.wallet.o2ointl.homepage.invoke.O2oIntlInvoke;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.HomepageLbsRequest;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.HomepageLbsStrategyCenter;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy.HomepageAutoLbsStrategy;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy.HomepageLbsStrategy;
import com.alipay.android.phone.wallet.o2ointl.homepage.presenter.IntlMainPagePresenter;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.IntlH5PluginUtils;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.O2oIntlHomeChInfoManager;
import com.alipay.android.phone.wallet.spmtracker.ISpmPage;
import com.alipay.mobile.antui.basic.AUPullLoadingView;
import com.alipay.mobile.antui.basic.AUPullRefreshView;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * initView registers this view with the adapter's DynamicInterfaceManager for PageInterface,
 * TitleBarInterface and AlipassIconInterface, so blocks inside the list can reach the page, the
 * title bar and the icon through it.
 */
public class O2oIntlHomeView extends APLinearLayout implements AlipassIconInterface, PageInterface, TitleBarInterface, O2oIntlInvoke,
    HomepageLbsStrategyCenter.Callback, ISpmPage {
    private static final String TAG = "O2oIntlHomeView";
    /**
     * Five hours is 18,000,000 ms. It is used when the remote config is absent, unparsable, zero
     * or negative.
     */
    private static final long defaultRefreshInterval = TimeUnit.HOURS.toMillis(5);//LBS 过期 默认5小时
    private TextView backReturnView;
    private APFrameLayout popupContainer;
    private ViewGroup fragmentContainer;
    private O2OLoadingView loadingView;
    AUPullRefreshView pullRefreshView;
    DynamicWrappedRecyclerView recyclerView;
    /**
     * Gates pull-to-refresh through canRefresh. It is recomputed on each scroll and after each
     * refresh finishes. showLoading forces it to false, so a pull is refused until the next scroll
     * or scheduleRefreshFinish sets it again.
     */
    boolean atTop = true;
    LinearLayoutManager layoutManager;
    private O2oTravelMustLayout travelMustLayout;
    private O2oIntlAnnouncementView announcementView;
    private O2oIntlTitleBarView titleBarView;
    /**
     * Keeps presenter.loadDiskCache to at most one call for the life of this view, whichever of
     * init or a failed location reaches loadDiskCacheOnce first.
     */
    private boolean diskCacheLoaded = false;
    /**
     * Set at construction, on pause and on each plain resume. handleResumeScheme compares the time
     * since this value with returnRefreshInterval to decide whether to locate again.
     */
    private long lastPauseTime;//上一次暂停时间
    /**
     * Milliseconds between resumes after which auto-location runs again. It is filled in initView
     * from config minutes or from the default.
     */
    private long returnRefreshInterval;//回源LBS间隔

    IntlHomePageDynamicAdapter adapter;
    IntlMainPagePresenter presenter;//Presenter
    HomepageLbsStrategyCenter lbsStrategyCenter;
    private O2oIntlRpcErrorRemindView rpcErrorRemindView;

    private IO2oIntlHomePageCallback homePageCallback;

    //定位结果回调
    HomepageLbsStrategy.RequestCallback lbsRequestCallback = new HomepageLbsStrategy.RequestCallback() {
        // Receives the request built by any of the LBS strategies. A null request means no
        // location could be built and no RPC will start. A mainland request never reaches the
        // presenter, while an overseas request with a city code is sent on as an RPC.
        @Override
        public void onBuildRequest(HomepageLbsStrategy.ReqExtras extras, HomepageLbsRequest request) {
            // With nothing to show and no refresh under way, the page needs fallback content.
            // Travel-must is shown only when the presenter has no disk cache; otherwise the cache
            // is loaded, at most once.
            if (request == null) {
                LogCatLog.e(TAG, "onHomepageParamCallback. location is null");
                //No Request are launched
                //如果页面没有任何内容：1-显示不在服务城市；2-加载磁盘缓存
                if (!refreshing && !isHomePageHasContent()) {
                    LogCatLog.e(TAG, "No content. will show TravelMust or loadDisk!");
                    if (!presenter.hasDiskCache()) {
                        showTravelMustLayout(TravelMustFrom.LbsFailed);
                    } else {
                        loadDiskCacheOnce();
                    }
                } else {
                    //已经在刷新界面 或者 已有内容
                    LogCatLog.e(TAG, "Refreshing UI or already has content. do Nothing!");
                    if (isLorrezoShown()) {
                        //当koubei tab展示的时候，才需要toast
                        showToastRes(R.string.intl_home_location_failure);
                    }
                }
                // No RPC follows on this path, so the pull-to-refresh indicator must be closed
                // here or it would stay open.
                scheduleRefreshFinish();
                return;
            }

            LogCatLog.e(TAG, String.format("Location SUCCESS! cityCode = %s, cityName = %s, isMainland = %s", request.cityCode, request.cityName, String.valueOf(request.isMainland)));
            // Mainland results switch to Lorrezo only for auto-location extras with
            // mMainlandSwitchToLorrezo set. Every other mainland result shows TravelMust.
            if (request.isMainland) {
                // Closed before either mainland branch, since neither starts an RPC that would
                // close it later.
                scheduleRefreshFinish();
                //如果是大陆地区，需要根据请求参数区分是否就在切回koubei
                if (extras != null && extras instanceof AutoLbsReqExtras) {
                    LogCatLog.e(TAG, "extras instanceof AutoLbsReqExtras");
                    if (((AutoLbsReqExtras) extras).mMainlandSwitchToLorrezo) {
                        LogCatLog.e(TAG, "mMainlandSwitchToLorrezo is TRUE! will switch to **Lorrezo**!");
                        //需要切回koubei
                        CityVO cityVO = new CityVO();
                        // Only code and name come from the request. isMainLand is forced true so
                        // switchCity takes the tab-switch branch.
                        cityVO.adCode = request.cityCode;
                        cityVO.city = request.cityName;
                        cityVO.isMainLand = true;
                        // isMainLand is true, so switchCity hands off to the Lorrezo tab and starts
                        // no request.
                        switchCity(cityVO, false);
                        return;
                    }
                }
                //其它情况直接显示travelMust
                LogCatLog.e(TAG, "Will show TravelMust!");
                showTravelMustLayout(TravelMustFrom.LbsInMainland);
                return;
            }
            //海外
            if (!pageOpenTracked) {
                // Logged once per view, at the first overseas location result; pageOpenTracked
                // blocks repeats on later refreshes.
                O2oPerformanceTrackHelper.newInstance("UC_Global_081", "home_page_open")
                    .setParam1AsSiteId()
                    .openPage();
                pageOpenTracked = true;
            }
            // An overseas result without a city code cannot be requested. It is reported as an
            // O2oError of type -3000 with isFresh false, so onFail runs its full error handling
            // rather than returning early.
            if (TextUtils.isEmpty(request.cityCode)) {
                O2oError error = new O2oError(-3000, "", "");
                onFail(error, false);
                return;
            }
            // The current chInfo from the shared manager travels with the request, so scheme or
            // select-city channel info set earlier is included.
            presenter.launchRpcRequest(request, O2oIntlHomeChInfoManager.getInstance().getChInfo());
        }
    };
    /**
     * Set just before adapter.refreshAdapterData and cleared in its finish listener. While true, a
     * null location result leaves the page as it is instead of loading cache or showing
     * travel-must.
     */
    boolean refreshing;//is refreshing the adapter data
    boolean pageOpenTracked;//记录是否打点了

    /**
     * Both constructors defer to initView, which casts the context to FragmentActivity. A view
     * built with any other context fails with a ClassCastException there.
     */
    public O2oIntlHomeView(Context context) {
        super(context);
        initView(context);
    }

    public O2oIntlHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void hideBackReturn() {
        backReturnView.setVisibility(View.GONE);
    }

    private void showErrorRemindRes(int resId) {
        showErrorRemind(getContext().getString(resId));
    }


    /**
     * The adapter is created first because the interface manager, the title bar's SPM handler and
     * the RecyclerView all come from it. lbsStrategyCenter and presenter are created after the
     * listeners are set up; the listeners only reach them once they fire.
     */
    private void initView(Context context) {
        adapter = new IntlHomePageDynamicAdapter((FragmentActivity) getContext());
        layoutManager = new LinearLayoutManager((FragmentActivity) getContext());
        DynamicInterfaceManager interfaceManager = adapter.getInterfaceManager();
        if (interfaceManager != null) {
            //添加各种Interface
            interfaceManager.addInterface(PageInterface.class, this);
            interfaceManager.addInterface(TitleBarInterface.class, this);
            interfaceManager.addInterface(AlipassIconInterface.class, this);
        }
        LayoutInflater.from(context).inflate(R.layout.intl_fragment_o2o_home, this);
        fragmentContainer = (ViewGroup) this.findViewById(R.id.fragment_main);
        backReturnView = (TextView) this.findViewById(R.id.back_return_url);
        loadingView = (O2OLoadingView) this.findViewById(R.id.framework_loading);
        recyclerView = (DynamicWrappedRecyclerView) this.findViewById(R.id.main_recycler_view);
        popupContainer = (APFrameLayout) this.findViewById(R.id.popup_view_container);
        pullRefreshView = (AUPullRefreshView) this.findViewById(R.id.pull_refresh_view);
        travelMustLayout = (O2oTravelMustLayout) this.findViewById(R.id.overseas_essential);
        announcementView = (O2oIntlAnnouncementView) this.findViewById(R.id.ad_announcement);
        titleBarView = (O2oIntlTitleBarView) this.findViewById(R.id.titlebar);

        titleBarView.setIntlInvoke(this);
        titleBarView.setSpmHandler(adapter.getSpmHandler());
        //设置
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // atTop becomes true only when item 0 is completely visible. Partly scrolled content
            // therefore disables pull-to-refresh.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //可滑动状态，即可以下拉刷新状态
                atTop = (layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        pullRefreshView.setRefreshListener(new AUPullRefreshView.RefreshListener() {
            @Override
            public AUPullLoadingView getOverView() {
                // A fresh loading header is inflated from the antui layout each time the refresh
                // view asks for one.
                View view = LayoutInflater.from(getActivity()).inflate(com.alipay.mobile.antui.R.layout.au_framework_pullrefresh_overview, null);
                return (AUPullLoadingView) view;
            }

            @Override
            public boolean canRefresh() {
                return atTop;
            }

            @Override
            public void onRefresh() {
                //下拉刷新
                CityVO cityVO = O2oIntlLbsManager.getInstance().getUserSelectedCity();
                // A city the user selected wins over auto-location, so a pull refresh reloads the
                // chosen city rather than the device position. The error view's retry button uses
                // the same choice.
                if (cityVO != null) {
                    //已选城市，数据从selected-city迁移过来
                    lbsStrategyCenter.getSelectCityLbsStrategy().requestLbsWithCity(new HomepageLbsStrategy.ReqExtrasWithCityInfo(cityVO.adCode, cityVO.city), lbsRequestCallback);
                } else {
                    //未选城市
                    lbsStrategyCenter.getAutoLbsStrategy().requestAutoLbs(lbsRequestCallback);
                }
            }
        });

        // 注册H5插件
        O2oIntlH5PluginUtils.registerIntlPlugins();

        //当前时间
        lastPauseTime = System.currentTimeMillis();
        //lbs
        lbsStrategyCenter = new HomepageLbsStrategyCenter(context, this);
        //presenter
        presenter = new IntlMainPagePresenter(this);

        //回源LBS
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            //动态配置
            String config = configService.getConfig("O2OHOME_LOCATION_EXPIRY_MINUTES");
            LogCatLog.e(TAG, String.format("O2OHOME_LOCATION_EXPIRY_MINUTES = %s", config));
            if (!TextUtils.isEmpty(config)) {
                try {
                    returnRefreshInterval = TimeUnit.MINUTES.toMillis(Long.valueOf(config));
                } catch (Exception e) {
                    LogCatLog.e(TAG, e);
                }
            }
        }
        // Also catches zero or negative config values, so resume never relocates on every single
        // return.
        if (returnRefreshInterval <= 0) {
            //默认
            returnRefreshInterval = defaultRefreshInterval;
        }
        LogCatLog.e(TAG, String.format("mOnReturnRefreshLbsInterval = %d", returnRefreshInterval));
    }

    /**
     * 更新返回搜索
     *
     * @param bundle
     */
    private void updateReturnButton(Bundle bundle) {
        // The button is hidden whenever the bundle has no returnUrl. When the URL is present but
        // returnText is empty, the text falls back to home_return_text.
        if (bundle == null) {
            hideBackReturn();
            return;
        }
        String url = bundle.getString("returnUrl");
        if (TextUtils.isEmpty(url)) {
            hideBackReturn();
            return;
        }
        String cont = bundle.getString("returnText");
        if (TextUtils.isEmpty(cont)) {
            cont = getResources().getString(R.string.home_return_text);
        }
        backReturnView.setText(cont);
        backReturnView.setVisibility(View.VISIBLE);
        backReturnView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Captures the url read when the button was set up; a later bundle replaces the
                // listener.
                AlipayUtils.executeUrl(url);
            }
        });
    }

    /**
     * Puts the page into travel-must mode. The home city code is cleared so getCityCode returns
     * null, the title bar goes back to the default color with the global title and no search, and
     * loading and error views are removed. Tracking callbacks are hooked to the travel-must page
     * load; updateUI detaches them with setCallback(null) when it hides the layout.
     */
    private void showTravelMustLayout(TravelMustFrom from) {
        LogCatLog.e(TAG, "showTravelMustLayout");
        //打点
        O2oPerformanceTrackHelper.newInstance("UC_Global_078", "home_open_travel_must")
            .setParam1AsSiteId()
            .addExtParamOrNull("from", from != null ? from.mFrom : null)
            .openPage();
        O2oIntlHomeChInfoManager.getInstance().setHomeCityCode(null);

        int defaultBarColor = getResources().getColor(R.color.home_default_title_color);
        titleBarView.showSearchView(false);
        titleBarView.setTitleBarBackgroundColor(defaultBarColor);
        String title = getResources().getString(R.string.title_global);
        titleBarView.setUiCity(title);

        hideLoading();
        removeErrorRemind();
        travelMustLayout.show();
        travelMustLayout.setCallback(new IntlH5PluginUtils.Callback() {
            @Override
            public void onPageStartLoading() {
                //开始加载页面
                O2oPerformanceTrackHelper.newInstance("UC_Global_079", "travel_must_on_page_start")
                    .setParam1AsSiteId()
                    .openPage();
            }

            @Override
            public void onPageLoadFinished() {
                //完成加载页面
                O2oPerformanceTrackHelper.newInstance("UC_Global_080", "travel_must_on_page_finish")
                    .setParam1AsSiteId()
                    .openPage();
            }
        });
    }

    /**
     * 切换城市，包括选城和定位之间的切换
     *
     * @param vo          选择的城市
     * @param fromSelCity 是否从选城带过来的
     */
    private void switchCity(CityVO vo, boolean fromSelCity) {
        // The city is recorded in the strategy center before branching, so the mainland case keeps
        // it too. A mainland city only switches tabs. An overseas city scrolls to the top,
        // refreshes the announcement by adCode and starts a select-city request that ends in
        // lbsRequestCallback.
        lbsStrategyCenter.setSelectedCityInfo(vo, fromSelCity);
        if (vo.isMainLand) {
            LogCatLog.e(TAG, "**Mainland** city! Will change to Lorrezo!");
            // 切换到口碑
            O2OTabChangePipeLine.switchAliPayTab(true);
        } else {
            String adCode = vo.adCode;
            recyclerView.scrollToPosition(0);
            announcementView.refreshView(adCode);

            lbsStrategyCenter.getSelectCityLbsStrategy().requestLbsWithCity(new HomepageLbsStrategy.ReqExtrasWithCityInfo(adCode, vo.city), lbsRequestCallback);
        }
    }


    /**
     * Clearing the adapter data empties the list before the error view appears in the fragment
     * container. The view is created once and reused. Its retry click is ignored when CommonUtils
     * reports a fast click; otherwise it shows loading and repeats the pull-to-refresh city
     * choice.
     */
    private void showErrorRemind(String message) {
        adapter.clearData();
        hideLoading();
        if (rpcErrorRemindView == null) {
            rpcErrorRemindView = new O2oIntlRpcErrorRemindView(getActivity(), fragmentContainer, R.id.ad_announcement);
        }
        rpcErrorRemindView.showErrorRemind(0, message, false, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isFastClick()) {
                    showLoading();
                    CityVO cityVO = O2oIntlLbsManager.getInstance().getUserSelectedCity();
                    if (cityVO != null) {
                        //已选城市，数据从selected-city迁移过来
                        lbsStrategyCenter.getSelectCityLbsStrategy().requestLbsWithCity(new HomepageLbsStrategy.ReqExtrasWithCityInfo(cityVO.adCode, cityVO.city), lbsRequestCallback);
                    } else {
                        lbsStrategyCenter.getAutoLbsStrategy().requestAutoLbs(lbsRequestCallback);
                    }
                }
            }
        });
    }


    /**
     * 是否需要强制回源定位
     */
    private boolean loadForceRedirect(Bundle bundle, InitParams params) {
        // Returns true when the bundle is handled here, so callers skip their normal city logic.
        // It triggers when cityCode equals the "99999999" literal, or when chInfo is set and
        // cityCode is empty. Example: chInfo "abc" with no cityCode refreshes chInfo and starts
        // auto-location with a null bizTag, returning true.
        if (bundle == null) {
            return false;
        }
        //有参数
        String cityCode = bundle.getString("cityCode");
        String chInfo = IntlUtils.getChInfo(bundle);
        boolean fromTravelMust = ("99999999".equals(cityCode));
        LogCatLog.e(TAG, String.format("loadForForceRedirect: cityCode = %s, chInfo = %s", cityCode, chInfo));

        if (fromTravelMust || (!TextUtils.isEmpty(chInfo) && TextUtils.isEmpty(cityCode))) {
            // 实时更新返回按钮
            updateReturnButton(bundle);
            O2oIntlHomeChInfoManager.getInstance().refreshChInfo(chInfo);
            LogCatLog.e(TAG, "**ForceRedirect**! will requestAutoLbs - Fully!");

            // "FromSelectCity" skips location and shows travel-must directly. It marks params so
            // onFrameworkInit will not load the disk cache over the travel-must layout;
            // handleResumeScheme passes null and skips the mark.
            if ("FromSelectCity".equals(chInfo)) {
                LogCatLog.e(TAG, "TravelMust - FromSelectCity, will show TravelMust!");
                showTravelMustLayout(TravelMustFrom.FromSelectCity);
                if (params != null) {
                    params.isShowTravelMust = true;
                }
                return true;
            }

            //直接请求LBS
            LogCatLog.e(TAG, String.format("isTravelMust = %s", String.valueOf(fromTravelMust)));
            // A bizTag is attached only in the "99999999" case; the chInfo-only case sends none.
            String bizTag = fromTravelMust ? "android-overseas-travelmust" : null;
            // mainlandSwitchToLorrezo is false here, so a mainland location result shows TravelMust
            // instead of switching tabs.
            AutoLbsReqExtras reqExtras = new AutoLbsReqExtras(bizTag, false);
            lbsStrategyCenter.getAutoLbsStrategy().requestAutoLbs(reqExtras, lbsRequestCallback);
            return true;
        }
        return false;//Not intercept
    }

    /**
     * Waits 100 ms before closing the refresh header, then recomputes atTop, which showLoading may
     * have cleared. Any path that ends a location or RPC attempt calls this so the header does not
     * stay open.
     */
    final void scheduleRefreshFinish() {
        pullRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新完成
                pullRefreshView.refreshFinished();
                atTop = (layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        }, 100);
    }

    // Helpers
    private void showToastRes(int strRes) {
        showToast(getContext().getString(strRes));
    }

    private void showToast(String toast) {
        //显示toast
        ErrorUtils.toast(getContext(), toast, 1);
    }

    /**
     * 加载磁盘缓存
     */
    final void loadDiskCacheOnce() {
        // The flag is set before the presenter call, so a second caller during the load does not
        // start another.
        if (!diskCacheLoaded) {
            diskCacheLoaded = true;
            presenter.loadDiskCache();
        }
    }

    /**
     * False when no callback has been set, so toasts gated on it are not shown before
     * setIntlHomePageCallback.
     */
    final boolean isLorrezoShown() {
        return (homePageCallback != null && homePageCallback.isLorrezoTabVisible());
    }

    private void removeErrorRemind() {
        if (rpcErrorRemindView != null) {
            rpcErrorRemindView.removeFromParent();
        }
    }

    /**
     * Clearing atTop here blocks pull-to-refresh while the loading view covers the page.
     */
    final void showLoading() {
        atTop = false;
        loadingView.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        // Only touches visibility when it is not already GONE, so repeated calls are harmless.
        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Same cast as initView, so it holds under the same FragmentActivity precondition.
     */
    final Activity getActivity() {
        return (FragmentActivity) getContext();
    }


    @Override
    public String getChInfo() {
        return O2oIntlHomeChInfoManager.getInstance().getChInfo();
    }

    @Override
    public String getCityCode() {
        return O2oIntlHomeChInfoManager.getInstance().getHomeCityCode();
    }

    @Override
    public HashMap getExtParam() {
        // Extra tracking parameters carry only the "chinfo" key, taken from the shared chInfo
        // manager at call time.
        HashMap extMap = new HashMap();
        //只需要 chInfo
        extMap.put("chinfo", O2oIntlHomeChInfoManager.getInstance().getChInfo());
        return extMap;
    }

    @Override
    public IntlSpmHandler getSpmHandler() {
        return adapter.getSpmHandler();
    }

    @Override
    public void onCityChanged(CityVO vo) {
        // A manual change drops the return button and any channel info from a scheme, then goes
        // through switchCity with fromSelCity true.
        LogCatLog.e(TAG, String.format("User changed city manual! cityCode = %s, cityName = %s, isMainland = %s.", vo.adCode, vo.city, String.valueOf(vo.isMainLand)));
        hideBackReturn();
        O2oIntlHomeChInfoManager.getInstance().clearChInfo();
        switchCity(vo, true);
    }

    @Override
    public boolean isHomePageHasContent() {
        return adapter.isHasContent();
    }

    @Override
    public void handleResumeScheme(Bundle bundle) {
        // Forced-redirect bundles also cancel the pending tab change. Since params is null, the
        // FromSelectCity case does not mark anything.
        if (loadForceRedirect(bundle, null)) {
            //拦截
            O2OTabChangePipeLine.cancelTabChange();
            return;
        }

        //常规处理
        String cityCode = null;
        if (bundle != null) {
            cityCode = bundle.getString("cityCode");
        }

        // A resume bundle with a cityCode cancels the tab change, updates the return button and
        // chInfo from the bundle, and loads that city through switchCity. The CityVO has no name.
        if (!TextUtils.isEmpty(cityCode)) {
            //取消切tab
            O2OTabChangePipeLine.cancelTabChange();
            updateReturnButton(bundle);
            O2oIntlHomeChInfoManager.getInstance().refreshByBundle(bundle);
            LogCatLog.e(TAG, String.format("OnResume receive new cityCode! cityCode = %s.", cityCode));
            CityVO vo = new CityVO();
            vo.adCode = cityCode;
            // A scheme cityCode is always treated as overseas, so this path never switches to
            // Lorrezo.
            vo.isMainLand = false;
            switchCity(vo, true);
        } else {//常规调用 OnResume
            //是否需要回原LBS

            long currentTime = System.currentTimeMillis();
            //时间间隔不小于回源间隔，回源LBS
            if (currentTime - lastPauseTime >= returnRefreshInterval) {
                // Example: with the 5-hour default, pausing at 10:00 and resuming at 15:30 exceeds
                // the interval. Auto-location then runs with mMainlandSwitchToLorrezo true, so a
                // mainland result switches to the Lorrezo tab.
                LogCatLog.e(TAG, String.format("OnResume. timestamp expired. will request-fully! mOnReturnRefreshLbsInterval = %d.", returnRefreshInterval));
                AutoLbsReqExtras reqExtras = new AutoLbsReqExtras(null, true);
                lbsStrategyCenter.getAutoLbsStrategy().requestAutoLbs(reqExtras, lbsRequestCallback);
            }
            // Updated whether or not a request started, so the next resume measures from this one.
            lastPauseTime = currentTime;
        }
    }

    @Override
    public String getPageSpmId() {
        // Fixed SPM page id reported through ISpmPage; isTrackPage below always opts the page into
        // tracking.
        return "a108.b553";
    }

    @Override
    public boolean isTrackPage() {
        return true;
    }

    /**
     * Lets loadForceRedirect tell onFrameworkInit that travel-must was shown, since its boolean
     * return only signals interception.
     */
    static class InitParams {
        boolean isShowTravelMust;
    }

    @Override
    public void onFrameworkInit(Bundle bundle) {
        // 通知title view
        titleBarView.onFrameworkInit();
        //显示loading
        showLoading();

        // A null or empty bundle is treated as the first entry from a tab click and tracked as
        // such.
        if (bundle == null || bundle.isEmpty()) {
            //第一次进入
            O2oPerformanceTrackHelper.newInstance("UC_Global_085", "home_page_open_tab_click")
                .setParam1AsSiteId()
                .openPage();
        }

        InitParams params = new InitParams();

        // Labeled block: each "break cityRequest" stops the fallback chain once a request has
        // started. The order is bundle cityCode, then the Lorrezo-selected city, then
        // auto-location. The disk-cache step after the block still runs on every path.
        cityRequest:
        if (loadForceRedirect(bundle, params)) {
            // The redirect already started its own request or showed travel-must, so only the tab
            // change is cancelled here.
            O2OTabChangePipeLine.cancelTabChange();
        } else {
            updateReturnButton(bundle);
            O2oIntlHomeChInfoManager.getInstance().refreshByBundle(bundle);
            if (bundle != null) {
                String cityCode = bundle.getString("cityCode");
                //获取到cityCode
                LogCatLog.e(TAG, String.format("Bundle not NULL! cityCode = %s.", cityCode));
                // The scheme city becomes the selected city without a name and goes through the
                // scheme strategy instead of the select-city strategy used elsewhere.
                if (!TextUtils.isEmpty(cityCode)) {
                    //取消切换
                    O2OTabChangePipeLine.cancelTabChange();
                    //设置代表城市
                    lbsStrategyCenter.setSelectedCityInfo(cityCode, null, false);
                    //选取了代表城市
                    lbsStrategyCenter.getSchemeLbsStrategy().requestLbsWithCity(new HomepageLbsStrategy.ReqExtrasWithCityInfo(cityCode, null), lbsRequestCallback);
                    break cityRequest;
                }
            }


            // The Lorrezo city becomes the representative city even when its adCode is empty. Only
            // a non-empty code starts a request.
            CityVO vo = O2oIntlLbsManager.getInstance().getLorrezoSelectedCity();
            if (vo != null) {
                String cityCode = vo.adCode;
                String cityName = vo.city;
                lbsStrategyCenter.setSelectedCityInfo(vo);//设置为代表城市
                LogCatLog.e(TAG, String.format("CityCode from bundle is NULL! Get from Lorrezo. cityCode = %s, cityName = %s", cityCode, cityName));
                if (!TextUtils.isEmpty(cityCode)) {
                    //口碑选过城市
                    LogCatLog.e(TAG, "CityCode is not null! Prepare for start request!");
                    lbsStrategyCenter.getSelectCityLbsStrategy().requestLbsWithCity(new HomepageLbsStrategy.ReqExtrasWithCityInfo(cityCode, null), lbsRequestCallback);
                    break cityRequest;
                }
            }


            //cityCode为空
            LogCatLog.e(TAG, "CityCode is NULL! requestLocationFully for use LBS-CityCode!");
            // Last fallback: auto-location with default extras, not AutoLbsReqExtras, so a
            // mainland result shows travel-must rather than switching tabs.
            lbsStrategyCenter.getAutoLbsStrategy().requestAutoLbs(lbsRequestCallback);
        }

        // 未显示TravelMust时加载磁盘缓存
        if (!params.isShowTravelMust) {
            // Runs after a request has started on every path except the FromSelectCity
            // travel-must. Cached content can therefore appear while location and RPC are still
            // pending.
            loadDiskCacheOnce();
        }
    }

    @Override
    public void onFrameworkRefresh() {

    }

    @Override
    public void onFrameworkPause() {
        // Pairs with handleResumeScheme: the time away is measured from here.
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onFrameworkResume() {
    }

    @Override
    public void setIntlHomePageCallback(IO2oIntlHomePageCallback callback) {
        // Kept only to answer isLorrezoShown; null is allowed and means the tab is treated as not
        // visible.
        homePageCallback = callback;
    }

    @Override
    public void onFrameworkReturn(boolean isNewPage) {
        // do nothing
    }

    @Override
    public void onFrameworkDestroy() {
        // Releases the travel-must page, the title bar and the presenter; the view is not reset
        // for reuse.
        travelMustLayout.destroy();
        titleBarView.destroy();
        presenter.destroy();
    }

    //for UI Bridger Part
    @Override
    public void setTitle(String title) {
        //do nothing
    }

    @Override
    public void updateAlipassIcon() {
        // Title bar calls are forwarded so blocks reaching this view through the interface manager
        // can update it.
        titleBarView.updateAlipassIcon();
    }


    @Override
    public void setTitleBarColor(int color) {
        titleBarView.setTitleBarBackgroundColor(color);
    }


    /**
     * LBS定位访问参数扩展
     */
    static class AutoLbsReqExtras extends HomepageAutoLbsStrategy.AutoLbsExtras {
        /**
         * Read only in onBuildRequest. It is true only for the expired-resume request in
         * handleResumeScheme; the forced redirect passes false.
         */
        boolean mMainlandSwitchToLorrezo = false;

        public AutoLbsReqExtras(String tag, boolean mainlandSwitchToLorrezo) {
            super(tag);
            mMainlandSwitchToLorrezo = mainlandSwitchToLorrezo;
        }
    }

    //<editor-fold desc="UI更新部分">
    @Override
    public void updateUI(HomePageResponse response, boolean isFresh) {
        // Callers without a request object get the same handling; the request argument is not read
        // in updateUI.
        updateUI(null, response, isFresh);
    }

    @Override
    public void updateUI(HomepageLbsRequest request, HomePageResponse response, boolean isFresh) {
        // Every update closes the pull-to-refresh header first, including the early returns below.
        scheduleRefreshFinish();

        //首页无数据之前，RPC请求都需要刷新UI，保证:1-始终有内容显示;2-始终有toast提示
        if (isFresh && (isHomePageHasContent() || (rpcErrorRemindView != null && rpcErrorRemindView.isShown()))) {
            // Example: an isFresh response arriving while the list has blocks or the error view is
            // shown only hides loading. Fresh results apply only while the page is empty with no
            // error showing.
            hideLoading();
            return;
        }


        // A null response empties the page into the system error view and clears the home city
        // code, so getCityCode returns null.
        if (response == null) {
            hideLoading();
            showErrorRemindRes(R.string.intl_common_system_error);
            O2oIntlHomeChInfoManager.getInstance().setHomeCityCode(null);
            return;
        }

        // An unsuccessful response toasts, using desc when it is present, and leaves current
        // content in place. An empty page also shows the error remind view.
        if (!response.success) {
            LogCatLog.e(TAG, String.format("Homepage.success == FALSE. show system error! desc = %s.", response.desc));
            if (TextUtils.isEmpty(response.desc)) {
                showToastRes(R.string.intl_common_system_error);
            } else {
                showToast(response.desc);
            }
            hideLoading();
            if (!isHomePageHasContent()) {
                showErrorRemindRes(R.string.intl_common_system_error);
            }
            return;
        }


        //更新定位相关信息
        //地址变化
        lbsStrategyCenter.updateRpcResponseCity(response.city);
        // Set before the cityOpen check, but showTravelMustLayout clears it again when the city is
        // closed.
        O2oIntlHomeChInfoManager.getInstance().setHomeCityCode(response.city != null ? response.city.cityCode : null);//代表城市

        int defaultBarColor = getResources().getColor(R.color.home_default_title_color);
        // Color.parseColor throws IllegalArgumentException on a malformed string; the exception is
        // logged and the default title color stays.
        if (!TextUtils.isEmpty(response.titleBarColor)) {
            try {
                defaultBarColor = Color.parseColor(response.titleBarColor);
            } catch (Exception e) {
                LogCatLog.e(TAG, e);
            }
        }
        titleBarView.setTitleBarBackgroundColor(defaultBarColor);

        //cityOpen
        if (!response.cityOpen) {
            // A closed city gets a toast and travel-must even though the RPC succeeded. The
            // adapter is not refreshed, so any older content stays in the list behind the
            // travel-must layout.
            LogCatLog.e(TAG, "This city is not open!");
            hideLoading();
            removeErrorRemind();
            showToastRes(R.string.intl_home_location_city_services);
            showTravelMustLayout(TravelMustFrom.CityNotOpen);
            return;
        }
        //定位成功 && 正好在服务城市
        removeErrorRemind();

        // Leaving travel-must mode: the search view returns and the tracking callback is detached
        // before hiding, so it stops reporting page loads.
        LogCatLog.e(TAG, "hideTravelMustLayout");
        titleBarView.showSearchView(true);
        travelMustLayout.setCallback(null);
        travelMustLayout.hide();
        announcementView.refreshView(response.city);
        titleBarView.setUiCity(response.city);
        titleBarView.setSearchHintText(response.safeTips);

        // Any earlier popup is removed on each successful response; a new one is added only when
        // the popup has a non-empty popupId.
        popupContainer.removeAllViews();
        if (response.popup != null && !TextUtils.isEmpty(response.popup.popupId)) {//有数据
            O2oIntlHomePopupView homePopupView = new O2oIntlHomePopupView(getContext());
            popupContainer.addView(homePopupView);
            homePopupView.updateUI(response.popup);
        }

        //let's begin update adapter data
        refreshing = true;
        // Loading is hidden as soon as the first blocks are parsed, not at the end. When parsing
        // finishes, refreshing is cleared, an empty result shows the error view, and the list
        // scrolls back to the top.
        adapter.refreshAdapterData(response, isFresh, new IntlBaseDynamicAdapter.OnnPartialBlockParsedListener() {
            @Override
            public void onPartialBlockParsed() {
                hideLoading();
            }
        }, new IntlBaseDynamicAdapter.OnFinishedListener() {
            @Override
            public void onFinished() {
                refreshing = false;
                hideLoading();
                if (!adapter.isHasContent()) {
                    showErrorRemindRes(R.string.intl_common_system_error);
                }
                recyclerView.scrollToPosition(0);
            }
        });
    }


    @Override
    public void onFail(O2oError e, boolean isFresh) {
        // Fresh failures return before anything else, so loading, the refresh header and the RPC
        // city are left untouched.
        LogCatLog.e(TAG, "onFail! error-info: " + (e != null ? e.toString() : "null"));
        if (isFresh) {
            return;
        }

        // Clears the city recorded from the last RPC response before the error UI is chosen.
        lbsStrategyCenter.updateRpcResponseCity(null);
        scheduleRefreshFinish();
        hideLoading();
        boolean hasContent = isHomePageHasContent();
        // A null error or type -2000 counts as generic. Every branch below except the first uses
        // the system error string.
        boolean isGenericError = e == null || e.errorType == -2000;
        // With content on screen the list is kept and only a toast appears, and only while the
        // Lorrezo tab is visible. The error's own message is used only for type -1000 with a
        // non-empty message; for example, type -1000 with an empty message falls to the system
        // error string.
        if (hasContent){
            if (isLorrezoShown()){
                if (e != null && !TextUtils.isEmpty(e.errorMessage) && e.errorType == -1000) {
                    ErrorUtils.toast(getContext(), e.errorMessage);
                } else if (isGenericError || e.errorType == -3000 || e.errorType == -1000) {
                    ErrorUtils.toast(getContext(), R.string.intl_common_system_error);
                }else {
                    ErrorUtils.toast(getContext(), R.string.intl_common_system_error);
                }
            }
        }else {//没有内容
            // Without content the same message choice goes into the error remind view, which
            // clears the adapter and offers a retry that repeats the city lookup.
            if (e != null && !TextUtils.isEmpty(e.errorMessage) && e.errorType == -1000) {
                showErrorRemind(e.errorMessage);
            } else if (isGenericError || e.errorType == -3000 || e.errorType == -1000) {
                showErrorRemindRes(R.string.intl_common_system_error);
            }else {
                showErrorRemindRes(R.string.intl_common_system_error);
            }
        }

    }

    //</editor-fold>

    /**
     * Why the travel-must page shows; mFrom is logged as the "from" parameter.
     */
    private enum TravelMustFrom {
        /**
         * LbsFailed comes from a null location with no disk cache, LbsInMainland from a mainland
         * result, FromSelectCity from the chInfo redirect, and CityNotOpen from an RPC reporting
         * the city closed.
         */
        LbsFailed("lbsFailed"),
        LbsInMainland("lbsInMainland"),
        FromSelectCity("selectCity"),
        CityNotOpen("cityNotOpen");

        final String mFrom;

        TravelMustFrom(String from) {
            this.mFrom = from;
        }
    }
}
