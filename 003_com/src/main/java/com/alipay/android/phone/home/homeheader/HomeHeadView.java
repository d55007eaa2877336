/*
 * Builds and drives the home page header: it adopts or inflates a header layout, hosts the shared
 * launcher title bar, wires the four top icons with badges and ad corners, and fills a four-column
 * app grid. App data comes in through the app manage service, which calls update() as an Observer,
 * and through refresh calls; ad and search data come through a callback object and the
 * setSearchbar and setSuccessIcon entry points. Loading runs on an IO executor, a scheduled pool
 * or a new thread, while list, icon-space and search-bar results are posted to main-looper
 * handlers before views change. The widget ids scanIcon, paycodeIcon, kabaoIcon and collectmoney
 * tie badges, ad corners and click acknowledgements together, and a corner shows only while its
 * badge count is zero. Scroll offsets reach headAnimate, and onDestroy unregisters the local
 * broadcast receiver.
 */
package com.alipay.android.phone.home.homeheader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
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
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.home.util.HomeTitleUtil;
import com.alipay.android.phone.home.util.HomeTopSpaceUtil;
import com.alipay.android.phone.home.util.SaomafuJumpUtil;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.utils.DensityUtil;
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
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import android.os.Build.VERSION_CODES;

public class HomeHeadView extends APRelativeLayout implements OnClickListener, Observer {
    /**
     * Equals the span count hard-coded in initHomeAppGrid and the initial capacity given to
     * adCornerViewMap.
     */
    public static final int APP_ITEM_COUNT = 4;
    /**
     * Scheme URI handed to jumpByScheme when the collect icon is clicked.
     */
    private static final String LOCAL_JUMP_UIL = "alipays://platformapi/startapp?appId=20000123";
    static String TAG = "HomeHeadView";
    /**
     * The only action the local H5 receiver is registered for in initH5AppBroadcast.
     */
    public static final String TAR_VERIFY_FAIL = "tarVerifyFail";
    static MergeLauncherRPCHelper mergeLauncherRPCHelper;
    /**
     * Widget id to ad-corner TextView, holding the four ids set in initBadgeViewForHomeIcon;
     * solveBadgeAndAdCorner and reportAdCornerConsumed look corners up by the same ids.
     */
    private Map<String, TextView> adCornerViewMap;
    AdvertisementService.IAdGetSpaceInfoCallBack adsCallBack;
    private BadgeView cardBadgeView;
    private BadgeView collectBadgeView;
    /**
     * Search entry last picked by setSearchbar; a search click sends click feedback with its
     * objectId, and nothing is sent while it is null.
     */
    private SpaceObjectInfo currentSpaceSearch;
    /**
     * Runs the asynchronous app list refresh in refreshAppListData.
     */
    private final ThreadPoolExecutor executorIO;
    private HeadAnimHelper headAnimHelper;
    /**
     * Makes the title menu get built only once, on the first plus click.
     */
    private boolean hasLoadTitleMenu;
    HomeGridRecylerAdapter homeGridRecylerAdapter;
    View homeHeadView;
    private LinearLayout homeIconContainer;
    /**
     * Held weakly; initTopScreen builds the notifier and shows the cached ad only when this
     * reference is absent or cleared.
     */
    WeakReference<APAdvertisementView> homeHeadViewRefer;
    final ViewGroup homeTitleView;
    String homeTopSpaceCode;
    private OnLanguageChangedListener languageChangedListener;
    private ViewGroup launcherTitleBar;
    /**
     * Main-looper handler that delivers app list updates from updateAppList.
     */
    private final Handler mBaseHandler;
    Context mContext;
    /**
     * Main-looper handler for search-bar exposure and app icon space updates.
     */
    private final Handler mHandler;
    private H5AppContainerReceiver h5AppReceiver;
    private RecyclerView mHomeAppsGrid;
    AdvertisementNotifier notifier;
    private BadgeView payCodeBadgeView;
    private APPopMenu popMenu;
    private BadgeView scanBadgeView;
    /**
     * Delays ad loading in refreshAds.
     */
    private final ScheduledThreadPoolExecutor scheduledPool;
    private final TaskScheduleService scheduleService;
    private APImageView titleBarAdd;
    TitleSearchButton titleSearchBar;
    View topViewBg;

    /**
     * Every field that initView depends on is assigned before it runs, so keep new fields above
     * that call if init code reads them.
     */
    public HomeHeadView(View customHomeHead, Context context, ViewGroup homeTitleView, List<App> defaultAppList) {
        super(context);
        this.scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        this.executorIO = this.scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        this.scheduledPool = this.scheduleService.acquireScheduledExecutor();
        this.hasLoadTitleMenu = false;
        this.mBaseHandler = new Handler(Looper.getMainLooper());
        // Default top space code; initTopScreen replaces it with a non-empty configured code, so
        // this must be set before initView.
        this.homeTopSpaceCode = AdSpaceCodeEnum.HOMEPAGE_TOPTIPS.spaceCode;
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mHomeAppsGrid = null;
        this.adCornerViewMap = new HashMap(4);
        this.languageChangedListener = new LanguageChangeListener(this);
        this.adsCallBack = new HomeHeadAdCallback(this);
        this.homeTitleView = homeTitleView;
        // The grid setup inside initView posts through mBaseHandler and the top screen setup may
        // overwrite homeTopSpaceCode, so both must be set before this call.
        initView(customHomeHead, context, defaultAppList);
        AlipayEventRoute route = AlipayEventRoute.getInstance();
        // The route keeps only a weak reference, so the languageChangedListener field is what
        // keeps the listener reachable while this view lives.
        route.listeners.add(new WeakReference(this.languageChangedListener));
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Looked up again on each call instead of being cached; callers null-check the result.
     */
    final AppManageService getAppManageService() {
        return (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
    }

    private MultimediaImageService getMultimediaImageService() {
        return (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     * Picks the entry following the one shown last time, wrapping around to the first.
     */
    private SpaceObjectInfo getShowSpaceObjectInfo(SpaceInfo spaceInfo) {
        // Callers pass a non-empty list. The last shown id is read from the per-user key userId +
        // "SearchBucketWord", which setSearchbar writes. Example: list [A, B, C] with stored B
        // gives C, stored C wraps to A, and no stored id or an id not in the list gives A.
        List<SpaceObjectInfo> list = spaceInfo.spaceObjectList;
        AdvertisementObtainLocalManager instance = AdvertisementObtainLocalManager.getInstance();
        String currentUserId = instance.getCurrentUserId();
        String str = currentUserId + "SearchBucketWord";
        String lastObjectId = instance.preferences.getString(str, null);
        if (lastObjectId == null) {
            return list.get(0);
        }
        for (int i = 0; i < list.size(); i++) {
            SpaceObjectInfo spaceObjectInfo = list.get(i);
            // Null entries are skipped, so they never match the stored id.
            if (spaceObjectInfo != null && lastObjectId.equals(spaceObjectInfo.objectId)) {
                if (i == list.size() - 1) {
                    return list.get(0);
                }
                return list.get(i + 1);
            }
        }
        return list.get(0);
    }

    /**
     * Registers as observer first, then loads: a null or empty default list falls back to the apps
     * read from local storage. With no app manage service nothing is loaded and no observer is
     * added.
     */
    private void initAppListData(List<App> defaultAppList) {
        if (getAppManageService() != null) {
            getAppManageService().addObserverForHome(this);
            if (defaultAppList == null || defaultAppList.size() <= 0) {
                updateAppList(getAppManageService().getHomeAppsFromLocal(), null);
            } else {
                updateAppList(defaultAppList, null);
            }
        }
    }

    /**
     * For each of the four header icons: find the badge, give it a widget id and a zero count,
     * center it, register it with BadgeManager, position it after layout and attach a change
     * listener. The card badge uses XIN style and the others POINT. These widget ids must match
     * the adCornerViewMap keys and the ids acknowledged in onClick.
     */
    private void initBadgeViewForHomeIcon() {
        this.scanBadgeView = (BadgeView) this.homeIconContainer.findViewById(R.id.saoyisao_flag);
        this.scanBadgeView.setWidgetId("scanIcon");
        this.scanBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        this.scanBadgeView.setCenterLocate(true);
        BadgeManager.getInstance(this.mContext).registerBadgeView(this.scanBadgeView);
        View homeHeaderIconView = this.homeHeadView.findViewById(R.id.saoyisao_iv);
        View headerIconWarpView = this.homeHeadView.findViewById(R.id.saoyisao_layout);
        setRedPointPosition(this.scanBadgeView, homeHeaderIconView, "scanIcon", headerIconWarpView);
        this.scanBadgeView.setOnBadgeChangeListener(new ScanBadgeChangeListener(this));
        this.payCodeBadgeView = (BadgeView) this.homeIconContainer.findViewById(R.id.badge_pay_code);
        this.payCodeBadgeView.setWidgetId("paycodeIcon");
        this.payCodeBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        this.payCodeBadgeView.setCenterLocate(true);
        BadgeManager.getInstance(this.mContext).registerBadgeView(this.payCodeBadgeView);
        homeHeaderIconView = this.homeHeadView.findViewById(R.id.saomafu_iv);
        // The pay code badge is positioned against its own parent view instead of a layout looked
        // up by id.
        View badgeParent = (View) this.payCodeBadgeView.getParent();
        setRedPointPosition(this.payCodeBadgeView, homeHeaderIconView, "paycodeIcon", badgeParent);
        this.payCodeBadgeView.setOnBadgeChangeListener(new PayCodeBadgeChangeListener(this));
        this.cardBadgeView = (BadgeView) this.homeIconContainer.findViewById(R.id.card_flag);
        this.cardBadgeView.setWidgetId("kabaoIcon");
        this.cardBadgeView.setStyleAndMsgCount(BadgeStyle.XIN, 0);
        this.cardBadgeView.setCenterLocate(true);
        BadgeManager.getInstance(this.mContext).registerBadgeView(this.cardBadgeView);
        headerIconWarpView = this.homeHeadView.findViewById(R.id.card_layout);
        homeHeaderIconView = this.homeHeadView.findViewById(R.id.card_iv);
        setRedPointPosition(this.cardBadgeView, homeHeaderIconView, "kabaoIcon", headerIconWarpView);
        this.cardBadgeView.setOnBadgeChangeListener(new CardBadgeChangeListener(this));
        this.collectBadgeView = (BadgeView) this.homeIconContainer.findViewById(R.id.nearby_flag);
        this.collectBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        this.collectBadgeView.setWidgetId("collectmoney");
        this.collectBadgeView.setCenterLocate(true);
        BadgeManager.getInstance(this.mContext).registerBadgeView(this.collectBadgeView);
        // For the collect icon the collect_wrap view stands in for the icon and collect_layout is
        // the wrapper, unlike the other icons, which use an image view.
        badgeParent = this.homeHeadView.findViewById(R.id.collect_layout);
        View badgedParent = this.homeHeadView.findViewById(R.id.collect_wrap);
        setRedPointPosition(this.collectBadgeView, badgedParent, "collectmoney", badgeParent);
        this.collectBadgeView.setOnBadgeChangeListener(new CollectBadgeChangeListener(this));
        // Corner views are keyed by the same widget ids as the badges so solveBadgeAndAdCorner can
        // pair them.
        this.adCornerViewMap.put("scanIcon", (TextView) this.homeHeadView.findViewById(R.id.text_scan_ad_corner));
        this.adCornerViewMap.put("paycodeIcon", (TextView) this.homeHeadView.findViewById(R.id.text_pay_code_ad_corner));
        this.adCornerViewMap.put("collectmoney", (TextView) this.homeHeadView.findViewById(R.id.text_collect_ad_corner));
        this.adCornerViewMap.put("kabaoIcon", (TextView) this.homeHeadView.findViewById(R.id.text_card_ad_corner));
    }

    /**
     * Registered with LocalBroadcastManager, so only in-process broadcasts with TAR_VERIFY_FAIL
     * reach the receiver; onDestroy unregisters it.
     */
    private void initH5AppBroadcast(Context ctx) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TAR_VERIFY_FAIL);
        LoggerFactory.getTraceLogger().debug(TAG, "registerReceiver h5AppReceiver");
        this.h5AppReceiver = new H5AppContainerReceiver();
        LocalBroadcastManager.getInstance(ctx).registerReceiver(this.h5AppReceiver, intentFilter);
    }

    /**
     * Four columns with nested scrolling off, so the grid does not take part in nested scrolling
     * with an outer scroll parent. The adapter is created and attached before initAppListData
     * posts the first list update.
     */
    private void initHomeAppGrid(List<App> defaultAppList) {
        this.mHomeAppsGrid = (RecyclerView) findViewById(R.id.home_apps_grid);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this.mContext, 4);
        mGridLayoutManager.setSmoothScrollbarEnabled(false);
        this.mHomeAppsGrid.setLayoutManager(mGridLayoutManager);
        this.mHomeAppsGrid.setNestedScrollingEnabled(false);
        this.homeGridRecylerAdapter = new HomeGridRecylerAdapter(this.mContext);
        this.mHomeAppsGrid.setAdapter(this.homeGridRecylerAdapter);
        initAppListData(defaultAppList);
    }

    /**
     * The shared title bar comes from the LauncherTitleBarGetter service. When the service or its
     * bar is missing, the launcher_title container stays empty and titleSearchBar stays null, so
     * search clicks do nothing.
     */
    private void initTitle() {
        LauncherTitleBar launcherTitleBar = null;
        this.launcherTitleBar = (ViewGroup) this.homeTitleView.findViewById(R.id.launcher_title);
        LauncherTitleBarGetter launcherTitleBarGetter = (LauncherTitleBarGetter) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LauncherTitleBarGetter.class.getName());
        if (launcherTitleBarGetter != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "launcherTitleBarGetter!=null!");
            launcherTitleBar = launcherTitleBarGetter.getLauncherTitleBar();
            if (launcherTitleBar != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "titleBar!=null!");
                this.titleSearchBar = launcherTitleBarGetter.getTitleSearchButton();
                // -1 is MATCH_PARENT for both width and height.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                ViewGroup viewGroup = (ViewGroup) launcherTitleBar.getParent();
                // A view can belong to only one parent, and adding one that already has a parent
                // throws, so the old parent is emptied first.
                if (viewGroup != null) {
                    LoggerFactory.getTraceLogger().error(TAG, "titleBar has parent!");
                    viewGroup.removeAllViews();
                }
                this.launcherTitleBar.addView(launcherTitleBar, layoutParams);
            }
        }
    }

    /**
     * Sets homeIconContainer and topViewBg, which the badge setup and HeadAnimHelper need. If no
     * advertisement view is found the method returns early, so badges, the animation helper, click
     * listeners and the top space config are not set up.
     */
    private void initTopScreen(Context ctx) {
        this.homeIconContainer = (LinearLayout) findViewById(R.id.header);
        this.topViewBg = findViewById(R.id.header_background);
        if (this.homeHeadViewRefer == null || this.homeHeadViewRefer.get() == null) {
            APAdvertisementView homeHeadView = (APAdvertisementView) findViewById(R.id.home_advertisement);
            if (homeHeadView == null) {
                return;
            }
            this.homeHeadViewRefer = new WeakReference(homeHeadView);
            this.notifier = new AdvertisementNotifier(this.homeHeadViewRefer);
            // Two background targets get R.color.top_screen_background: the header background and
            // the title view, with different boolean flags.
            this.notifier.addTarget(new BackgroundTarget(new WeakReference(this.topViewBg), true, R.color.top_screen_background));
            this.notifier.addTarget(new BackgroundTarget(new WeakReference(this.homeTitleView), false, R.color.top_screen_background));
            this.homeHeadViewRefer.get().setOnShowNotify(this.notifier);
            // A locally cached color space is filtered first; only a valid one is applied to the
            // notifier and shown, and ctx must be an Activity for that cast.
            SpaceInfo spaceInfo = AdvertisementNotifier.filterValidSpaceInfo(AdvertisementObtainLocalManager.getInstance().getSpringColor());
            if (spaceInfo != null) {
                this.notifier.applySpaceInfo(spaceInfo);
                homeHeadView.showAd((Activity) ctx, spaceInfo);
            }
        }
        initBadgeViewForHomeIcon();
        // Needs launcherTitleBar, so initTitle must run before this method.
        this.headAnimHelper = new HeadAnimHelper(this.mContext, this.launcherTitleBar, this.homeIconContainer, this.homeTitleView);
        setupHeaderClick();
        // A non-empty configured code overrides the default set in the constructor; null or empty
        // keeps it.
        String topSpaceCode = HomeTopSpaceUtil.getTopSpaceConfig();
        if (!TextUtils.isEmpty(topSpaceCode)) {
            this.homeTopSpaceCode = topSpaceCode;
        }
    }

    /**
     * Steps run in a fixed order: the head view must be added before the findViewById lookups,
     * initTitle must set launcherTitleBar before initTopScreen uses it, and the grid is set up
     * after the header. Without a custom head, alipay_home_head is inflated without a parent and
     * then added.
     */
    private void initView(View customHomeHead, Context context, List<App> defaultAppList) {
        this.mContext = context;
        View view = customHomeHead;
        if (customHomeHead != null) {
            addView(view);
            this.homeHeadView = view;
        } else {
            this.homeHeadView = LayoutInflater.from(context).inflate(R.layout.alipay_home_head, null);
            addView(this.homeHeadView);
        }
        initTitle();
        initTopScreen(context);
        initHomeAppGrid(defaultAppList);
        initH5AppBroadcast(context);
    }

    /**
     * Null or empty schemes are ignored; others go to the SchemeService as a parsed Uri.
     */
    private void jumpByScheme(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(scheme));
        }
    }

    /**
     * Starts the app with a bundle whose "from" key is AlipayIndex.
     */
    private void jumpToCardCollection() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "AlipayIndex");
        LauncherAppUtils.startAppWithBundle("20000021", bundle);
    }

    /**
     * Null info or empty content hides the corner as GONE. A one-character text such as "N" gets a
     * circle background, no padding and a width equal to the corner height dimension, so the box
     * is square; longer text such as "New" gets a rectangle with side padding and WRAP_CONTENT
     * width.
     */
    void loadHomeAdCorner(SimpleSpaceObjectInfo adsInfo, TextView view) {
        LoggerFactory.getTraceLogger().print("AdCorner", "home Title - loadAdCornerMark, appId = " + adsInfo);
        if (adsInfo == null || TextUtils.isEmpty(adsInfo.getContent())) {
            view.setVisibility(View.GONE);
            return;
        }
        LoggerFactory.getTraceLogger().print("AdCorner", "home-loadAdCornerMark, adsID: " + adsInfo.getObjectId());
        // INVISIBLE rather than GONE, so the corner still takes part in layout when the
        // global-layout listener below positions it.
        view.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        String validText = adsInfo.getContent();
        if (validText.length() == 1) {
            LogCatUtil.debug(TAG, "validText.length() == 1: " + validText);
            view.setPadding(0, 0, 0, 0);
            view.setBackgroundResource(R.drawable.ad_corner_bg_circle);
            view.setIncludeFontPadding(true);
            // Width set to the height dimension so the circle background is drawn in a square box.
            layoutParams.width = this.mContext.getResources().getDimensionPixelSize(R.dimen.home_icon_ad_corner_height);
        } else {
            LogCatUtil.debug(TAG, validText);
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_padding);
            view.setPadding(padding, 0, padding, 0);
            view.setBackgroundResource(R.drawable.ad_corner_bg_rect);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        view.setText(validText);
        // Final positioning is left to BadgeTextPositionListener on the next global layout, which
        // gets the edited layoutParams and the view; each call adds a new listener.
        this.homeHeadView.getViewTreeObserver().addOnGlobalLayoutListener(new BadgeTextPositionListener(this, layoutParams, view));
    }

    /**
     * Skipped without an auth service or user info; otherwise HomeHeadAdLoader runs on the
     * scheduled pool 50 ms later.
     */
    private void refreshAds() {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        if (authService == null || authService.getUserInfo() == null) {
            LoggerFactory.getTraceLogger().info(TAG, "refreshAds() return");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "refreshAds");
        this.scheduledPool.schedule(new HomeHeadAdLoader(this), 50L, TimeUnit.MILLISECONDS);
    }

    /**
     * With loadSync true the local apps are read on the caller thread and handed to updateAppList;
     * with false an AppListRefreshTask runs on the IO executor. Nothing happens without an app
     * manage service.
     */
    private void refreshAppListData(boolean loadSync) {
        LoggerFactory.getTraceLogger().debug(TAG, "refreshAppListData");
        if (getAppManageService() != null) {
            if (!loadSync) {
                this.executorIO.execute(new AppListRefreshTask(this));
            } else {
                updateAppList(getAppManageService().getHomeAppsFromLocal(), null);
            }
        }
    }

    /**
     * Returns early with no logged-in user, no app manage service, or while urgent home apps are
     * being fetched; otherwise starts a new thread each time instead of using the pools.
     */
    private void refreshHomeAppsData() {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        if (authService == null || authService.getUserInfo() == null
                || getAppManageService() == null || getAppManageService().isFetchingHomeUrgentApps()) {
            LoggerFactory.getTraceLogger().info(TAG, "refreshHomeAppsData() return");
            return;
        }
        new Thread(new HomeAppsRefreshTask(this)).start();
    }

    private void reportAdCornerConsumed(String flag) {
        // Widget ids with no corner view are ignored. The tag read below is set by
        // solveBadgeAndAdCorner.
        View adCornerView = (View) this.adCornerViewMap.get(flag);
        TextView adCornerTextView;
        if (adCornerView != null) {
            adCornerTextView = (TextView) adCornerView;
            SimpleSpaceObjectInfo adsInfo = (SimpleSpaceObjectInfo) adCornerTextView.getTag();
            // A click is reported only when the tagged ad belongs to this widget id and the corner
            // is VISIBLE. A corner hidden by a badge is never counted.
            if (adsInfo == null || !TextUtils.equals(adsInfo.getAppId(), flag)) {
                LoggerFactory.getTraceLogger().debug(TAG, "response To AdCorner, error click icon:" + flag);
            } else if (adCornerView.getVisibility() == View.VISIBLE) {
                LoggerFactory.getTraceLogger().debug(TAG, "response To AdCorner, normal click icon:" + flag);
                ((AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName())).userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, adsInfo.getObjectId(), "CLICK");
            }
        }
    }

    /**
     * Badge placement needs measured sizes, so it waits for a global layout pass. Any exception
     * while adding the listener is caught and logged, so the badge is left unplaced and init goes
     * on.
     */
    @TargetApi(16)
    private void setRedPointPosition(BadgeView view, View homeHeaderIconView, String widgetId, View headerIconWarpView) {
        try {
            this.homeHeadView.getViewTreeObserver().addOnGlobalLayoutListener(new KongBadgePositionListener(this, homeHeaderIconView, view, headerIconWarpView, widgetId));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "低版本没有getViewTreeObserver().addOnGlobalLayoutListener，不能显示红点");
        }
    }

    /**
     * A null or empty list is ignored. The picked entry becomes currentSpaceSearch even when it
     * has no words. Exposure is posted only if the content or the search_hot_word extra is
     * non-empty, and the entry's objectId is stored under the per-user key only when a title
     * search bar exists. Example: list [A, B] with stored A shows B and stores B, so the next call
     * shows A.
     */
    final void setSearchbar(SpaceInfo searchSpaceInfo) {
        if (searchSpaceInfo.spaceObjectList != null && searchSpaceInfo.spaceObjectList.size() > 0) {
            SpaceObjectInfo spaceObjectInfo = getShowSpaceObjectInfo(searchSpaceInfo);
            if (spaceObjectInfo != null) {
                this.currentSpaceSearch = spaceObjectInfo;
                String mSearchWord = spaceObjectInfo.content;
                String mSearchHotWord = "";
                String mBucketId = "";
                // Without bizExtInfo the hot word and bucket id stay empty strings.
                if (spaceObjectInfo.bizExtInfo != null) {
                    mSearchHotWord = spaceObjectInfo.bizExtInfo.get("search_hot_word");
                    mBucketId = spaceObjectInfo.bizExtInfo.get("bucketId");
                }
                if (!TextUtils.isEmpty(mSearchWord) || !TextUtils.isEmpty(mSearchHotWord)) {
                    this.mHandler.post(new SearchBarExposureTask(this, mSearchWord, mSearchHotWord, mBucketId, spaceObjectInfo));
                    if (this.titleSearchBar != null) {
                        AdvertisementObtainLocalManager instance = AdvertisementObtainLocalManager.getInstance();
                        // Without an objectId nothing is stored, so the next call repeats the same
                        // rotation.
                        if (spaceObjectInfo.objectId == null) {
                            LoggerFactory.getTraceLogger().debug("AdvertisementObtainLocalManager", "CurrentSearchBucketId = null");
                            return;
                        }
                        String objectId = spaceObjectInfo.objectId;
                        String currentUserId = instance.getCurrentUserId();
                        instance.preferences.putString(currentUserId + "SearchBucketWord", objectId);
                        instance.preferences.commit();
                        LoggerFactory.getTraceLogger().debug("AdvertisementObtainLocalManager", "cacheCurrentSearchBucketId success,word =" + objectId);
                    }
                }
            }
        }
    }

    /**
     * If the adapter has no app ids yet, they are filled from the service under the set's lock,
     * and only with a non-empty set. The icon-space update is then posted to the main thread,
     * including when adSpInfo is null.
     */
    final void setSuccessIcon(SpaceInfo adSpInfo) {
        if (!(adSpInfo == null || adSpInfo.spaceObjectList == null)) {
            LoggerFactory.getTraceLogger().print(TAG, adSpInfo.spaceCode + ", list.size:" + adSpInfo.spaceObjectList.size());
        }
        if ((this.homeGridRecylerAdapter.appIds == null || this.homeGridRecylerAdapter.appIds.isEmpty()) && getAppManageService() != null) {
            Set<String> appIds = getAppManageService().getAllAppsForHome();
            HomeGridRecylerAdapter homeGridRecylerAdapter = this.homeGridRecylerAdapter;
            synchronized (homeGridRecylerAdapter.appIds) {
                if (!(appIds == null || appIds.isEmpty())) {
                    homeGridRecylerAdapter.appIds.clear();
                    homeGridRecylerAdapter.appIds.addAll(appIds);
                }
            }
        }
        this.mHandler.post(new AppIconSpaceUpdater(this, adSpInfo));
    }

    /**
     * Each container is null-checked on its own; every button routes to onClick, and the title bar
     * buttons also get accessibility delegates.
     */
    private void setupHeaderClick() {
        if (this.homeIconContainer != null) {
            this.homeIconContainer.findViewById(R.id.saoyisao_layout).setOnClickListener(this);
            this.homeIconContainer.findViewById(R.id.saomafu_layout).setOnClickListener(this);
            this.homeIconContainer.findViewById(R.id.card_layout).setOnClickListener(this);
            this.homeIconContainer.findViewById(R.id.collect_layout).setOnClickListener(this);
        }
        if (this.homeTitleView != null) {
            this.homeTitleView.findViewById(R.id.titlebar_sao).setOnClickListener(this);
            ViewCompat.setAccessibilityDelegate(this.homeTitleView.findViewById(R.id.titlebar_sao), new ScanAccessibilityDelegate(this));
            this.homeTitleView.findViewById(R.id.titlebar_fu).setOnClickListener(this);
            ViewCompat.setAccessibilityDelegate(this.homeTitleView.findViewById(R.id.titlebar_fu), new PayCodeAccessibilityDelegate(this));
            this.homeTitleView.findViewById(R.id.titlebar_search).setOnClickListener(this);
            ViewCompat.setAccessibilityDelegate(this.homeTitleView.findViewById(R.id.titlebar_search), new SearchAccessibilityDelegate(this));
            this.titleBarAdd = (APImageView) this.homeTitleView.findViewById(R.id.titlebar_plus);
            this.titleBarAdd.setOnClickListener(this);
            ViewCompat.setAccessibilityDelegate(this.titleBarAdd, new AddAccessibilityDelegate(this));
        }
    }

    /**
     * Runs the per-widget check for each of the four widget ids in adCornerViewMap.
     */
    final void solveBadgeAndAdCorner() {
        for (String widgetId : this.adCornerViewMap.keySet()) {
            solveBadgeAndAdCorner(widgetId);
        }
    }

    /**
     * The corner shows only while its badge count is zero. Example: kabaoIcon with a count of 2
     * goes GONE; with a count of 0 and ad content "N" it becomes a circle corner. A found ad
     * object replaces the tag, but a missing one leaves any earlier tag in place.
     */
    final void solveBadgeAndAdCorner(String widgetId) {
        WidgetInfo widgetInfo = BadgeManager.getInstance(this.mContext).getWidgetInfoByWidgetId(widgetId);
        TextView adCornerView = this.adCornerViewMap.get(widgetId);
        if (adCornerView != null) {
            SimpleSpaceObjectInfo adsInfo = this.homeGridRecylerAdapter.getAppIconAdObject(widgetId, false);
            if (adsInfo != null) {
                LogCatUtil.debug(TAG, "getSimpleSpaceObjectInfo from homeGridRecyclerAdapter, adObject is not null, setTag on adCornerView");
                adCornerView.setTag(adsInfo);
            }
            // No widget info counts as a zero badge; loadHomeAdCorner still hides the corner when
            // adsInfo is null.
            if (widgetInfo == null || widgetInfo.getMsgCount() <= 0) {
                LogCatUtil.debug(TAG, "widgetInfo is not null, red point count = 0, show ad corner view, badgeId = " + widgetId);
                loadHomeAdCorner(adsInfo, adCornerView);
                return;
            }
            LogCatUtil.debug(TAG, "widgetInfo is not null, hide ad corner view, red point count = " + widgetInfo.getMsgCount());
            adCornerView.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call from worker threads because the actual update is posted to the main-looper
     * handler. A null appIdSet is logged as size 0, and a null list skips the log but is still
     * posted.
     */
    final void updateAppList(List<App> appList, Set<String> appIdSet) {
        if (appList != null) {
            TraceLogger traceLogger = LoggerFactory.getTraceLogger();
            String str = TAG;
            StringBuilder stringBuilder = new StringBuilder("appList.size = ");
            stringBuilder.append(appList.size()).append(" ;allAppsSet.size = ").append(appIdSet == null ? 0 : appIdSet.size());
            traceLogger.debug(str, stringBuilder.toString());
        }
        this.mBaseHandler.post(new AppListUpdateTask(this, appList, appIdSet));
    }

    /**
     * Moves the icon header with the scroll offset and cross-fades the two title bars.
     */
    public void headAnimate(int offsetHeight) {
        // Let H be faceScanHeight. The icons move down by half the offset, capped at H, and
        // progress is twice that over H, so it reaches 1 at offset H. Example: H = 200 and offset
        // 100 give translation 50 and progress 0.5, so icon alpha is 0.375 and scrolled-title
        // alpha is 0.375, while 1 - 5 × 0.5 is not above zero, so the top title goes GONE.
        // headAnimHelper exists only if initTopScreen found the ad view.
        HeadAnimHelper headAnimHelper = this.headAnimHelper;
        headAnimHelper.bottomContainer.setTranslationY(Math.min(0.5f * offsetHeight, headAnimHelper.faceScanHeight));
        float progress = HeadAnimHelper.clamp01(headAnimHelper.bottomContainer.getTranslationY() * 2.0f / headAnimHelper.faceScanHeight);
        float iconAlpha = HeadAnimHelper.clamp01(1.0f - 1.25f * progress);
        headAnimHelper.setAlphaRecursive(headAnimHelper.bottomContainer, iconAlpha);
        float titleAlpha = HeadAnimHelper.clamp01(1.0f - 5.0f * progress);
        // Before clamping, the top title is above zero only while progress is under 0.2, and the
        // scrolled title only above 0.2, so the two never show together.
        float scrolledTitleAlpha = HeadAnimHelper.clamp01(progress * 1.25f - 0.25f);
        if (headAnimHelper.topContainer != null) {
            // A title with no alpha left is set to GONE rather than kept at alpha 0, so it
            // takes no space in the layout.
            if (titleAlpha > 0.0f) {
                headAnimHelper.topContainer.setVisibility(View.VISIBLE);
                headAnimHelper.setAlphaRecursive(headAnimHelper.topContainer, titleAlpha);
            } else {
                headAnimHelper.topContainer.setVisibility(View.GONE);
            }
        }
        if (scrolledTitleAlpha > 0.0f) {
            LoggerFactory.getTraceLogger().debug("HeadAnimHelper", "显示滑动后的动画");
            headAnimHelper.titlebarPrevious.setVisibility(View.VISIBLE);
            headAnimHelper.setAlphaRecursive(headAnimHelper.titlebarPrevious, scrolledTitleAlpha);
            return;
        }
        headAnimHelper.titlebarPrevious.setVisibility(View.GONE);
    }

    /**
     * Below API 23 or when the new jump is disabled, the app starts with no bundle. Otherwise it
     * starts through the micro application context, which needs mContext to be a FragmentActivity.
     */
    protected void jumpToSaomafu() {
        if (VERSION.SDK_INT < VERSION_CODES.M || SaomafuJumpUtil.isSaomafuJumpDisabled()) {
            LoggerFactory.getTraceLogger().print(TAG, "jumpToSaomafu: old jump");
            LauncherAppUtils.startAppWithBundle("20000056", (Bundle) null);
            return;
        }
        LoggerFactory.getTraceLogger().print(TAG, "jumpToSaomafu: new jump");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000001", "20000992", null, (FragmentActivity) this.mContext);
    }

    /**
     * Opens the app with sourceId and showOthers extras.
     */
    protected void jumpToSaoyisao() {
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", "20000001#topIcon");
        bundle.putString("showOthers", "YES");
        LauncherAppUtils.startAppWithBundle("10000007", bundle);
    }

    /**
     * Dispatches on the view id; a header icon and its title bar twin share a branch and differ
     * only in logging. Each icon branch reports the ad corner click while the corner is still
     * visible, then acknowledges the badge by the same widget id used at setup.
     */
    @Override
    public void onClick(View v) {
        // fromHomeIcon is set for the header scan icon and scan for the header pay code icon; both
        // are passed to click logging.
        boolean fromHomeIcon = false;
        boolean scan = false;
        if (v.getId() == R.id.saoyisao_layout || v.getId() == R.id.titlebar_sao) {
            boolean isTitleBarScan;
            TraceLogger traceLogger = LoggerFactory.getTraceLogger();
            String str = TAG;
            StringBuilder stringBuilder = new StringBuilder("View onClick, v.getId() == R.id.titlebar_sao");
            if (v.getId() == R.id.titlebar_sao) {
                isTitleBarScan = true;
            } else {
                isTitleBarScan = false;
            }
            traceLogger.debug(str, stringBuilder.append(isTitleBarScan).toString());
            jumpToSaoyisao();
            if (v.getId() == R.id.saoyisao_layout) {
                fromHomeIcon = true;
            }
            HomeLogAgentUtil.logTopStageIconClick(fromHomeIcon);
            if (v.getId() == R.id.titlebar_sao) {
                SpmLogUtil.logSaomafuSectionClick();
            } else {
                SpmLogUtil.logHomeEntryClick();
            }
            reportAdCornerConsumed("scanIcon");
            BadgeManager.getInstance(this.mContext).ackClick("scanIcon");
        } else if (v.getId() == R.id.saomafu_layout || v.getId() == R.id.titlebar_fu) {
            jumpToSaomafu();
            if (v.getId() == R.id.saomafu_layout) {
                scan = true;
            }
            HomeLogAgentUtil.logTitlebarIconClick("20000056", scan);
            if (v.getId() == R.id.saomafu_layout) {
                SpmLogUtil.logHomeBannerClick();
            } else {
                SpmLogUtil.logGlideSaomafuClick();
            }
            reportAdCornerConsumed("paycodeIcon");
            BadgeManager.getInstance(this.mContext).ackClick("paycodeIcon");
        } else if (v.getId() == R.id.card_layout) {
            jumpToCardCollection();
            HomeLogAgentUtil.logSeedIconClick("20000021");
            reportAdCornerConsumed("kabaoIcon");
            BadgeManager.getInstance(this.mContext).ackClick("kabaoIcon");
            SpmLogUtil.logCardClick();
        } else if (v.getId() == R.id.collect_layout) {
            LoggerFactory.getTraceLogger().debug(TAG, "点击的是预制的收款");
            reportAdCornerConsumed("collectmoney");
            BadgeManager.getInstance(this.mContext).ackClick("collectmoney");
            jumpByScheme(LOCAL_JUMP_UIL);
            SpmLogUtil.logHomeSectionClick();
        } else if (v.getId() == R.id.titlebar_search) {
            SpmLogUtil.logSmallAppClick();
            // The click is forwarded to the shared title search button, and nothing happens if
            // initTitle found no bar.
            if (this.titleSearchBar != null) {
                this.titleSearchBar.callOnClick();
                HomeLogAgentUtil.logSearchIconClick();
                if (this.currentSpaceSearch != null) {
                    ((AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName())).userFeedback(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode, this.currentSpaceSearch.objectId, "CLICK");
                }
            }
        } else if (v.getId() == R.id.titlebar_plus) {
            // The menu is built on the first click only; if creation returns null, no menu is
            // shown on that or later clicks.
            if (!this.hasLoadTitleMenu) {
                this.popMenu = HomeTitleUtil.createTitleMenu(this.mContext);
                this.hasLoadTitleMenu = true;
            }
            if (this.popMenu != null) {
                // Horizontal offset is half the button width plus 19dp minus the menu's max width.
                // Example: a 40px button, 57px for 19dp and a 300px max width give 20 + 57 - 300 =
                // -223, so a menu of that width ends 19dp right of the button's center.
                this.popMenu.showAsDropDown(this.titleBarAdd, ((this.titleBarAdd.getWidth() / 2) + DensityUtil.dip2px(this.mContext, 19.0f)) - this.popMenu.getMaxWidth(), 0);
            }
            SpmLogUtil.logSaomafuEntryClick();
        }
    }

    /**
     * Clearing the field after unregistering makes a second call a no-op.
     */
    public void onDestroy() {
        LoggerFactory.getTraceLogger().info(TAG, "life cycle onDestroy!");
        if (this.h5AppReceiver != null) {
            LocalBroadcastManager.getInstance(this.mContext).unregisterReceiver(this.h5AppReceiver);
            this.h5AppReceiver = null;
        }
    }

    /**
     * Starts the app refresh on a new thread and schedules the ad load; each is skipped when no
     * user is logged in.
     */
    public void onRefresh() {
        LoggerFactory.getTraceLogger().debug(TAG, "HomeHeadView-onRefresh");
        refreshHomeAppsData();
        refreshAds();
    }

    /**
     * Jumps straight to the scrolled look: the top title goes GONE and the scrolled title is shown
     * fully opaque. It does nothing if either view is missing, and it needs headAnimHelper to have
     * been created.
     */
    public void setSelectListener() {
        HeadAnimHelper headAnimHelper = this.headAnimHelper;
        if (headAnimHelper.titlebarPrevious != null && headAnimHelper.topContainer != null) {
            headAnimHelper.topContainer.setVisibility(View.GONE);
            headAnimHelper.titlebarPrevious.setVisibility(View.VISIBLE);
            headAnimHelper.setAlphaRecursive(headAnimHelper.titlebarPrevious, 1.0f);
        }
    }

    @Override
    public void update(Observable obj, Object arg) {
        if (arg != null && (arg instanceof MemoryAppsChangeNotify)) {
            String parentStageCode = ((MemoryAppsChangeNotify) arg).getParentStageCode();
            LoggerFactory.getTraceLogger().debug(TAG, "MemoryAppsChangeNotify: parentStageCode =" + parentStageCode);
            if (parentStageCode.equals("marketStage") && this.homeGridRecylerAdapter != null) {
                refreshAppListData(false);
            }
        }
    }
}
