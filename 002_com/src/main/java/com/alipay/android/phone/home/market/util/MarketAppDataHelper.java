/*
 * Turns the app manager's stages, the recent-apps list and cached or fetched ad spaces into two
 * display lists: viewItems for the market grid and editItems for the home-apps editor. The
 * constructor looks up the services and calls loadStages. loadStages takes the first stage as the
 * home group, indexes every app by id, builds the recent and recommend lists, calls buildItems and
 * then asks for fresh recommend ad data. Ad results arrive through spaceInfoCallback, and the
 * static helpers hand them to the main thread. homeApps and homeAppIds are shared with the drag
 * callback and the save runnables, which reorder, rewrite or persist them.
 */
package com.alipay.android.phone.home.market.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.app.RecentMoreApp;
import com.alipay.android.phone.home.market.adapters.ViewItems;
import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.itemdata.AppItemInfo;
import com.alipay.android.phone.home.market.itemdata.DivisionItemInfo;
import com.alipay.android.phone.home.market.itemdata.EmptyItemInfo;
import com.alipay.android.phone.home.market.itemdata.HeaderItemInfo;
import com.alipay.android.phone.home.market.itemdata.RecommendItemInfo;
import com.alipay.android.phone.home.market.itemdata.SegmentItemInfo;
import com.alipay.android.phone.home.market.itemdata.TitleItemInfo;
import com.alipay.android.phone.home.market.recommend.RecommendHelp;
import com.alipay.android.phone.home.market.recommend.RecommendInfo;
import com.alipay.android.phone.home.market.recyclerviews.HomeAppsRecyclerView;
import com.alipay.android.phone.home.market.recyclerviews.MarketAppsRecyclerView;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.LbsHelper;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.segement.AUSegment;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * App数据加载帮助类,管理服务数据和显示数据之间的关系
 */
public class MarketAppDataHelper {
    public static final String mainStageCode = AlipayHomeConstants.marketStageKey;
    public static final String recommendStageCode = AlipayHomeConstants.homeStageKey;
    public static final String hiddenStageCode = AlipayHomeConstants.recommendKey;
    public static final String recentStageCode = AlipayHomeConstants.recentUseKey;//最近使用apps
    public static final String extraStageCode = AlipayHomeConstants.fappIdKey;
    /**
     * 分组栏在列表中的位置index
     */
    int recommendStartIndex = 0;
    /**
     * 已添加home的app列表
     */
    public List<App> homeApps = new ArrayList<>();
    /**
     * Holds the ids of homeApps in the same order; removeApp and the drag callback change both
     * lists together so the indexes stay aligned.
     */
    public List<String> homeAppIds = new ArrayList<>();
    /**
     * appId为key的app字典
     */
    Map<String, App> appsById = new HashMap<>();
    /**
     * 运营位接口获得推荐数据
     */
    List<RecommendInfo> recommendInfos = new ArrayList<>();
    /**
     * The recommend row from the last buildItems in normal mode; updateRecommendList uses its
     * index to refresh only that row.
     */
    RecommendItemInfo recommendItem;
    /**
     * 最近使用列表
     */
    List<App> recentApps;
    /**
     * 市场列表的显示数据
     */
    public ViewItems viewItems = new ViewItems();
    /**
     * 首页应用列表的显示数据
     */
    public ViewItems editItems = new ViewItems();
    /**
     * 各stage的上报参数
     */
    public Map<String, String> stageAppIds = new HashMap<>();
    public Set<String> boundSourceIds = new HashSet<>();
    public AUSegment segmentHolder;

    public ViewItemState itemState = ViewItemState.NORMAL;

    Context context;
    public ThreadPoolExecutor executor;
    AppManageService appManageService;

    private TaskScheduleService taskScheduleService;
    private AdvertisementService advertisementService;
    public MarketAppsRecyclerView marketAppsView;
    private HomeAppsRecyclerView homeAppsView;
    private AUSegment segmentView;
    /**
     * Row count of the last visible stage, set as a side effect of addAppItems and read by
     * getRemainingHeight.
     */
    private int rowCount;
    private int remainingHeight;     //剩余可用的高度
    /**
     * 各stage下的app列表
     */
    private Map<String, List<App>> stageApps = new HashMap<>();
    private List<Stage> stages;
    public Stage currentStage;
    /**
     * Overwritten by every getCacheSpaceInfo call, so it holds whichever space code was looked up
     * last.
     */
    SpaceInfo cachedSpaceInfo;
    private List<AppTypeSegment> appTypeSegments;
    private List<String> lastHomeAppIds = new ArrayList<>();
    /**
     * 最后一个可见分组的code，该分组之后追加空白项
     */
    private String lastStageCode = "";

    /**
     * Ad results are posted here so that list and adapter changes run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Recommend objectId mapped to its exposed position; cleared on each buildItems and read by
     * reportExposure.
     */
    public Map<String, Integer> exposurePositions = new HashMap<>();
    /**
     * One-shot flag that reportExposure consumes after logging a promo click.
     */
    public boolean needsExposureReport = false;

    /**
     * Passed to every batchGetSpaceInfoByCode request made by requestSpaceInfos.
     */
    AdvertisementService.IAdGetSpaceInfoCallBack spaceInfoCallback = new SpaceInfoCallback(this);

    /**
     * marketAppsView must already be set, because loadStages runs at the end of construction and
     * may hand an icon ad to its adapter.
     */
    public MarketAppDataHelper(Context context, MarketAppsRecyclerView marketAppsView,
            HomeAppsRecyclerView homeAppsView, AUSegment segmentView, ViewItemState itemState) {
        this.context = context;
        this.marketAppsView = marketAppsView;
        this.homeAppsView = homeAppsView;
        this.segmentView = segmentView;
        //服务
        appManageService = (AppManageService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(AppManageService.class.getName());
        taskScheduleService = (TaskScheduleService) AlipayApplication
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        advertisementService = (AdvertisementService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(AdvertisementService.class.getName());
        loadStages(context, itemState);
    }

    /**
     * 获得缓存的广告位信息
     */
    private SpaceInfo getCacheSpaceInfo(String spaceCode) {
        cachedSpaceInfo = advertisementService.getCacheSpaceInfoBySpaceCode(spaceCode);
        return cachedSpaceInfo;
    }

    /**
     * The app-icon ad object that is fed into the recommend list; loadStages keeps it only when
     * its widgetId is a known app.
     */
    SpaceObjectInfo currentSpaceObject;
    /**
     * 最近使用超过8个时，只取前7个并追加一个“更多”图标
     */
    private List<App> buildRecentApps(Context context) {
        // Example: 10 recent apps become the first 7 non-null apps plus the "more" icon, 8 entries
        // in all; 8 or fewer are returned unchanged, and null from the service stays null.
        List<App> recentUsing = appManageService.getRecentApps(false);
        //计算最近使用的个数是否大于最大且作为取值的结束条件
        if (recentUsing != null && recentUsing.size() > 8) {
            List<App> limitedApps = new ArrayList<>();
            int i = 0;
            for (App app : recentUsing) {
                if (i >= 7) {
                    break;
                } else if (app != null) {
                    limitedApps.add(app);
                    i++;
                }
            }
            // The map entry is the same list the "more" icon is appended to on the next line.
            stageApps.put(recentStageCode, limitedApps);
            //添加一个添加最近使用的快捷图标
            limitedApps.add(RecentMoreApp.getInstance(context));
            recentUsing = limitedApps;
        }
        return recentUsing;
    }

    /**
     * 获取appId集合
     */
    private static Set<String> getAppIds(List<App> apps) {
        Set<String> appIds = new HashSet<>();
        for (App app : apps) {
            appIds.add(app.getAppId());
        }
        return appIds;
    }

    /**
     * Only posts to the main thread; the runnable applies the result there.
     */
    static void applyRecommendSpaceInfo(MarketAppDataHelper helper, SpaceInfo spaceInfo) {
        helper.mainHandler.post(new ApplySpaceInfoRunnable(helper, spaceInfo));
    }

    /**
     * The object is stored right away on the calling thread, and the UI work is deferred to the
     * main thread.
     */
    static void applyAppIconSpace(MarketAppDataHelper helper, SpaceObjectInfo spaceObjectInfo) {
        helper.currentSpaceObject = spaceObjectInfo;
        helper.mainHandler.post(new ApplySpaceObjectRunnable(helper, spaceObjectInfo));
    }

    /**
     * 更新推荐数据，非编辑状态下推荐位出现或消失时重建列表
     */
    static void updateRecommendList(MarketAppDataHelper helper, List<RecommendInfo> infos) {
        // While editing, the new list is only stored and the screen is not touched; it is shown on
        // the next buildItems in normal mode.
        if (helper.itemState != ViewItemState.NORMAL) {
            helper.recommendInfos = infos;
        } else if (helper.recommendInfos != null && !helper.recommendInfos.isEmpty()) {
            if (infos != null && !infos.isEmpty()) {
                helper.recommendInfos = infos;
                if (helper.recommendItem != null) {
                    helper.recommendItem.items = helper.recommendInfos;
                    helper.marketAppsView.getMarketAppsAdapter().notifyItemChanged(helper.recommendItem.index);
                }
            } else {
                // The recommend row disappears, so the whole list and the segment positions must
                // be rebuilt rather than a single row being updated.
                helper.recommendInfos.clear();
                helper.buildItems(helper.context, helper.itemState);
                helper.refreshSegment();
                helper.marketAppsView.setItemInfos(helper.viewItems);
            }
        } else if (infos != null && !infos.isEmpty()) {
            helper.recommendInfos = infos;
            helper.buildItems(helper.context, helper.itemState);
            helper.refreshSegment();
            helper.marketAppsView.setItemInfos(helper.viewItems);
        }
    }

    /**
     * Rebuilds the per-stage exposure strings from stageApps, which buildItems and buildRecentApps
     * fill.
     */
    private void fillSpmParams() {
        if (stageApps == null || stageApps.isEmpty()) {
            return;
        }
        if (stageAppIds == null) {
            stageAppIds = new HashMap<>();
        }
        stageAppIds.clear();
        for (String stageCode : stageApps.keySet()) {
            stageAppIds.put(stageCode,
                    SpmLogUtil.buildExposureString(stageApps.get(stageCode), -1));
        }
    }

    /**
     * Appends an optional title, one cell per app, blank cells up to a full row of 4 and, for the
     * last visible stage, a trailing empty item, then returns the next free index. An empty or
     * null list for any stage other than the recommend stage adds nothing and returns index
     * unchanged.
     */
    public final int addAppItems(ViewItems items, List<App> apps, String stageCode, String stageName,
            int index, boolean needTitle, int groupIndex, ViewItemState editing) {
        int itemCount = 0;
        if (apps == null || apps.size() == 0) {//apps列表为空且非推荐位时需要跳过
            if (!TextUtils.equals(stageCode, recommendStageCode)) {
                return index;
            }
        }
        if (needTitle) {
            items.add(new TitleItemInfo(this, index, stageName, stageCode, groupIndex));
            index++;
        }
        int startGroupIndex = index;
        for (App app : apps) {
            String widgetId = app.getAppId();
            String widgetName = app.getName(mainStageCode);
            String widgetDesc = app.getDesc(mainStageCode);
            items.add(new AppItemInfo(this, index, stageCode, stageName, app, widgetId, widgetName,
                    widgetDesc, startGroupIndex, groupIndex));
            itemCount = itemCount + (int) (1f);
            index++;
        }
        int inCompleteLine = 0;
        if (TextUtils.equals(stageCode, recommendStageCode)) {//推荐位，不管有没有apps总要占4格
            // Example: 5 apps give 5 % 4 = 1, so 3 blanks; 8 apps give no blanks in a normal stage
            // but 4 in the recommend stage, which always gains at least one blank cell.
            inCompleteLine = itemCount % 4 == 0 ? 4 : 4 - itemCount % 4;
        } else {
            inCompleteLine = itemCount % 4 == 0 ? 0 : 4 - itemCount % 4;
        }
        if (inCompleteLine > 0) {
            for (int j = 0; j < inCompleteLine; j++) {
                items.add(new AppItemInfo(this, index, stageCode, stageName, null, null, null, null,
                        startGroupIndex, groupIndex));
                index++;
            }
        }
        // rowCount rounds up: 5 apps give 2 rows.
        if (TextUtils.equals(stageCode, lastStageCode)) {
            rowCount = apps.size() / 4;
            if (apps.size() % 4 != 0) {
                rowCount = rowCount + 1;
            }
            items.add(new EmptyItemInfo(index, editing));
            index++;
        }
        return index;
    }

    /**
     * 更新segment
     */
    public final void refreshSegment() {
        // Uses the appTypeSegments list created by the last buildItems.
        AppTypeSegmentUtil.initSegment(marketAppsView, segmentView, appTypeSegments, true);
    }

    /**
     * 加载分组，构造数据
     */
    public final void loadStages(Context context, ViewItemState itemState) {
        if (appManageService != null) {
            //获取完整启用分组
            stages = appManageService.getStages(mainStageCode);
            if (stages != null && !stages.isEmpty()) {
                //获得主显示区域的stage
                currentStage = stages.get(0);
                //获得主显示区域的apps
                homeApps = currentStage.getApps();
                //控制最终显示个数
                if (homeApps.size() > 11) {
                    // Only the first 11 home apps are shown and tracked in homeAppIds.
                    homeApps = homeApps.subList(0, 11);
                }
                homeAppIds = new ArrayList<>();
                for (App homeApp : homeApps) {
                    homeAppIds.add(homeApp.getAppId());
                }
                appsById = new HashMap<>();
                //收集所有app，并记录最后一个可见分组
                for (Stage stage : stages) {
                    if (stage == null || stage.getApps() == null || stage.getApps().isEmpty()) {
                        continue;
                    }
                    for (App app : (List<App>) stage.getApps()) {
                        // An app present in several stages keeps the entry from the later stage.
                        appsById.put(app.getAppId(), app);
                    }
                    if (!stage.isNeedHide()) {//筛选NeedHide标签
                        lastStageCode = stage.getStageCode();
                    }
                }
                stageAppIds = new HashMap<>();
                SpaceInfo spaceInfo = getCacheSpaceInfo(AdSpaceCodeEnum.APPICON.spaceCode);
                int spaceObjectIndex = 0;
                SpaceObjectInfo objectInfo;
                if (spaceInfo != null && spaceInfo.spaceObjectList != null
                        && !spaceInfo.spaceObjectList.isEmpty()) {
                    // Only the first object of the icon space is considered.
                    objectInfo = spaceInfo.spaceObjectList.get(spaceObjectIndex);
                    if (appsById.containsKey(objectInfo.widgetId)) {
                        this.marketAppsView.getMarketAppsAdapter().setAppIconAdObject(objectInfo, false);
                    } else {
                        objectInfo = null;
                    }
                } else {
                    objectInfo = null;
                }
                currentSpaceObject = objectInfo;
                //获得最近使用的应用列表
                recentApps = buildRecentApps(context);
                //获得运营位中的广告位置信息
                SpaceInfo recommendInfo = getCacheSpaceInfo(AdSpaceCodeEnum.APPCENTER_RECOMMEN.spaceCode);
                //获得推荐位列表
                recommendInfos = RecommendHelp.buildRecommendList(recommendInfo, currentSpaceObject,
                        recentApps, appsById, homeAppIds);
                //构造向界面显示的List
                buildItems(context, itemState);
                // Asks for fresh recommend data; the cached data above is shown until the callback
                // delivers it.
                requestSpaceInfos(false);
            }
        }
    }

    /**
     * Removes the first home app with a matching id and rebuilds only editItems; viewItems is left
     * as it is until the next buildItems.
     */
    public final void removeApp(AppItemInfo appItemInfo) {
        //将app从home中删除
        for (App app : homeApps) {
            if (TextUtils.equals(app.getAppId(), appItemInfo.appId)) {
                homeApps.remove(app);
                homeAppIds.remove(appItemInfo.appId);
                break;
            }
        }
        editItems = new ViewItems();
        int itemIndex = 0;
        int uiEditing = -1;
        //新的items要加上title 和 空白
        addAppItems(editItems, homeApps, currentStage.getStageCode(), currentStage.getStageName(),
                itemIndex, true, uiEditing, ViewItemState.EDIT);
        refreshItems();
    }

    /**
     * 请求广告位信息
     */
    public final void requestSpaceInfos(final boolean icons) {
        // A request covers a single space: the icon space when icons is true, otherwise the
        // recommend space.
        final List<String> spaceCodes = new ArrayList<>();
        if (icons) {
            spaceCodes.add(AdSpaceCodeEnum.APPICON.spaceCode);
        } else {
            spaceCodes.add(AdSpaceCodeEnum.APPCENTER_RECOMMEN.spaceCode);
        }
        String language = LocaleHelper.getInstance().getAlipayLocaleDes();
        LoggerFactory.getTraceLogger().info("MarketAppDataHelper",
                "当前语言=" + language);
        Map<String, String> requestContext = new HashMap<String, String>();
        requestContext.put("lang", language);
        // The request context carries the "lang" locale plus whatever location data LbsHelper
        // appends.
        Map<String, String> requestContext2 = LbsHelper.appendLocationInfo(requestContext);//lbs定位信息
        advertisementService.batchGetSpaceInfoByCode(spaceCodes, requestContext2, false,
                spaceInfoCallback);
    }

    /**
     * 重新计算剩余高度
     */
    public final int getRemainingHeight() {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int bottomH = 35;
        int bottomPx = DensityUtil.dip2px(context, bottomH);
        int topH = 48;
        int topPx = DensityUtil.dip2px(context, topH);
        int rowItemsH = 70;
        int rowItemsPx = DensityUtil.dip2px(context, rowItemsH);
        int left[] = new int[2];
        segmentView.getLocationOnScreen(left);
        // Example at density 3 with a 1920px screen, the segment at y=600 and rowCount 2: 1920 -
        // 600 - 144 - 105 - 420 = 651px; a negative result is returned as 0.
        remainingHeight = screenHeight - left[1] - topPx - bottomPx - rowCount * rowItemsPx;
        return remainingHeight < 0 ? 0 : remainingHeight;
    }

    /**
     * Needs loadStages to have set stages and currentStage. Rebuilds both lists from scratch, so
     * the indexes stored in items are positions in the new lists.
     */
    public final void buildItems(Context context, ViewItemState itemState) {
        exposurePositions.clear();
        // Snapshot of home ids that isAppListChanged compares against later.
        lastHomeAppIds = new ArrayList<>();
        for (App homeApp : homeApps) {
            lastHomeAppIds.add(homeApp.getAppId());
        }
        int itemIndex = 0;
        int uiEditing = -1;
        editItems = new ViewItems();
        addAppItems(editItems, homeApps, currentStage.getStageCode(), currentStage.getStageName(),
                itemIndex, true, uiEditing, itemState);
        viewItems = new ViewItems();
        // The header item exists only in normal mode, so in edit mode the recent section starts at
        // index 0.
        if (itemState == ViewItemState.NORMAL) {
            HeaderItemInfo itemInfo = new HeaderItemInfo(this, homeApps);
            viewItems.add(itemInfo);
            itemIndex = itemIndex + 1;
        }
        itemIndex = addAppItems(viewItems, recentApps, recentStageCode,
                context.getResources().getString(R.string.recent), itemIndex, true, uiEditing,
                itemState);
        if (itemState == ViewItemState.NORMAL
                && recommendInfos != null && !recommendInfos.isEmpty()) {
            recommendItem = new RecommendItemInfo(this, itemIndex, recommendInfos);
            viewItems.add(recommendItem);
            itemIndex = itemIndex + 1;
        }
        // In normal mode the header alone gives index 1, so a divider is added only when recent
        // apps or the recommend row follow it.
        if (itemIndex > 1) {//前面已有内容时增加分割线
            viewItems.add(new DivisionItemInfo(this, itemIndex, this.itemState));
            itemIndex = itemIndex + 1;
        }
        recommendStartIndex = itemIndex;//分组栏所在位置
        appTypeSegments = new ArrayList<>();
        // The segment item receives the list by reference; the loop below fills it with one entry
        // per visible stage that has apps.
        viewItems.add(new SegmentItemInfo(this, itemIndex, appTypeSegments));
        int titleCount = 0;
        int groupIndex = 0;
        itemIndex = itemIndex + 1;
        for (Stage currentStage : stages) {
            // Example: with 3 recent apps in normal mode the header is at 0, the recent title at
            // 1, apps at 2 to 4, a blank at 5, recommend at 6, the divider at 7 and the segment at
            // 8, so stages start at 9.
            if (TextUtils.equals(currentStage.getStageCode(), recommendStageCode) || TextUtils
                    .equals(currentStage.getStageCode(), hiddenStageCode)
                    || currentStage.isNeedHide()) {//跳过推荐、隐藏分组
                continue;
            }
            // The first visible stage gets no title row; later ones do.
            boolean needTitle = titleCount != 0;
            if (currentStage.getApps() != null && !currentStage.getApps().isEmpty()) {
                //与segmentView传递数据
                AppTypeSegment appTypeSegment = new AppTypeSegment();
                appTypeSegment.typeCode = currentStage.getStageCode();
                appTypeSegment.typeName = currentStage.getStageName();
                // sortOrder is the index where the stage's items start, which is its title when it
                // has one.
                appTypeSegment.sortOrder = itemIndex;
                appTypeSegment.appTypes = getAppIds(currentStage.getApps());
                appTypeSegments.add(appTypeSegment);
                itemIndex = addAppItems(viewItems, currentStage.getApps(), currentStage.getStageCode(),
                        currentStage.getStageName(), itemIndex, needTitle, groupIndex, itemState);
                titleCount++;
                stageApps.put(currentStage.getStageCode(), currentStage.getApps());
                groupIndex++;
            }
        }
        // Runs after the loop so the exposure strings match the stages just laid out.
        fillSpmParams();
    }

    /**
     * Pushes the current editItems to the home-apps view; call it after editItems is rebuilt.
     */
    public final void refreshItems() {
        homeAppsView.setItemInfos(editItems);
    }

    /**
     * 通知数据变更
     */
    public final void notifyDataChanged(){
        // Does nothing while no observer is attached to viewItems.
        if (viewItems.observer != null){
            viewItems.observer.notifyChanged();
        }
    }

    /**
     * Order matters: [a,b] against [b,a] counts as changed, because the drag callback reorders
     * homeAppIds in place.
     */
    public final boolean isAppListChanged() {
        if (lastHomeAppIds.size() != homeAppIds.size()) {
            return true;
        }
        for (int i = 0, len = homeAppIds.size(); i < len; i++) {
            if (!TextUtils.equals(lastHomeAppIds.get(i), homeAppIds.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs each recommend item whose objectId has a recorded exposure position, with that
     * position.
     */
    public final void reportExposure() {
        if (!exposurePositions.isEmpty() && recommendInfos != null && !recommendInfos.isEmpty()) {
            for (RecommendInfo ri : recommendInfos) {
                if (exposurePositions.containsKey(ri.objectId)) {
                    SpmLogUtil.exposeRecommendItem(exposurePositions.get(ri.objectId).intValue(), ri.objectId, ri.subAppId, ri.widgetId);
                }
            }
        }
        // The flag is cleared before logging, so each set of the flag produces one click log.
        if (this.needsExposureReport) {
            this.needsExposureReport = false;
            SpmLogUtil.logPromoClick();
        }
    }
}
