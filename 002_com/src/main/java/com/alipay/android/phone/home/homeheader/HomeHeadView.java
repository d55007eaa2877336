/*
 * Builds the home screen header: it takes a supplied or inflated layout, moves the shared launcher
 * title bar into it, and wires a decoration advertisement view whose show events recolour the
 * header background and title. It also sets up four shortcut icons that carry badges and ad-corner
 * labels, plus a four-column app grid fed by the app-manage service. Clicks go through onClick to
 * the jump helpers, ad feedback and badge acknowledgement. Refresh work runs off the main thread,
 * and small task objects bring results back through main-looper handlers. The host drives it
 * through onRefresh, the homePage* lifecycle calls, headAnimate on scroll and onDestroy.
 */
package com.alipay.android.phone.home.homeheader;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.launcher.TitleSearchButton;
import com.alipay.android.launcher.title.LauncherTitleBar;
import com.alipay.android.launcher.title.LauncherTitleBarGetter;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.ads.AdvertisementObtainLocalManager;
import com.alipay.android.phone.home.ads.MergeLauncherRPCHelper;
import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.homecontainer.H5AppContainerReceiver;
import com.alipay.android.phone.home.homegrid.HomeGridRecylerAdapter;
import com.alipay.android.phone.home.manager.AlipayEventRoute;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.manager.OnLanguageChangedListener;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.AsyncClick;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.home.util.HomeTitleUtil;
import com.alipay.android.phone.home.util.HomeTopSpaceUtil;
import com.alipay.android.phone.home.util.SaomafuJumpUtil;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.home.util.TaskScheduleUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.homefeeds.service.CardListService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.alipay.mobile.performance.PerformanceSceneHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Header view that also acts as its own click listener and as an Observer registered with the
 * app-manage service, so app changes reach it through update.
 */
public class HomeHeadView extends APRelativeLayout implements View.OnClickListener, Observer {

    /**
     * Local broadcast action that the H5 container receiver is registered for in
     * initH5AppBroadcast.
     */
    public static final String TAR_VERIFY_FAIL = "tarVerifyFail";

    static String TAG = "HomeHeadView";

    /**
     * Shared across all instances because it is static; nothing in this class assigns it.
     */
    static MergeLauncherRPCHelper mergeLauncherRPCHelper;

    public static final int APP_ITEM_COUNT = 4;
    Context mContext;
    View homeHeadView;
    /**
     * Latest home app list read from local storage; onRefresh passes it to the exposure log.
     */
    List homeGridList;
    private ViewGroup launcherTitleBar;
    private RecyclerView mHomeAppsGrid = null;

    /**
     * Weak reference to the decoration advertisement view; initTopScreen rebuilds the ad wiring
     * only while this is null or cleared.
     */
    WeakReference homeHeadViewRefer;
    /**
     * Receives show events from the advertisement view and passes them to the background targets
     * added in initTopScreen.
     */
    AdvertisementNotifier notifier;
    /**
     * Starts as the decoration space code and is replaced by the configured top-space code when
     * that config is non-empty.
     */
    String homeTopSpaceCode;
    String homeAdNoticeSpaceCode;
    WeakReference homeAdNoticeViewRefer;
    HomeGridRecylerAdapter homeGridRecylerAdapter;

    private H5AppContainerReceiver h5AppContainerReceiver;
    private BadgeView scanBadgeView;
    private BadgeView payCodeBadgeView;
    private BadgeView cardBadgeView;
    private BadgeView collectBadgeView;

    View topViewBg;
    private LinearLayout homeIconContainer;
    /**
     * Title container supplied by the caller; initTitle, initTopScreen and setupHeaderClick all
     * look up child views in it.
     */
    final ViewGroup homeTitleView;
    TitleSearchButton titleSearchBar;
    private APImageView titleBarAdd;

    /**
     * 管理滑动动画
     */
    private HeadAnimHelper headAnimHelper;

    // 首页标题菜单
    private APPopMenu popMenu;
    /**
     * Set after the first attempt to build the title menu, even if that attempt returned null, so
     * the menu is built at most once.
     */
    private boolean hasLoadTitleMenu;

    /**
     * 线程池对象，用于异步请求接口
     */
    private final ThreadPoolExecutor executorIO;

    /**
     * Main-looper handler used to post search bar, ad-corner and icon updates from background
     * callbacks.
     */
    private final Handler mHandler;
    /**
     * As a field initializer this runs before the constructor body, so scheduleService is already
     * set when the constructor acquires the IO executor.
     */
    private final TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());

    /**
     * Second main-looper handler, used only by updateAppList to move adapter refreshes onto the UI
     * thread.
     */
    private final Handler mBaseHandler = new Handler(Looper.getMainLooper());

    /**
     * The fields are set before initView because its helpers read adCornerViewMap, homeTitleView
     * and the space codes during construction.
     */
    public HomeHeadView(View headerView, Context context, ViewGroup pHomeTitleView,
                        List appList) {
        super(context);
        // IO pool used by refreshAds and refreshAppListData for network and storage work.
        executorIO = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        this.hasLoadTitleMenu = false;
        this.homeTopSpaceCode = AdSpaceCodeEnum.ALIPAY_HOME_DECORATION.code;
        this.homeAdNoticeSpaceCode = AdSpaceCodeEnum.ALIPAY_HOME_NOTICE.code;
        this.mHandler = new Handler(Looper.getMainLooper());
        // Holds one ad-corner TextView for each of the four shortcut icons, keyed by the same ids
        // used as badge widget ids.
        this.adCornerViewMap = new HashMap(4);
        this.languageChangedListener = new HomeLanguageChangedListener(this);
        this.adsCallBack = new AdSpaceInfoCallBack(this);
        this.homeTitleView = pHomeTitleView;

        // Builds the whole view tree; the grid adapter, badges and click listeners exist only
        // after this returns.
        initView(headerView, context, appList);

        AlipayEventRoute route = AlipayEventRoute.getInstance();
        // The route keeps only a weak reference, so the listener is also held in a field;
        // otherwise it could be garbage collected and language changes would stop arriving.
        route.languageChangedListeners.add(new WeakReference(this.languageChangedListener));
    }

    /**
     * Looks the service up on every call and can return null; callers check for null before using
     * it.
     */
    final AppManageService getAppManageService() {
        return (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AppManageService.class.getName());
    }

    CardListService mCardListService;

    /**
     * 获取CardListService
     */
    final CardListService getCardListService() {
        // Resolved lazily and cached in mCardListService, so later calls skip the service lookup.
        if (mCardListService == null) {
            mCardListService = (CardListService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(CardListService.class.getName());
        }
        return mCardListService;
    }

    /**
     * 获取MultimediaImageService
     */
    private MultimediaImageService getMultimediaImageService() {
        return (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     * Rotates through the search-word objects: it finds the one whose objectId matches the cached
     * id and returns the next, wrapping to the first. For list [A, B, C], a cached B gives C, a
     * cached C gives A, and a missing or unmatched cache gives A. The caller ensures the list is
     * non-empty.
     */
    private SpaceObjectInfo getShowSpaceObjectInfo(SpaceInfo spaceInfo) {
        List list = spaceInfo.spaceObjectList;
        AdvertisementObtainLocalManager localManager = AdvertisementObtainLocalManager.getInstance();

        // The cache key is per user, so each account keeps its own rotation position.
        String key = localManager.getCurrentUserId() + "SearchBucketWord";
        String cacheSearchWord = localManager.preferences.getString(key, null);
        if (cacheSearchWord != null) {
            for (int i = 0; i < list.size(); i++) {
                SpaceObjectInfo adObject = (SpaceObjectInfo) list.get(i);
                if (adObject != null && cacheSearchWord.equals(adObject.objectId)) {
                    if (i == list.size() - 1) {
                        return (SpaceObjectInfo) list.get(0);
                    }
                    return (SpaceObjectInfo) list.get(i + 1);
                }
            }
            return (SpaceObjectInfo) list.get(0);
        }
        return (SpaceObjectInfo) list.get(0);
    }

    /**
     * Registers for app-change notifications first, then fills the grid from the given list, or
     * from local storage when the list is null or empty.
     */
    private void initAppListData(List appList) {
        if (getAppManageService() != null) {
            // 首页icons 通过该handle回调
            getAppManageService().addObserverForHome(this);
            if (appList == null || appList.size() <= 0) {
                homeGridList = getAppManageService().getHomeAppsFromLocal();
                updateAppList(homeGridList, null);
            } else {
                updateAppList(appList, null);
            }
        }
    }

    /**
     * Each of the four shortcut icons follows the same steps: set its widget id, start at a zero
     * count, register with BadgeManager, place the badge after layout, tag the layout for tracking
     * and attach a change listener.
     */
    private void initBadgeViewForHomeIcon() {
        // 扫一扫图标上的角标
        scanBadgeView = (BadgeView) homeIconContainer.findViewById(R.id.saoyisao_flag);
        scanBadgeView.setWidgetId("scanIcon");
        scanBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        scanBadgeView.setCenterLocate(true);
        BadgeManager.getInstance(mContext).registerBadgeView(scanBadgeView);
        final View saoyisoIconImageview = homeHeadView.findViewById(R.id.saoyisao_iv);
        final View saoyisaoLayout = homeHeadView.findViewById(R.id.saoyisao_layout);
        setRedPointPosition(scanBadgeView, saoyisoIconImageview, "scanIcon", saoyisaoLayout);
        TrackIntegrator.getInstance().tagViewEntityContentId(saoyisaoLayout, SpmLogUtil.formatAppIdEntity("10000007"));
        scanBadgeView.setOnBadgeChangeListener(new BadgeChangeListener(this));

        // 收付款图标上的角标
        payCodeBadgeView = (BadgeView) homeIconContainer.findViewById(R.id.badge_pay_code);
        payCodeBadgeView.setWidgetId("paycodeIcon");
        payCodeBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        payCodeBadgeView.setCenterLocate(true);
        BadgeManager.getInstance(mContext).registerBadgeView(payCodeBadgeView);
        View skipIconImageview = homeHeadView.findViewById(R.id.saomafu_iv);
        View saomafuLayout = (View) payCodeBadgeView.getParent();
        setRedPointPosition(payCodeBadgeView, skipIconImageview, "paycodeIcon", saomafuLayout);
        TrackIntegrator.getInstance().tagViewEntityContentId(saomafuLayout, SpmLogUtil.formatAppIdEntity("20000056"));
        payCodeBadgeView.setOnBadgeChangeListener(new HomeHeadBadgeListener(this));

        // 卡包图片上的角标
        cardBadgeView = (BadgeView) homeIconContainer.findViewById(R.id.card_flag);
        cardBadgeView.setWidgetId("kabaoIcon");
        // The card badge uses the XIN style, unlike the other three, which use POINT.
        cardBadgeView.setStyleAndMsgCount(BadgeStyle.XIN, 0);
        cardBadgeView.setCenterLocate(true);
        BadgeManager.getInstance(mContext).registerBadgeView(cardBadgeView);
        final View card_layout = homeHeadView.findViewById(R.id.card_layout);
        final View card_iv = homeHeadView.findViewById(R.id.card_iv);
        setRedPointPosition(cardBadgeView, card_iv, "kabaoIcon", card_layout);
        TrackIntegrator.getInstance().tagViewEntityContentId(card_layout, SpmLogUtil.formatAppIdEntity("20000021"));
        cardBadgeView.setOnBadgeChangeListener(new HeadBadgeChangeListener(this));

        // 收款
        collectBadgeView = (BadgeView) homeIconContainer.findViewById(R.id.nearby_flag);
        collectBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        collectBadgeView.setWidgetId("collectmoney");
        collectBadgeView.setCenterLocate(true);
        BadgeManager.getInstance(mContext).registerBadgeView(collectBadgeView);
        View collectMoneyLayout = homeHeadView.findViewById(R.id.collect_layout);
        View collectIconImageview = homeHeadView.findViewById(R.id.collect_wrap);
        setRedPointPosition(collectBadgeView, collectIconImageview, "collectmoney", collectMoneyLayout);
        TrackIntegrator.getInstance().tagViewEntityContentId(collectMoneyLayout, SpmLogUtil.formatAppIdEntity("20000123"));
        collectBadgeView.setOnBadgeChangeListener(new HeadBadgeChangeListenerAlt(this));

        // 绑定cornermark
        adCornerViewMap.put("scanIcon", (TextView) homeHeadView.findViewById(R.id.text_scan_ad_corner));
        adCornerViewMap.put("paycodeIcon", (TextView) homeHeadView.findViewById(R.id.text_pay_code_ad_corner));
        adCornerViewMap.put("collectmoney", (TextView) homeHeadView.findViewById(R.id.text_collect_ad_corner));
        adCornerViewMap.put("kabaoIcon", (TextView) homeHeadView.findViewById(R.id.text_card_ad_corner));
    }

    /**
     * Registers with the given context; onDestroy unregisters the same receiver through the
     * application context, which resolves to the same process-wide LocalBroadcastManager.
     */
    private void initH5AppBroadcast(Context context) {
        this.h5AppContainerReceiver = new H5AppContainerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TAR_VERIFY_FAIL);
        LoggerFactory.getTraceLogger().debug(TAG, "registerReceiver h5AppReceiver");
        LocalBroadcastManager.getInstance(context).registerReceiver(this.h5AppContainerReceiver, intentFilter);
    }

    /**
     * The adapter must be attached before initAppListData runs, because updateAppList calls into
     * homeGridRecylerAdapter right away.
     */
    private void initHomeAppGrid(List homeGridContent) {
        mHomeAppsGrid = (RecyclerView) findViewById(R.id.home_apps_grid);
        // The grid uses a fixed span count of four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setSmoothScrollbarEnabled(false);
        mHomeAppsGrid.setLayoutManager(layoutManager);
        // Nested scrolling is off so the grid scrolls with the enclosing list rather than on its
        // own.
        mHomeAppsGrid.setNestedScrollingEnabled(false);

        homeGridRecylerAdapter = new HomeGridRecylerAdapter(mContext);
        mHomeAppsGrid.setAdapter(homeGridRecylerAdapter);
        initAppListData(homeGridContent);
    }

    /**
     * Moves the launcher title bar from the getter service into this header's launcher_title
     * container and keeps its search button for forwarding search clicks.
     */
    private void initTitle() {
        this.launcherTitleBar = (ViewGroup) homeTitleView.findViewById(R.id.launcher_title);
        LauncherTitleBarGetter launcherTitleBarGetter = (LauncherTitleBarGetter) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(LauncherTitleBarGetter.class.getName());
        if (launcherTitleBarGetter != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "launcherTitleBarGetter!=null!");
            LauncherTitleBar titleBar = launcherTitleBarGetter.getLauncherTitleBar();
            if (titleBar != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "titleBar!=null!");
                titleSearchBar = launcherTitleBarGetter.getTitleSearchButton();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                ViewGroup parent = (ViewGroup) titleBar.getParent();
                // A View may have only one parent, and addView throws if it already has one, so
                // the old parent is emptied first.
                if (parent != null) {
                    LoggerFactory.getTraceLogger().error(TAG, "titleBar has parent!");
                    parent.removeAllViews();
                }
                launcherTitleBar.addView(titleBar, layoutParams);
            }
        }
    }

    /**
     * Sets up the advertisement wiring, badges, scroll animation helper and click listeners for
     * the icon row.
     */
    private void initTopScreen(Context context) {
        homeIconContainer = (LinearLayout) findViewById(R.id.header);
        topViewBg = findViewById(R.id.header_background);
        if (homeHeadViewRefer == null || homeHeadViewRefer.get() == null) {
            APAdvertisementView advertisementView = (APAdvertisementView) findViewById(R.id.home_advertisement);
            if (advertisementView == null) {
                // Returning here also skips badge setup, creation of headAnimHelper and click
                // setup below, so those stay uninitialised when the layout has no advertisement
                // view.
                return;
            }
            homeHeadViewRefer = new WeakReference(advertisementView);
            notifier = new AdvertisementNotifier(homeHeadViewRefer);
            // When an ad is shown, the notifier recolours both the header background and the title
            // view; the boolean differs between the two targets, and both use the same fallback
            // colour resource.
            notifier.addTarget(new BackgroundTarget(new WeakReference(topViewBg), true,
                    R.color.top_screen_background));
            notifier.addTarget(new BackgroundTarget(new WeakReference(homeTitleView), false,
                    R.color.top_screen_background));
            ((APAdvertisementView) homeHeadViewRefer.get()).setOnShowNotify(notifier);
            // Loads the cached top ad with URGENT priority so the decoration can appear before any
            // network refresh.
            TaskScheduleUtil.runOnSchedule(TaskScheduleService.ScheduleType.URGENT, new CachedTopAdTask(this, advertisementView, context));
        }
        // 初始化角标视图
        initBadgeViewForHomeIcon();

        // launcherTitleBar must already be set by initTitle, which is why initView calls initTitle
        // before initTopScreen.
        this.headAnimHelper = new HeadAnimHelper(mContext, launcherTitleBar, homeIconContainer, homeTitleView);
        // 设置相机与收付款的点击监听以及无障碍功能
        setupHeaderClick();

        final String config = HomeTopSpaceUtil.getTopSpaceConfig();
        if (!TextUtils.isEmpty(config)) {
            homeTopSpaceCode = config;
        }
    }

    /**
     * Order matters: the title comes first for the animation helper, the top screen before the
     * grid, and the broadcast registration last.
     */
    private void initView(View homeHeadView, Context context, List appList) {
        this.mContext = context;
        if (homeHeadView != null) {
            addView(homeHeadView);
            this.homeHeadView = homeHeadView;
        } else {
            this.homeHeadView = LayoutInflater.from(context).inflate(R.layout.alipay_home_head, null);
            addView(this.homeHeadView);
        }
        initTitle();
        initTopScreen(context);
        initHomeAppGrid(appList);
        initH5AppBroadcast(context);
    }

    /**
     * Does nothing for an empty or null scheme; otherwise the scheme service handles the parsed
     * URI.
     */
    private void jumpByScheme(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(scheme);
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SchemeService.class.getName())).process(uri);
        }
    }

    private void jumpToCardCollection() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "AlipayIndex");
        LauncherAppUtils.startAppWithBundle("20000021", bundle);
    }

    private void jumpToCollectionMoney() {
        LauncherAppUtils.startAppWithBundle("20000123", (Bundle) null);
    }

    /**
     * 在角标视图上显示广告角标文字，没有内容时隐藏
     */
    final void loadHomeAdCorner(SimpleSpaceObjectInfo adObject, TextView adCornerView) {
        // Content that is null or empty hides the view with GONE. Otherwise the view is set
        // INVISIBLE, styled and given its text, and an AdCornerLayoutListener registered for the
        // next global layout receives the view and its layout params.
        LoggerFactory.getTraceLogger().print("AdCorner", "home Title - loadAdCornerMark, appId = " + adObject);
        if (adObject != null && !TextUtils.isEmpty(adObject.getContent())) {
            LoggerFactory.getTraceLogger().print("AdCorner", "home-loadAdCornerMark, adsID: " + adObject.getObjectId());
            adCornerView.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adCornerView.getLayoutParams();
            String validText = adObject.getContent();
            // One character gets a circular background, with its width set to the corner height
            // dimension so it is as wide as it is tall. Longer text gets a rectangular background
            // with horizontal padding, and its width is left as it was.
            if (validText.length() == 1) {
                // 单个字符使用圆形背景
                LogCatUtil.debug(TAG, "validText.length() == 1: " + validText);
                adCornerView.setPadding(0, 0, 0, 0);
                adCornerView.setBackgroundResource(R.drawable.ad_corner_bg_circle);
                adCornerView.setIncludeFontPadding(true);
                layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.home_icon_ad_corner_height);
            } else {
                LogCatUtil.debug(TAG, validText);
                int padding = getContext().getResources()
                        .getDimensionPixelSize(R.dimen.app_item_adcorner_left_padding);
                adCornerView.setPadding(padding, 0, padding, 0);
                adCornerView.setBackgroundResource(R.drawable.ad_corner_bg_rect);
            }
            adCornerView.setText(validText);
            homeHeadView.getViewTreeObserver().addOnGlobalLayoutListener(new AdCornerLayoutListener(this, layoutParams, adCornerView));
        } else {
            adCornerView.setVisibility(View.GONE);
        }
    }

    /**
     * 扫一扫点击处理，fromClick 为 false 时尝试预先打开相机
     */
    final void onSaoYiSaoClick(View view, boolean fromClick) {
        // fromClick is true for ordinary clicks through onClick and false for the other callers.
        // Only the false path can pre-open the camera, and only when the config flag is the string
        // "true" and the scan service exists. The result goes into the launch bundle and the click
        // logs.
        LoggerFactory.getTraceLogger().debug(TAG,
                "View onClick, v.getId() == R.id.titlebar_sao" + (view.getId() == R.id.titlebar_sao));
        PerformanceSceneHelper.enterScan();
        boolean cameraPreOpened = false;
        if (!fromClick) {
            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            if (configService != null && "true".equals(configService.getConfig("saoyisao_async_pre_open_camera"))) {
                BQCScanService scanService = (BQCScanService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(BQCScanService.class.getName());
                if (scanService != null) {
                    scanService.preOpenCamera();
                    cameraPreOpened = true;
                }
            }
        }
        jumpToSaoyisao(cameraPreOpened);
        HomeLogAgentUtil.logScanIconClick(view.getId() == R.id.saoyisao_layout);
        if (view.getId() == R.id.titlebar_sao) {
            SpmLogUtil.logTitleScanClick();
        } else {
            SpmLogUtil.logScanClick(fromClick, cameraPreOpened);
        }
        // Ad feedback is reported before the badge is acknowledged, because acknowledging may
        // change what the corner view shows.
        reportAdCornerConsumed("scanIcon");
        if (fromClick) {
            BadgeManager.getInstance(mContext).ackClick("scanIcon");
        } else {
            // On the non-click path the badge acknowledgement is posted to this view's queue, so
            // it runs after the current message.
            post(new ScanIconAckTask(this));
        }
    }

    /**
     * 首页icon点击后上报角标的用户反馈
     */
    private void reportAdCornerConsumed(String appId) {
        // Feedback is sent only when the corner view's tag belongs to the same app id and the
        // corner is currently VISIBLE. A mismatched or missing tag is only logged, and an unknown
        // appId does nothing.
        View cornerView = (View) adCornerViewMap.get(appId);
        if (cornerView != null) {
            SimpleSpaceObjectInfo simpleSpaceObjectInfo = (SimpleSpaceObjectInfo) cornerView.getTag();
            if (simpleSpaceObjectInfo != null && TextUtils.equals(simpleSpaceObjectInfo.getAppId(), appId)) {
                if (cornerView.getVisibility() == View.VISIBLE) {
                    // 有效点击cornerView上报用户反馈
                    LoggerFactory.getTraceLogger().debug(TAG, "response To AdCorner, normal click icon:" + appId);
                    // 上报
                    ((AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                            .getExtServiceByInterface(AdvertisementService.class.getName())).userFeedback(AdSpaceCodeEnum.APPICON.code,
                            simpleSpaceObjectInfo.getObjectId(), "CLICK");
                }
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "response To AdCorner, error click icon:" + appId);
            }
        }
    }

    /**
     * Logged-out users return early with no ad request; otherwise AdViewsRefreshTask runs on the
     * IO pool.
     */
    private void refreshAds() {
        // 未登录用户直接返回，不请求广告
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        if (authService == null || authService.getUserInfo() == null)

        {
            LoggerFactory.getTraceLogger().info(TAG, "refreshAds() return");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "refreshAds");
        this.executorIO.execute(new AdViewsRefreshTask(this));
    }

    /**
     * true reads local storage and updates the grid on the calling thread's path; false hands the
     * fetch to AppsRefreshTask on the IO pool.
     */
    private void refreshAppListData(boolean isFromLocal) {
        LoggerFactory.getTraceLogger().debug(TAG, "refreshAppListData");
        if (getAppManageService() != null) {
            if (isFromLocal) {
                homeGridList = getAppManageService().getHomeAppsFromLocal();
                updateAppList(homeGridList, null);
            } else {
                this.executorIO.execute(new AppsRefreshTask(this));
            }
        }
    }

    /**
     * 首页图标更新
     */
    private void refreshHomeAppsData() {
        // 未登录用户直接返回，不拉取首页图标
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        // Skips the refresh when no user is logged in, when the service is missing, or when an
        // urgent home-app fetch is already running, so fetches do not overlap. When it does run,
        // it uses a new thread rather than the IO pool.
        if (authService == null || authService.getUserInfo() == null || getAppManageService() == null
                || getAppManageService().isFetchingHomeUrgentApps()) {
            LoggerFactory.getTraceLogger().info(TAG, "refreshHomeAppsData() return");
        } else {
            new Thread(new RefreshHomeAppsTask(this)).start();
        }
    }

    /**
     * Starts or stops the decoration rotation only when the ad view is still alive and has already
     * shown a space; before that, nothing happens.
     */
    private void setHomeDecorationRunning(boolean isAnimation) {
        APAdvertisementView apAdvertisementView = null;
        if (homeHeadViewRefer != null) {
            apAdvertisementView = (APAdvertisementView) homeHeadViewRefer.get();
        }
        if (apAdvertisementView != null && apAdvertisementView.lastShowSpaceInfo != null) {
            apAdvertisementView.setRotationViewRunning(isAnimation);
        }
    }

    /**
     * Registers a global layout listener that positions the badge over the icon once sizes are
     * known. Any exception is caught and only logged, so the badge stays where it is.
     */
    private void setRedPointPosition(final BadgeView badgeView, final View imageView, final String mAppId, final View iconLayout) {
        try {
            final ViewTreeObserver viewTreeObserver = this.homeHeadView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new BadgePositionListener(this, imageView, badgeView, iconLayout, mAppId));
        } catch (Exception e1) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "\u4f4e\u7248\u672c\u6ca1\u6709getViewTreeObserver().addOnGlobalLayoutListener\uff0c\u4e0d\u80fd\u663e\u793a\u7ea2\u70b9");
        }
    }

    /**
     * Picks the next search-word object, stores it and its content as currentSpaceSearch and
     * queryHint, and posts the UI update to the main thread when there is a hint or a hot word. It
     * then caches the shown objectId under the per-user key that getShowSpaceObjectInfo reads, so
     * the next call moves to the following word.
     */
    final void setSearchbar(SpaceInfo spaceInfo) {
        if (spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
            final SpaceObjectInfo adObject = getShowSpaceObjectInfo(spaceInfo);
            if (adObject != null) {
                currentSpaceSearch = adObject;
                queryHint = adObject.content;
                String searchWord = "";
                String bracketId = "";
                if (adObject.bizExtInfo != null) {
                    searchWord = (String) adObject.bizExtInfo.get("search_hot_word");
                    bracketId = (String) adObject.bizExtInfo.get("bucketId");
                }
                // If both the hint and the hot word are empty, neither the UI update nor the cache
                // write happens, and the rotation position stays where it was.
                if (!TextUtils.isEmpty(queryHint) || !TextUtils.isEmpty(searchWord)) {
                    mHandler.post(new SearchBarUpdateTask(this, searchWord, adObject, bracketId));
                    // The rotation position is saved only when a title search button was found in
                    // initTitle.
                    if (titleSearchBar != null) {
                        // 缓存当前展示的搜索词，下次展示下一个
                        AdvertisementObtainLocalManager localManager = AdvertisementObtainLocalManager.getInstance();
                        String objectId = adObject.objectId;
                        if (objectId == null) {
                            LoggerFactory.getTraceLogger()
                                    .debug("AdvertisementObtainLocalManager", "CurrentSearchBucketId = null");
                        } else {
                            String key = localManager.getCurrentUserId() + "SearchBucketWord";
                            localManager.preferences.putString(key, objectId);
                            localManager.preferences.commit();
                            LoggerFactory.getTraceLogger().debug("AdvertisementObtainLocalManager",
                                    "cacheCurrentSearchBucketId success,word =" + objectId);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取图标角标
     *
     * @param spaceInfo
     */
    final void setSuccessIcon(SpaceInfo spaceInfo) {
        // Before posting the icon-ad update, fills the adapter's app id set from the service if it
        // is empty, so that ads can be matched to apps.
        if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
            LoggerFactory.getTraceLogger().print(TAG, spaceInfo.spaceCode + ", list.size:" + spaceInfo.spaceObjectList.size());
        }
        if (this.homeGridRecylerAdapter.appIds == null || this.homeGridRecylerAdapter.appIds.isEmpty()) {
            if (getAppManageService() != null) {
                Set allAppsForHome = getAppManageService().getAllAppsForHome();
                HomeGridRecylerAdapter adapter = this.homeGridRecylerAdapter;
                // Locks on the adapter's set while clearing and refilling it, and only replaces
                // the contents when the service returned a non-empty set.
                synchronized (adapter.appIds) {
                    if (allAppsForHome != null && !allAppsForHome.isEmpty()) {
                        adapter.appIds.clear();
                        adapter.appIds.addAll(allAppsForHome);
                    }
                }
            }
        }
        mHandler.post(new AppIconAdUpdateTask(this, spaceInfo));
    }

    /**
     * Wires the four icon layouts and the five title-bar buttons to onClick and gives the title
     * buttons accessibility delegates. When the saoyisao_async_click config is "true", it also
     * sets up the asynchronous scan-click path.
     */
    private void setupHeaderClick() {
        View searchButton;
        if (homeIconContainer != null) {
            final View saoyisaoLayout = homeIconContainer.findViewById(R.id.saoyisao_layout);

            // 支持异步解决方案
            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService != null && "true".equals(configService.getConfig("saoyisao_async_click"))) {
                AsyncClick saoyisaoClick = new AsyncClick(saoyisaoLayout);

                AsyncClickFinisher cliker = new AsyncClickFinisher(this, saoyisaoClick);

                if (topViewBg instanceof BackgroudView) {
                    ((BackgroudView) topViewBg).setChangedListener(new ChangedListenerRunner(this, saoyisaoClick, cliker));
                }
                // The async path draws its own pressed-state selector and listens for global
                // layout through the layout listener of the AsyncClick object.
                saoyisaoClick.postDrawable(getResources().getDrawable(R.drawable.async_home_head_btn_selector));

                saoyisaoClick.setOnClickListener(new ScanClickListener(this, cliker));
                saoyisaoClick.view.getViewTreeObserver().addOnGlobalLayoutListener(saoyisaoClick.layoutListener);
                final MessageQueue messageQueue;
                // From API 23, Looper.getQueue gives the main queue directly; earlier levels fall
                // back to the current thread's queue, which is the main queue when this runs on
                // the UI thread.
                if (Build.VERSION.SDK_INT >= 23) {
                    messageQueue = Looper.getMainLooper().getQueue();
                } else {
                    messageQueue = Looper.myQueue();
                }
                if (messageQueue != null) {
                    // The idle handler runs when the queue has no pending messages, so its work
                    // waits until startup work has drained.
                    messageQueue.addIdleHandler(new IdleRunnableHandler(this, cliker));
                }
            }

            // 如果在首页图标“相机标签”、“收付款标签”、“卡包标签”、“收款标签”上发生点击事件，也需要做跳转
            saoyisaoLayout.setOnClickListener(this);
            homeIconContainer.findViewById(R.id.saomafu_layout).setOnClickListener(this);
            homeIconContainer.findViewById(R.id.card_layout).setOnClickListener(this);
            homeIconContainer.findViewById(R.id.collect_layout).setOnClickListener(this);
        }
        if (homeTitleView != null) {
            View scanView = homeTitleView.findViewById(R.id.titlebar_sao);
            scanView.setOnClickListener(this);
            // 无障碍
            ViewCompat.setAccessibilityDelegate(scanView, new ScanAccessibilityDelegate(this));

            View faceScanView = homeTitleView.findViewById(R.id.titlebar_fu);
            faceScanView.setOnClickListener(this);
            // 无障碍
            ViewCompat.setAccessibilityDelegate(faceScanView, new ScanMaFuAccessibilityDelegate(this));

            View collectMoneyView = homeTitleView.findViewById(R.id.titlebar_collect);
            collectMoneyView.setOnClickListener(this);
            // 无障碍
            ViewCompat.setAccessibilityDelegate(collectMoneyView, new CollectAccessibilityDelegate(this));
            searchButton = homeTitleView.findViewById(R.id.titlebar_search);
            searchButton.setOnClickListener(this);
            // 无障碍
            ViewCompat.setAccessibilityDelegate(searchButton, new SearchAccessibilityDelegate(this));
            titleBarAdd = (APImageView) homeTitleView.findViewById(R.id.titlebar_plus);
            titleBarAdd.setOnClickListener(this);
            // 无障碍
            ViewCompat.setAccessibilityDelegate(titleBarAdd, new AddAccessibilityDelegate(this));
        }
    }

    /**
     * Runs the per-id pass for each of the four shortcut ids in the corner map.
     */
    final void solveBadgeAndAdCorner() {
        for (String appId : (Set<String>) adCornerViewMap.keySet()) {
            solveBadgeAndAdCorner(appId);
        }
    }

    /**
     * A badge with a positive message count hides the ad corner; otherwise the corner load task
     * runs, and it hides the view itself if there is no ad content. The tag is updated only when
     * the adapter has an ad object, so a null lookup leaves the previous tag in place for
     * reportAdCornerConsumed.
     */
    final void solveBadgeAndAdCorner(String badgeId) {
        WidgetInfo widgetInfo = BadgeManager.getInstance(mContext).getWidgetInfoByWidgetId(badgeId);
        TextView adCornerView = (TextView) adCornerViewMap.get(badgeId);
        if (adCornerView != null) {
            SimpleSpaceObjectInfo simpleSpaceObjectInfo = this.homeGridRecylerAdapter
                    .getAppIconAdObject(badgeId, false);
            if (simpleSpaceObjectInfo != null) {
                LogCatUtil.debug(TAG,
                        "getSimpleSpaceObjectInfo from homeGridRecyclerAdapter, adObject is not null, setTag on adCornerView");
                adCornerView.setTag(simpleSpaceObjectInfo);
            }
            // 有小红点，不需要广告角标
            if (widgetInfo != null && widgetInfo.getMsgCount() > 0) {
                LogCatUtil.debug(TAG,
                        ("widgetInfo is not null, hide ad corner view, red point count = " + widgetInfo
                                .getMsgCount()));
                // Both branches post to the main handler because this method may be called from
                // badge or ad callbacks off the UI thread.
                mHandler.post(new HideViewTask(this, adCornerView));
            } else {
                LogCatUtil.debug(TAG,
                        "widgetInfo is not null, red point count = 0, show ad corner view, badgeId = " + badgeId);
                mHandler.post(new HomeAdCornerLoadTask(this, simpleSpaceObjectInfo, adCornerView));
            }
        }
    }

    /**
     * Safe to call from any thread: on the main looper the adapter is refreshed directly, and on
     * any other thread the refresh is posted to mBaseHandler. A null allApp is logged with a size
     * of 0.
     */
    final void updateAppList(List appList, Set allApp) {
        if (appList != null) {
            TraceLogger traceLogger = LoggerFactory.getTraceLogger();
            String str = TAG;
            StringBuilder append = new StringBuilder("appList.size = ").append(appList.size()).append(" ;allAppsSet.size = ");
            traceLogger.debug(str,
                    append.append(allApp == null ? 0 : allApp.size()).toString());
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.homeGridRecylerAdapter.refreshAppList(appList, allApp);
        } else {
            mBaseHandler.post(new GridAdapterUpdateTask(this, appList, allApp));
        }
    }

    /**
     * Last search-word object shown; the search click sends CLICK feedback for its objectId.
     */
    private SpaceObjectInfo currentSpaceSearch;

    String queryHint;
    AdvertisementService.IAdGetSpaceInfoCallBack adsCallBack;

    private Map adCornerViewMap;
    private OnLanguageChangedListener languageChangedListener;

    public String getQueryHint() {
        return this.queryHint;
    }

    /**
     * Moves the icon row down by half the scroll distance, capped at maxTranslation, and derives
     * progress = translation*2/maxTranslation, so progress reaches 1 when the scroll equals
     * maxTranslation. With max 100 and scroll 60, translation is 30 and progress is 0.6. Icon
     * alpha is then 1-0.75=0.25, the normal title's raw alpha is 1-3 (below zero, so hidden), and
     * the scrolled title's is 0.75-0.25=0.5. Both titles switch at progress 0.2. headAnimHelper
     * must already exist.
     */
    public void headAnimate(int paramInt) {
        HeadAnimHelper helper = this.headAnimHelper;
        // 图标区域随滑动距离下移并淡出
        helper.iconContainer.setTranslationY(Math.min(0.5F * paramInt, helper.maxTranslation));
        float progress = HeadAnimHelper.clamp(helper.iconContainer.getTranslationY() * 2.0F / helper.maxTranslation);
        helper.applyAlpha(helper.iconContainer, HeadAnimHelper.clamp(1.0F - 1.25F * progress));
        float normalAlpha = HeadAnimHelper.clamp(1.0F - 5.0F * progress);
        float scrolledAlpha = HeadAnimHelper.clamp(progress * 1.25F - 0.25F);
        if (helper.normalTitleView != null) {
            if (normalAlpha > 0.0F) {
                helper.normalTitleView.setVisibility(View.VISIBLE);
                helper.applyAlpha(helper.normalTitleView, normalAlpha);
            } else {
                helper.normalTitleView.setVisibility(View.GONE);
            }
        }
        if (scrolledAlpha > 0.0F) {
            LoggerFactory.getTraceLogger().debug("HeadAnimHelper", "\u663e\u793a\u6ed1\u52a8\u540e\u7684\u52a8\u753b");
            helper.scrolledTitleView.setVisibility(View.VISIBLE);
            helper.applyAlpha(helper.scrolledTitleView, scrolledAlpha);
        } else {
            helper.scrolledTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Tells the card list service that the page is paused and stops the decoration rotation.
     */
    public void homePageOnPause() {
        LoggerFactory.getTraceLogger().info(TAG, "homePageOnPause");
        if (getCardListService() != null) {
            mCardListService.onHomePagestatus(5);
        }
        setHomeDecorationRunning(false);
    }

    public void homePageOnResume() {
        setHomeDecorationRunning(true);
    }

    public void homePageOnReturn() {
        setHomeDecorationRunning(true);
    }

    /**
     * From API 23, when the jump is not disabled, it starts the new target and casts mContext to
     * FragmentActivity for that call; otherwise it uses the older app launch. Both launches carry
     * the same source bundle.
     */
    protected void jumpToSaomafu() {
        Bundle localBundle = new Bundle();
        localBundle.putString("source", "TabLauncherFragment");

        if (Build.VERSION.SDK_INT >= 23 && !SaomafuJumpUtil.isSaomafuJumpDisabled()) {
            LoggerFactory.getTraceLogger().print(TAG, "jumpToSaomafu: new jump");
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .startApp("20000001", "20000992", localBundle, (FragmentActivity) mContext);
        } else {
            LoggerFactory.getTraceLogger().print(TAG, "jumpToSaomafu: old jump");
            LauncherAppUtils.startAppWithBundle("20000056", localBundle);
        }
    }

    protected void jumpToSaoyisao() {
        jumpToSaoyisao(false);
    }

    /**
     * The bundle records the source, the pre-open flag and the launch time in milliseconds, so the
     * scan side can measure the time from the click.
     */
    protected void jumpToSaoyisao(boolean cameraPreOpened) {
        Bundle localBundle = new Bundle();
        // 埋点用
        localBundle.putString("sourceId", "20000001#topIcon");
        localBundle.putString("showOthers", "YES");
        localBundle.putBoolean("cameraPreOpened", cameraPreOpened);
        localBundle.putLong("timestamp", System.currentTimeMillis());
        LauncherAppUtils.startAppWithBundle("10000007", localBundle);
    }

    public void onClick(View paramView) {
        // Always true here, so clicks routed through this listener never take the camera pre-open
        // path.
        boolean isClick = true;
        if (paramView.getId() == R.id.saoyisao_layout || paramView.getId() == R.id.titlebar_sao) {
            onSaoYiSaoClick(paramView, isClick);
        } else if (paramView.getId() == R.id.saomafu_layout || paramView.getId() == R.id.titlebar_fu) {
            jumpToSaomafu();
            HomeLogAgentUtil.logTitlebarIconClick("20000056", (paramView.getId() == R.id.saomafu_layout));
            if (paramView.getId() == R.id.saomafu_layout) {
                SpmLogUtil.logPayCodeClick();// 收付款点击埋点
            } else {
                SpmLogUtil.logTitlePayCodeClick();// 收付款点击埋点
            }
            // For the pay-code, card and collect icons, ad feedback is reported and the badge is
            // acknowledged alongside the jump; the search and plus buttons do neither.
            reportAdCornerConsumed("paycodeIcon");
            BadgeManager.getInstance(mContext).ackClick("paycodeIcon");
        } else if (paramView.getId() == R.id.card_layout) {
            jumpToCardCollection();

            HomeLogAgentUtil.logSeedIconClick("20000021");
            reportAdCornerConsumed("kabaoIcon");
            BadgeManager.getInstance(mContext).ackClick("kabaoIcon");
            SpmLogUtil.logCardClick();// 卡包点击埋点
        } else if (paramView.getId() == R.id.collect_layout || paramView.getId() == R.id.titlebar_collect) {
            LoggerFactory.getTraceLogger().debug(TAG, "\u70b9\u51fb\u7684\u662f\u9884\u5236\u7684\u6536\u6b3e");
            // 上报corner用户反馈
            reportAdCornerConsumed("collectmoney");
            // 消除角标
            BadgeManager.getInstance(mContext).ackClick("collectmoney");
            jumpToCollectionMoney();
            if (paramView.getId() == R.id.collect_layout) {
                SpmLogUtil.logCollectClick();// 收款点击埋点
            } else {
                SpmLogUtil.logTitleCollectClick();// 标题栏收款点击埋点
            }
        } else if (paramView.getId() == R.id.titlebar_search) {
            SpmLogUtil.logSearchClick();// 搜索点击埋点
            // Search is forwarded to the launcher title's search button; without one, only the
            // click log is written.
            if (titleSearchBar != null) {
                titleSearchBar.callOnClick();
                HomeLogAgentUtil.logSearchIconClick();
                if (currentSpaceSearch != null) {
                    ((AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                            .getExtServiceByInterface(AdvertisementService.class.getName())).userFeedback(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE
                            .code, currentSpaceSearch.objectId, "CLICK");
                }
            }
        } else if (paramView.getId() == R.id.titlebar_plus) {
            // The menu is built at most once; if the build returns null, later clicks only log.
            if (!this.hasLoadTitleMenu) {
                popMenu = HomeTitleUtil.buildTitleMenu(mContext);
                this.hasLoadTitleMenu = true;
            }
            if (popMenu != null) {
                // The x offset is width/2 + 19dp - maxWidth, which puts the menu's right edge 19dp
                // to the right of the button centre. For example, width 96px, 19dp=38px and
                // maxWidth 300px give 48+38-300 = -214px.
                popMenu.showAsDropDown(titleBarAdd, titleBarAdd.getWidth() / 2 + DensityUtil.dip2px(mContext, 19.0f)
                        - popMenu.getMaxWidth(), 0);
            }
            SpmLogUtil.logAddClick();// +点击埋点
        }
    }

    /**
     * Unregisters the H5 receiver; the observer and badge registrations made during setup are not
     * undone here.
     */
    public void onDestroy() {
        LoggerFactory.getTraceLogger().info(TAG, "life cycle onDestroy!");
        if (this.h5AppContainerReceiver != null) {
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                    .unregisterReceiver(this.h5AppContainerReceiver);
        }
    }

    /**
     * Pull-to-refresh entry point: it triggers the home app and ad fetches, which return
     * asynchronously, and then logs exposure of the current grid list.
     */
    public void onRefresh() {
        LoggerFactory.getTraceLogger().debug(TAG, "HomeHeadView-onRefresh");
        // 刷新首页图标
        refreshHomeAppsData();
        // 首页广告资源位的请求
        refreshAds();
        SpmLogUtil.exposeAppList(this.homeGridList);
    }

    /**
     * Forces the scrolled title to show fully and hides the normal title, the same state as
     * headAnimate at full progress.
     */
    public void setSelectListener() {
        HeadAnimHelper helper = this.headAnimHelper;
        if (helper.scrolledTitleView != null && helper.normalTitleView != null) {
            helper.normalTitleView.setVisibility(View.GONE);
            helper.scrolledTitleView.setVisibility(View.VISIBLE);
            helper.applyAlpha(helper.scrolledTitleView, 1.0F);
        }
    }

    /**
     * Observer callback from the app-manage service. Only notifications whose parent stage code
     * equals the market stage key, and only after the adapter exists, trigger an asynchronous
     * reload of the app list.
     */
    public void update(Observable paramObservable, Object paramObject) {
        if (paramObject != null && (paramObject instanceof MemoryAppsChangeNotify)) {
            String parentStageCode = ((MemoryAppsChangeNotify) paramObject).getParentStageCode();
            LoggerFactory.getTraceLogger().debug(TAG, "MemoryAppsChangeNotify: parentStageCode =" + parentStageCode);
            if (parentStageCode.equals(AlipayHomeConstants.marketStageKey) && this.homeGridRecylerAdapter != null) {
                refreshAppListData(false);
            }
        }
    }
}
