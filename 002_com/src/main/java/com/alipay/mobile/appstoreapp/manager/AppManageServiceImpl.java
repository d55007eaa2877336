package com.alipay.mobile.appstoreapp.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.appstoreapp.util.RecentSmallProModel;
import com.alipay.mobile.appstoreapp.util.SpCacheUtil;
import com.alipay.mobile.appstoreapp.util.SyncDataHelper;
import com.alipay.mobile.appstoreapp.util.UserHistoryAppsUtil;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.DescriptionManager;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.app.IApplicationInstaller;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.AppFactory;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.app.ExtAppStatus;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.apps.OpenplatformConvertor;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.openplatform.modle.IntelligentInMode;
import com.alipay.mobile.framework.service.ext.openplatform.modle.LanguageAppModle;
import com.alipay.mobile.framework.service.ext.openplatform.modle.RpcAppModle;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AllAppInfoDao;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformConfig;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformDaoHelper;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.framework.service.ext.openplatform.ui.AddToHomeComponent;
import com.alipay.mobile.framework.service.ext.openplatform.ui.AddToHomePermissionUtil;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobileappconfig.biz.rpc.facade.app.AppInfoServiceFacade;
import com.alipay.mobileappconfig.biz.rpc.model.app.UserRankReportReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.UserRankReportRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfoReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfoRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.BaseInfoReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceResp;
import com.alipay.mobileappconfig.core.model.hybirdPB.PackInfoReq;
import com.alipay.mobileappconfig.core.model.stage.UserStageRank;
import com.alipay.mobileappconfig.core.model.v96.PBAppVersion;
import com.alipay.mobileappconfig.core.model.v96.PBChildStageInfo;
import com.alipay.mobileappconfig.core.model.v96.PBParentStageInfo;
import com.alipay.mobileappconfig.core.model.v96.PBStageCode;
import com.alipay.mobileappconfig.core.model.v96.PBStageInfoRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app center's service: keeps the apps by id (from the app table, loaded once), the user's
 * recent list and small-program records, reads the stages from the stage tables (preinstalled
 * stages when the user has none), refreshes them from the server in the background and tells its
 * observers what changed. A server call that fails leaves the local data as it was.
 */
public class AppManageServiceImpl extends AppManageService {
    static final String TAG = "AppManageServiceImpl";

    /** The most ids the recent list keeps, as MergeRecentListUtil keeps. */
    private static final int MAX_RECENT_SIZE = 100;

    /** Delay of a stage refresh that the caller asks to postpone. */
    private static final long STAGE_REFRESH_DELAY = 3000L;

    /** Local broadcast sent after apps were refreshed from the server; extra "appIds". */
    public static final String ACTION_APPS_DATA_CHANGED = "com.alipay.mobile.appstoreapp.APPS_DATA_CHANGED";

    /** The apps held in memory, by app id. */
    final Map<String, App> apps = new ConcurrentHashMap<String, App>();

    /** Lock that makes installs run one at a time (see AppInstallTask). */
    final Object isInstalling = new Object();

    /** The id of the app being installed, "" when none. */
    volatile String isInstallingApp = "";

    final Handler mHandler = new Handler(Looper.getMainLooper());

    /** appId -> LanguageAppModle, the local language data of the adapter. */
    volatile Map languageMap = new ConcurrentHashMap();

    /** The user's recently used app ids, the latest first; never null. */
    volatile List recentList = new ArrayList();

    /** Debug-mode small programs by app id. */
    final Map debugModeApps = new ConcurrentHashMap();

    /** Small programs shown in the recent list, by item id. */
    volatile Map smallModelMap = new ConcurrentHashMap();

    /** Asks the server for the pre-release stages. */
    volatile boolean is_pre_stage = false;

    /** When the user last changed the order of the home stage. */
    volatile long lastModifyStageTime = 0;

    /** Apps of a stage that were missing here and have been asked of the server once. */
    private final Set<String> fetchedMissingApps = Collections.synchronizedSet(new HashSet<String>());

    private final List<Observer> observers = new CopyOnWriteArrayList<Observer>();
    private final List<Observer> homeObservers = new CopyOnWriteArrayList<Observer>();

    private volatile boolean configLoaded = false;
    private volatile boolean fetchingHomeUrgentApps = false;
    private volatile String loadedUserId;
    private OpenplatformAdapterService adapterService;
    private ThreadPoolExecutor executor;
    private Timer timer;

    @Override
    protected void onCreate(Bundle params) {
        LoggerFactory.getTraceLogger().info(TAG, "onCreate");
    }

    @Override
    protected void onDestroy(Bundle params) {
        observers.clear();
        homeObservers.clear();
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    // ---------------------------------------------------------------- helpers the tasks use

    OpenplatformAdapterService getOpenplatformAdapterService() {
        if (adapterService == null) {
            adapterService = (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
        }
        return adapterService;
    }

    /** The logged-in user's id, else the default user of the preinstalled data. */
    String getUserId() {
        try {
            AuthService authService = AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(AuthService.class.getName());
            if (authService != null) {
                UserInfo userInfo = authService.getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                    return userInfo.getUserId();
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getUserId error: " + e.toString());
        }
        return AllAppInfoDao.DEFAULT_USER;
    }

    private ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            TaskScheduleService taskScheduleService = AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        }
        return executor;
    }

    private void execute(Runnable task) {
        try {
            getExecutor().execute(task);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "execute error: " + e.toString());
        }
    }

    /** Runs the task on the service's timer, making a new timer when a failed task ended it. */
    private synchronized void schedule(TimerTask task, long delay) {
        try {
            if (timer == null) {
                timer = new Timer(TAG, true);
            }
            try {
                timer.schedule(task, delay);
            } catch (IllegalStateException e) {
                timer = new Timer(TAG, true);
                timer.schedule(task, delay);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "schedule error: " + e.toString());
        }
    }

    private String getLanguage() {
        try {
            return LocaleHelper.getInstance().getAlipayLocaleDes();
        } catch (Exception e) {
            return null;
        }
    }

    /** The recent list stored for the user; never null. */
    List getRecentList() {
        List list = null;
        try {
            list = OpenplatformDaoHelper.getRecentList(getUserId());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getRecentList error: " + e.toString());
        }
        return list == null ? new ArrayList() : new ArrayList(list);
    }

    /** Tells every observer (home ones too) of the change. */
    void notifyToObserver(Observable observable, Object data) {
        for (Observer observer : observers) {
            try {
                observer.update(observable, data);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "notifyToObserver error: " + e.toString());
            }
        }
        for (Observer observer : homeObservers) {
            try {
                observer.update(observable, data);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "notifyToObserver error: " + e.toString());
            }
        }
    }

    /** Tells the listeners of the app center that these apps were refreshed. */
    void broadcastAppsDataChanged(List appIds) {
        try {
            Intent intent = new Intent(ACTION_APPS_DATA_CHANGED);
            ArrayList<String> ids = new ArrayList<String>();
            if (appIds != null) {
                for (Object appId : appIds) {
                    ids.add(String.valueOf(appId));
                }
            }
            intent.putStringArrayListExtra("appIds", ids);
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext()
                    .getApplicationContext()).sendBroadcast(intent);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "broadcastAppsDataChanged error: " + e.toString());
        }
    }

    /**
     * Puts an installed H5, HCF or tiny app into the framework under its id, built by the engine
     * of its type, and tells the callback.
     */
    void registerAppToEngine(App app, IApplicationInstaller.IApplicationInstallCallback callback) {
        boolean success = false;
        String appId = app.getAppId();
        try {
            AppInstallerTypeEnum type = app.getInstallerType();
            if (!TextUtils.isEmpty(appId) && type != null) {
                ApplicationDescription description = new ApplicationDescription();
                description.setName(appId);
                description.setAppId(appId).setEngineType(type.name());
                BaseMetaInfo metaInfo = new BaseMetaInfo();
                metaInfo.addApplication(description);
                DescriptionManager.getInstance().registerMetaInfo(TAG, metaInfo, null);
                success = true;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "registerAppToEngine error: " + e.toString());
        }
        if (callback != null) {
            callback.onInstallFinish(appId, success);
        }
    }

    /** The app versions of the packages held, sent with a stage query. */
    List generateH5VersionList() {
        List versions = new ArrayList();
        for (App app : apps.values()) {
            AppInstallerTypeEnum type = app.getInstallerType();
            if ((type == AppInstallerTypeEnum.H5App || type == AppInstallerTypeEnum.HCFApp
                    || type == AppInstallerTypeEnum.tinyApp) && !TextUtils.isEmpty(app.getAppVersion())) {
                PBAppVersion appVersion = new PBAppVersion();
                appVersion.appId = app.getAppId();
                appVersion.version = app.getAppVersion();
                versions.add(appVersion);
            }
        }
        return versions;
    }

    /** Keeps the apps and stages of a stage response in the tables and in memory. */
    void syncResToDBAndMemory(PBStageInfoRes res) {
        if (res == null) {
            return;
        }
        String userId = getUserId();
        String language = getLanguage();
        List appEntities = OpenplatformConvertor.toPbAppEntityList(res.appBaseInfos, language);
        if (appEntities != null) {
            OpenplatformDaoHelper.saveOrUpdateAppEntitys(appEntities);
            for (Object entity : appEntities) {
                putAppEntity((AppEntity) entity);
            }
        }
        if (res.parentStages != null) {
            for (Object item : res.parentStages) {
                PBParentStageInfo parentStage = (PBParentStageInfo) item;
                if (parentStage == null || TextUtils.isEmpty(parentStage.stageCode)) {
                    continue;
                }
                List appStageInfos = OpenplatformConvertor.toAppStageInfoList(parentStage.appShowInfos, language);
                OpenplatformDaoHelper.saveAppStageInfo(userId, parentStage.stageCode, parentStage.stageCode, appStageInfos);
                if (parentStage.childStages != null) {
                    for (Object child : parentStage.childStages) {
                        StageViewEntity entity = OpenplatformConvertor.toStageViewEntity(userId, parentStage.stageCode,
                                language, (PBChildStageInfo) child);
                        OpenplatformDaoHelper.saveStageViews(entity);
                    }
                }
            }
        }
    }

    /** The parent stages among these whose stages are due for a refresh. */
    List getNeedRefreshParentStages(String[] parentStageCodes) {
        List result = new ArrayList();
        if (parentStageCodes == null) {
            return result;
        }
        String userId = getUserId();
        long now = System.currentTimeMillis();
        for (String parentStageCode : parentStageCodes) {
            if (TextUtils.isEmpty(parentStageCode)) {
                continue;
            }
            List<StageViewEntity> views = OpenplatformDaoHelper.getStageViewsByParStageCode(userId, parentStageCode);
            boolean needRefresh = views == null || views.isEmpty();
            if (!needRefresh) {
                for (StageViewEntity view : views) {
                    if (now - view.getLastRefreshTime() >= view.getRefreshInterval() * 1000L) {
                        needRefresh = true;
                        break;
                    }
                }
            }
            if (needRefresh && !result.contains(parentStageCode)) {
                result.add(parentStageCode);
            }
        }
        return result;
    }

    /**
     * Queries these parent stages from the server on the timer; notify tells the observers of each
     * one afterwards, delay postpones the query.
     */
    void getStagesFromRemote(List parentStageCodes, boolean notify, boolean delay) {
        if (parentStageCodes == null || parentStageCodes.isEmpty()) {
            return;
        }
        List codes = new ArrayList(parentStageCodes);
        schedule(new StageRefreshTimerTask(this, codes, notify ? codes : new ArrayList()),
                delay ? STAGE_REFRESH_DELAY : 0L);
    }

    /** The server limited the query: these stages count as refreshed now. */
    void updateRefreshTimeForLimit(List parentStageCodes) {
        if (parentStageCodes == null) {
            return;
        }
        String userId = getUserId();
        long now = System.currentTimeMillis();
        for (Object code : parentStageCodes) {
            List<StageViewEntity> views = OpenplatformDaoHelper.getStageViewsByParStageCode(userId, (String) code);
            if (views == null) {
                continue;
            }
            for (StageViewEntity view : views) {
                view.setLastRefreshTime(now);
                OpenplatformDaoHelper.updateStageViewEntity(view);
            }
        }
    }

    /** Fetches these apps from the server and keeps what comes back. */
    void getAppsFromServer(List appIds) {
        if (appIds == null || appIds.isEmpty()) {
            return;
        }
        RpcAppsModle rpcAppsModle = RpcPbUtil.queryAppBaseInfos(is_pre_stage, appIds);
        if (!rpcAppsModle.isSuccess()) {
            LoggerFactory.getTraceLogger().debug(TAG, "getAppsFromServer fail: " + rpcAppsModle.getErrorCode());
            return;
        }
        try {
            List appEntities = OpenplatformConvertor.toPbAppEntityList(rpcAppsModle.apps, getLanguage());
            if (appEntities != null) {
                OpenplatformDaoHelper.saveOrUpdateAppEntitys(appEntities);
                for (Object entity : appEntities) {
                    putAppEntity((AppEntity) entity);
                }
                broadcastAppsDataChanged(appIds);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getAppsFromServer error: " + e.toString());
        }
    }

    /** Upgrades each app of the map that has a newer package. */
    void autoUpdate(Map appMap) {
        for (Object value : appMap.values()) {
            App app = (App) value;
            try {
                if (app.isInstalled() && app.isNeedUpgrade()) {
                    app.autoUpgradeApp();
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "autoUpdate error: " + e.toString());
            }
        }
    }

    /** Reports the user's order of the home stage to the server. */
    void reportUserRank(boolean needReport) {
        if (!needReport) {
            return;
        }
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter == null) {
            return;
        }
        String userId = getUserId();
        String homeStage = adapter.getAppHomeSubStage();
        try {
            StageViewEntity view = OpenplatformDaoHelper.getStageViewEntity(userId, homeStage);
            UserStageRank rank = new UserStageRank();
            rank.stageCode = homeStage;
            rank.appIdList = OpenplatformDaoHelper.getAppListBySecStage(userId, homeStage);
            rank.dataVersion = view == null ? null : view.getDataVersion();
            UserRankReportReq req = new UserRankReportReq();
            req.platform = "ANDROID";
            req.userStageRankList = new ArrayList<UserStageRank>();
            req.userStageRankList.add(rank);
            AppInfoServiceFacade facade = (AppInfoServiceFacade) MicroServiceUtil.getBgRpcProxy(AppInfoServiceFacade.class);
            UserRankReportRes res = facade.userRankReport(req);
            LoggerFactory.getTraceLogger().debug(TAG, "reportUserRank result: " + (res == null ? "null" : res.resultCode));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "reportUserRank error: " + e.toString());
        }
    }

    /** Makes (or refreshes) the app of the entity in memory. */
    private App putAppEntity(AppEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getAppId())) {
            return null;
        }
        App app = apps.get(entity.getAppId());
        if (app != null && app.getInstallerType() == AppInstallerTypeEnum.getEnum(entity.getInstallerType())) {
            app.setAppInfo(entity);
            return app;
        }
        app = AppFactory.createApp(entity);
        if (app != null) {
            apps.put(entity.getAppId(), app);
        }
        return app;
    }

    /** Loads the apps of the app table into memory, once. */
    private void loadAppsFromDB() {
        if (!apps.isEmpty()) {
            return;
        }
        try {
            List<AppEntity> entities = AppDao.getDao().getAllApps();
            if (entities != null) {
                for (AppEntity entity : entities) {
                    putAppEntity(entity);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "loadAppsFromDB error: " + e.toString());
        }
    }

    /** Loads the user's recent list and small-program records; a user new to this version first gets the preinstalled stages. */
    private void loadUserData() {
        String userId = getUserId();
        OpenplatformConfig config = OpenplatformConfig.getInstance();
        if (config.isUserFirstLoginThisVersion(userId)) {
            OpenplatformDaoHelper.copyPreinstallStages(userId);
            config.setUserLoginThisVersion(userId);
        }
        loadedUserId = userId;
        List list = getRecentList();
        synchronized (recentList) {
            // Refilled in place, so the field keeps the one list that every thread locks.
            recentList.clear();
            recentList.addAll(list);
        }
        Map map = new ConcurrentHashMap();
        Map cached = SpCacheUtil.getInstance().getSmallAppDisplay(userId);
        if (cached != null) {
            for (Object key : cached.keySet()) {
                if (key != null && cached.get(key) != null) {
                    map.put(key, cached.get(key));
                }
            }
        }
        smallModelMap = map;
    }

    private void ensureLoaded() {
        if (!configLoaded) {
            initConfig();
        } else if (!TextUtils.equals(loadedUserId, getUserId())) {
            loadUserData();
        }
    }

    /** The stage of this stage view, with its apps as stored for its parent stage. */
    private Stage toStage(StageViewEntity view, boolean displayOnly) {
        String userId = getUserId();
        String secStageCode = view.getSecondStageCode();
        String parentStageCode = view.getParentStageCode();
        Stage stage = new Stage();
        stage.setStageCode(secStageCode);
        stage.setParentStageCode(parentStageCode);
        stage.setStageName(view.getSecondStageName());
        stage.setNeedHide(view.isNeedHide());
        stage.setTimeLimitApp(view.getTimeLimitApp());
        List<App> stageApps = new ArrayList<App>();
        List missing = new ArrayList();
        List<AppStageInfo> infos = OpenplatformDaoHelper.getAppsForStage(userId, secStageCode, displayOnly);
        if (infos != null) {
            for (AppStageInfo info : infos) {
                App app = getAppById(info.appId);
                if (app == null) {
                    if (fetchedMissingApps.add(info.appId)) {
                        missing.add(info.appId);
                    }
                    continue;
                }
                app.setAppStageInfo(secStageCode, info);
                if (!TextUtils.isEmpty(parentStageCode)) {
                    app.setAppStageInfo(parentStageCode, info);
                }
                stageApps.add(app);
            }
        }
        if (!missing.isEmpty()) {
            schedule(new AppsFetchTimerTask(this, missing), 0L);
        }
        stage.setApps(stageApps);
        return stage;
    }

    private StageViewEntity getStageView(String secStageCode) {
        StageViewEntity view = OpenplatformDaoHelper.getStageViewEntity(getUserId(), secStageCode);
        if (view == null) {
            OpenplatformAdapterService adapter = getOpenplatformAdapterService();
            if (adapter != null) {
                view = adapter.getPreStageViewBySecStage(secStageCode);
            }
        }
        return view;
    }

    /** The app ids of a second stage, in its order; never null. */
    private List<String> getStageAppIds(String secStageCode) {
        List<String> appIds = null;
        if (!TextUtils.isEmpty(secStageCode)) {
            StageViewEntity view = getStageView(secStageCode);
            if (view != null) {
                try {
                    appIds = JSON.parseArray(view.getAppList(), String.class);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug(TAG, "getStageAppIds parse error: " + secStageCode);
                }
            }
        }
        return appIds == null ? new ArrayList<String>() : new ArrayList<String>(appIds);
    }

    private String getHomeStageCode() {
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        return adapter == null ? null : adapter.getAppHomeSubStage();
    }

    private boolean canAddToHome(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        App app = getAppById(appId);
        if (app == null || app.isOffline()) {
            return false;
        }
        return !getStageAppIds(getHomeStageCode()).contains(appId);
    }

    private static JSONObject result(boolean success, String message) {
        JSONObject result = new JSONObject();
        result.put("success", success);
        result.put("resultMessage", message);
        return result;
    }

    // ---------------------------------------------------------------- observers

    @Override
    public void addObserver(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void addObserverForHome(Observer observer) {
        if (observer != null && !homeObservers.contains(observer)) {
            homeObservers.add(observer);
        }
    }

    @Override
    public void removeObserver(Observer observer) {
        observers.remove(observer);
        homeObservers.remove(observer);
    }

    // ---------------------------------------------------------------- start and user

    @Override
    public void initConfig() {
        synchronized (this) {
            if (configLoaded) {
                return;
            }
            configLoaded = true;
        }
        OpenplatformConfig config = OpenplatformConfig.getInstance();
        is_pre_stage = config.isPreOpen();
        loadUserData();
        loadAppsFromDB();
        if (getOpenplatformAdapterService() != null) {
            execute(new LanguageMapLoader(this));
        }
    }

    @Override
    public void initAndSyncApps(boolean isLogin) {
        ensureLoaded();
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter == null) {
            return;
        }
        String[] parentStages = isLogin ? adapter.getLoginParentStages() : adapter.getGetHomeParentStages();
        execute(new ParentStageRefreshTask(this, parentStages));
        try {
            TaskScheduleService taskScheduleService = AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            taskScheduleService.addIdleTask(new AutoUpdateTask(this, new HashMap()), "autoUpdateApps", 0);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "autoUpdateApps error: " + e.toString());
        }
    }

    @Override
    public void requestUser(boolean isLogin) {
        ensureLoaded();
        final String userId = getUserId();
        if (!isLogin) {
            debugModeApps.clear();
            loadUserData();
            return;
        }
        loadUserData();
        execute(new Runnable() {
            @Override
            public void run() {
                OpenplatformConfig config = OpenplatformConfig.getInstance();
                List list = getRecentList();
                if (config.checkNeedDowloadRecentList(userId)) {
                    if (UserHistoryAppsUtil.downloadHistoryApps(list, userId)) {
                        loadUserData();
                    }
                } else if (config.checkNeedUpLoadRecentList(userId, list.size())) {
                    UserHistoryAppsUtil.uploadHistoryApps(list, userId);
                }
                config.setLastUser(userId);
            }
        });
    }

    @Override
    public boolean handleSyncData(String msgData) {
        if (TextUtils.isEmpty(msgData)) {
            return false;
        }
        List<PBStageCode> stageCodes = SyncDataHelper.parseStageCodes(msgData);
        List parentStages = new ArrayList();
        for (PBStageCode stageCode : stageCodes) {
            if (!parentStages.contains(stageCode.parentStage)) {
                parentStages.add(stageCode.parentStage);
            }
        }
        getStagesFromRemote(parentStages, true, false);
        return true;
    }

    // ---------------------------------------------------------------- apps

    @Override
    public App getAppById(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        App app = apps.get(appId);
        if (app == null) {
            try {
                app = putAppEntity(AppDao.getDao().getAppByAppId(appId));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "getAppById error: " + e.toString());
            }
        }
        return app;
    }

    @Override
    public App getAppFromServer(String appId) {
        RpcAppModle rpcAppModle = getAppByRpc(appId);
        if (rpcAppModle.isSuccess() && rpcAppModle.getAppInfo() != null) {
            return rpcAppModle.getAppInfo();
        }
        return getAppById(appId);
    }

    @Override
    public RpcAppModle getAppByRpc(String appId) {
        List appIds = new ArrayList();
        appIds.add(appId);
        RpcAppsModle rpcAppsModle = RpcPbUtil.queryAppBaseInfos(is_pre_stage, appIds);
        RpcAppModle result = new RpcAppModle();
        result.setIsSuccess(rpcAppsModle.isSuccess());
        result.setErrorCode(rpcAppsModle.getErrorCode());
        result.setErrorMsg(rpcAppsModle.getErrorMsg());
        if (rpcAppsModle.isSuccess()) {
            try {
                List appEntities = OpenplatformConvertor.toPbAppEntityList(rpcAppsModle.apps, getLanguage());
                if (appEntities != null) {
                    OpenplatformDaoHelper.saveOrUpdateAppEntitys(appEntities);
                    for (Object entity : appEntities) {
                        App app = putAppEntity((AppEntity) entity);
                        if (app != null && TextUtils.equals(app.getAppId(), appId)) {
                            result.setAppInfo(app);
                        }
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "getAppByRpc error: " + e.toString());
            }
            if (result.getAppInfo() == null) {
                result.setIsSuccess(false);
            }
        }
        return result;
    }

    /** The time-limited app of the home stage. */
    @Override
    public App getStrategicApp() {
        return getAppById(getTimeLimitApp());
    }

    @Override
    public ExtAppStatus getAppStatusByStage(String appId, String stageCode) {
        ExtAppStatus status = new ExtAppStatus();
        App app = getAppById(appId);
        status.exist = app != null;
        if (app != null && !TextUtils.isEmpty(stageCode)) {
            // The stage code may name a second stage or a parent stage.
            boolean inStage = getStageAppIds(stageCode).contains(appId);
            if (!inStage) {
                for (Stage stage : getStagesCheckDisplay(stageCode, false)) {
                    for (Object stageApp : stage.getApps()) {
                        if (TextUtils.equals(((App) stageApp).getAppId(), appId)) {
                            inStage = true;
                        }
                    }
                }
            }
            status.exist = inStage;
        }
        if (!status.exist) {
            return status;
        }
        AppInstallerTypeEnum type = app.getInstallerType();
        if (type == AppInstallerTypeEnum.nativeApp || type == AppInstallerTypeEnum.innerApp) {
            status.type = "microApp";
        } else {
            status.type = type == null ? null : type.name();
        }
        status.status = app.getAppInfo().getStatus();
        if (app.isDownloading()) {
            status.extStatus = "downloading";
        } else if (!app.isInstalled()) {
            status.extStatus = "uninstall";
        } else if (app.isNeedUpgrade()) {
            status.extStatus = "needUpgrade";
        } else {
            status.extStatus = "installed";
        }
        status.version = app.getAppVersion();
        return status;
    }

    @Override
    public void authAndLaunch(String appId, String pkgName, boolean needAuthorize, final Bundle params) {
        final App app = getAppById(appId);
        if (app == null) {
            LoggerFactory.getTraceLogger().error(TAG, "authAndLaunch: no app " + appId);
            startFallBackApp(null, params);
            return;
        }
        addRecentApp(appId);
        if (app.isOffline()) {
            startFallBackApp(appId, params);
            return;
        }
        AppInstallerTypeEnum type = app.getInstallerType();
        boolean dynamic = type == AppInstallerTypeEnum.H5App || type == AppInstallerTypeEnum.HCFApp
                || type == AppInstallerTypeEnum.tinyApp;
        if (dynamic && AlipayApplication.getInstance().getMicroApplicationContext().findDescriptionByAppId(appId) == null) {
            // The framework must know the app before it can start it: install, register, launch.
            execute(new AppInstallTask(this, app, new IApplicationInstaller.IApplicationInstallCallback() {
                @Override
                public void onInstallFinish(String installedAppId, boolean success) {
                    if (success) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    app.authAndLaunch(params);
                                } catch (Exception e) {
                                    LoggerFactory.getTraceLogger().error(TAG, "launch error: " + e.toString());
                                }
                            }
                        });
                    }
                }
            }));
            return;
        }
        if (!app.isInstalled()) {
            execute(new AppDownloadTask(this, app));
            return;
        }
        if (needAuthorize || app.isNeedAuth()) {
            app.authAndLaunch(params);
        } else {
            app.launchAppWithAuthCode(null, null, params);
        }
    }

    /** Shows the adapter's page for an app the client cannot open. */
    @Override
    public void startFallBackApp(String sourceId, Bundle params) {
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter == null || TextUtils.isEmpty(adapter.getNoAppUrl())) {
            return;
        }
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        bundle.putString("url", adapter.getNoAppUrl());
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(sourceId, "20000067", bundle);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "startFallBackApp error: " + e.toString());
        }
    }

    // ---------------------------------------------------------------- recent apps

    @Override
    public List<App> getRecentApps(boolean displayOnly) {
        ensureLoaded();
        List<App> result = new ArrayList<App>();
        List ids;
        synchronized (recentList) {
            ids = new ArrayList(recentList);
        }
        for (Object id : ids) {
            String appId = (String) id;
            if (appId == null || appId.contains("-")) {
                continue;
            }
            App app = getAppById(appId);
            if (app != null && (!displayOnly || app.isDisplay())) {
                result.add(app);
            }
        }
        return result;
    }

    @Override
    public void addRecentApp(final String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        ensureLoaded();
        // The list changes in the order the apps are opened; the pool's threads only save it.
        synchronized (recentList) {
            recentList.remove(appId);
            recentList.add(0, appId);
            while (recentList.size() > MAX_RECENT_SIZE) {
                recentList.remove(recentList.size() - 1);
            }
        }
        execute(new Runnable() {
            @Override
            public void run() {
                List list;
                synchronized (recentList) {
                    list = new ArrayList(recentList);
                }
                OpenplatformDaoHelper.saveRecentList(getUserId(), list);
                OpenplatformAdapterService adapter = getOpenplatformAdapterService();
                if (adapter != null) {
                    notifyToObserver(new Observable(), new MemoryAppsChangeNotify(adapter.getMarketRecentStage()));
                }
            }
        });
    }

    @Override
    public void addRecentAppForDebugMode(String appId, String nbsn, String nbsv, String name, String iconUrl, String slogan, String extra) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        ensureLoaded();
        execute(new SmallProAdder(this, appId, nbsn, nbsv, iconUrl, name, slogan, extra));
        addRecentApp(appId + "-" + nbsn);
    }

    @Override
    public void deleteRecentApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        ensureLoaded();
        execute(new RecentAppRemover(this, appId));
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter != null) {
            notifyToObserver(new Observable(), new MemoryAppsChangeNotify(adapter.getMarketRecentStage()));
        }
    }

    /** The start params of a debug-mode small program: its source name and version. */
    @Override
    public Map<String, String> getAppDebugMode(String appId) {
        Map<String, String> result = new HashMap<String, String>();
        if (TextUtils.isEmpty(appId) || !debugModeApps.containsKey(appId)) {
            return result;
        }
        for (Object value : smallModelMap.values()) {
            RecentSmallProModel model = (RecentSmallProModel) value;
            if (TextUtils.equals(model.appId, appId) && !TextUtils.isEmpty(model.nbsn)) {
                result.put("nbsn", model.nbsn);
                result.put("nbsv", model.nbsv);
            }
        }
        return result;
    }

    @Override
    public Map getAppDebugModeAndVersion(String appId) {
        Map result = getAppDebugMode(appId);
        if (result.isEmpty()) {
            App app = getAppById(appId);
            if (app != null && !TextUtils.isEmpty(app.getAppVersion())) {
                result.put("version", app.getAppVersion());
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- home

    @Override
    public List getHomeAppsFromLocal() {
        String homeStage = getHomeStageCode();
        if (TextUtils.isEmpty(homeStage)) {
            return new ArrayList();
        }
        Stage stage = getStageFromLocalWithDisplay(homeStage, true);
        return stage == null ? new ArrayList() : stage.getApps();
    }

    @Override
    public Set<String> getAllAppsForHome() {
        Set<String> result = new LinkedHashSet<String>(getStageAppIds(getHomeStageCode()));
        result.addAll(getMarketApps());
        return result;
    }

    @Override
    public void getHomeUrgentAppsFromRemote() {
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter == null || fetchingHomeUrgentApps) {
            return;
        }
        fetchingHomeUrgentApps = true;
        final String[] homeStages = adapter.getGetHomeParentStages();
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List codes = new ArrayList();
                    Collections.addAll(codes, homeStages);
                    new StageRefreshTimerTask(AppManageServiceImpl.this, codes, codes).run();
                } finally {
                    fetchingHomeUrgentApps = false;
                }
            }
        });
    }

    @Override
    public boolean isFetchingHomeUrgentApps() {
        return fetchingHomeUrgentApps;
    }

    @Override
    public String getTimeLimitApp() {
        String homeStage = getHomeStageCode();
        if (TextUtils.isEmpty(homeStage)) {
            return null;
        }
        StageViewEntity view = getStageView(homeStage);
        return view == null ? null : view.getTimeLimitApp();
    }

    @Override
    public void clearTimeLimitApp() {
        OpenplatformDaoHelper.clearTimeLimitApp(getUserId(), getHomeStageCode());
    }

    @Override
    public Set<String> getMarketApps() {
        Set<String> result = new LinkedHashSet<String>();
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter == null) {
            return result;
        }
        List<StageViewEntity> views = OpenplatformDaoHelper.getStageViewsByParStageCode(getUserId(), adapter.getMarketStage());
        if (views != null) {
            for (StageViewEntity view : views) {
                result.addAll(getStageAppIds(view.getSecondStageCode()));
            }
        }
        return result;
    }

    @Override
    public void saveMineApps(List<String> homeAppIds, List<String> otherAppIds, int mode) {
        List<String> order = homeAppIds;
        if (order == null) {
            order = getStageAppIds(getHomeStageCode());
        }
        execute(new StageOrderSaveTask(this, mode, new ArrayList<String>(order)));
    }

    @Override
    public void addAppToHomeStage(String appId) {
        if (!canAddToHome(appId)) {
            return;
        }
        List<String> homeAppIds = getStageAppIds(getHomeStageCode());
        homeAppIds.add(appId);
        saveMineApps(homeAppIds, null, 1);
    }

    // ---------------------------------------------------------------- stages

    @Override
    public Stage getStageFromLocal(String stageCode) {
        return getStageFromLocalWithDisplay(stageCode, true);
    }

    @Override
    public Stage getStageFromLocalWithDisplay(String stageCode, boolean displayOnly) {
        if (TextUtils.isEmpty(stageCode)) {
            return null;
        }
        ensureLoaded();
        StageViewEntity view = getStageView(stageCode);
        return view == null ? null : toStage(view, displayOnly);
    }

    @Override
    public List<Stage> getStages(String parentStageCode) {
        return getStagesCheckDisplay(parentStageCode, true);
    }

    @Override
    public List<Stage> getStagesCheckDisplay(String parentStageCode, boolean displayOnly) {
        List<Stage> stages = new ArrayList<Stage>();
        if (TextUtils.isEmpty(parentStageCode)) {
            return stages;
        }
        ensureLoaded();
        List<StageViewEntity> views = OpenplatformDaoHelper.getStageViewsByParStageCode(getUserId(), parentStageCode);
        if (views == null) {
            return stages;
        }
        List<StageViewEntity> sorted = new ArrayList<StageViewEntity>(views);
        Collections.sort(sorted, new Comparator<StageViewEntity>() {
            @Override
            public int compare(StageViewEntity a, StageViewEntity b) {
                return a.getStageRank() - b.getStageRank();
            }
        });
        for (StageViewEntity view : sorted) {
            stages.add(toStage(view, displayOnly));
        }
        return stages;
    }

    @Override
    public List<Stage> getUserAppsFromLocal(String parentStageCode) {
        return getStagesCheckDisplay(parentStageCode, false);
    }

    @Override
    public List<Stage> getMarketStage(String spaceCode) {
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter == null) {
            return new ArrayList<Stage>();
        }
        return MarketStageUtil.copyCornerApps(getStages(adapter.getMarketStage()), spaceCode);
    }

    @Override
    public void updateParentStages(String[] parentStageCodes) {
        if (parentStageCodes == null || parentStageCodes.length == 0) {
            return;
        }
        execute(new ParentStageRefreshTask(this, parentStageCodes));
    }

    @Override
    public void getSearchStagesFromRemote() {
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter == null || adapter.getSearchStages() == null) {
            return;
        }
        Set<String> parentStages = new LinkedHashSet<String>();
        for (Object secStage : adapter.getSearchStages()) {
            StageViewEntity view = getStageView((String) secStage);
            if (view != null && !TextUtils.isEmpty(view.getParentStageCode())) {
                parentStages.add(view.getParentStageCode());
            }
        }
        updateParentStages(parentStages.toArray(new String[parentStages.size()]));
    }

    @Override
    public boolean getRpcForTool(String[] parentStageCodes) {
        if (parentStageCodes == null || parentStageCodes.length == 0) {
            return false;
        }
        List codes = new ArrayList();
        Collections.addAll(codes, parentStageCodes);
        try {
            PBStageInfoRes res = RpcPbUtil.queryStageInfo2(is_pre_stage, false, codes, generateH5VersionList(), true);
            if (RpcPbUtil.isValidStageResponse(res)) {
                syncResToDBAndMemory(res);
                for (Object code : codes) {
                    notifyToObserver(new Observable(), new MemoryAppsChangeNotify((String) code));
                }
                return true;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getRpcForTool error: " + e.toString());
        }
        return false;
    }

    /**
     * A package request (reqType 1); unless mode is 0 and when there are product ids, it also
     * carries their base-info request, pre-release as the stages are.
     */
    @Override
    public AppBaseInfoRes mergeRpcHandler(int mode, List<String> productIds, PackInfoReq packInfoReq) {
        AppBaseInfoReq req = new AppBaseInfoReq();
        req.reqType = 1;
        req.packInfoReq = packInfoReq;
        if (mode != 0 && productIds != null && !productIds.isEmpty()) {
            BaseInfoReq baseInfoReq = new BaseInfoReq();
            baseInfoReq.appIds = productIds;
            baseInfoReq.platform = "ANDROID";
            baseInfoReq.pre = is_pre_stage;
            req.baseInfoReq = baseInfoReq;
        }
        return RpcPbUtil.queryAppInfo2(req);
    }

    @Override
    public void cleanRefreshTime(String[] parentStageCodes) {
        if (parentStageCodes == null) {
            return;
        }
        String userId = getUserId();
        for (String parentStageCode : parentStageCodes) {
            List<StageViewEntity> views = OpenplatformDaoHelper.getStageViewsByParStageCode(userId, parentStageCode);
            if (views == null) {
                continue;
            }
            for (StageViewEntity view : views) {
                view.setLastRefreshTime(0);
                OpenplatformDaoHelper.updateStageViewEntity(view);
            }
        }
    }

    /** The language changed: reload the language data and refresh the stages that show apps. */
    @Override
    public void changeStageLanguage() {
        OpenplatformAdapterService adapter = getOpenplatformAdapterService();
        if (adapter == null) {
            return;
        }
        execute(new LanguageMapLoader(this));
        String[] parentStages = adapter.getLoginParentStages();
        cleanRefreshTime(parentStages);
        updateParentStages(parentStages);
    }

    // ---------------------------------------------------------------- packages and search

    @Override
    public Set getAppInstallPath() {
        Set paths = new HashSet();
        for (App app : apps.values()) {
            try {
                String path = app.getInstalledPath();
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "getAppInstallPath error: " + e.toString());
            }
        }
        return paths;
    }

    @Override
    public List<GlobalSearchModel> getGlobalSearchModel(List appIds) {
        List<GlobalSearchModel> models = new ArrayList<GlobalSearchModel>();
        if (appIds == null) {
            return models;
        }
        String locale = getLanguage();
        for (Object item : appIds) {
            String appId = item instanceof IntelligentInMode ? ((IntelligentInMode) item).getAppId() : String.valueOf(item);
            String stageCode = item instanceof IntelligentInMode ? ((IntelligentInMode) item).getStageCode() : null;
            App app = getAppById(appId);
            if (app == null || app.isOffline()) {
                continue;
            }
            GlobalSearchModel model = new GlobalSearchModel();
            model.bizId = appId;
            model.name = app.getName(stageCode);
            Object language = languageMap.get(appId);
            if (language instanceof LanguageAppModle && locale != null) {
                Object name = ((LanguageAppModle) language).nameMap.get(locale);
                if (name != null) {
                    model.name = String.valueOf(name);
                }
            }
            model.icon = app.getIconUrl(stageCode);
            model.desc = app.getDesc(stageCode);
            model.actionParam = app.getSchemeUri(stageCode);
            models.add(model);
        }
        return models;
    }

    /** Key 0: the held apps to be replaced; key 1: their replacements, kept in the tables too. */
    @Override
    public Map hanleReplaceResp(ClientAppReplaceResp resp) {
        Map result = new HashMap();
        if (resp == null) {
            return result;
        }
        List needReplace = new ArrayList();
        List replace = new ArrayList();
        String language = getLanguage();
        List needEntities = OpenplatformConvertor.toAppBaseEntityList(resp.needReplaceApps, language);
        if (needEntities != null) {
            for (Object entity : needEntities) {
                App app = getAppById(((AppEntity) entity).getAppId());
                if (app != null) {
                    needReplace.add(app);
                }
            }
        }
        List replaceEntities = OpenplatformConvertor.toAppBaseEntityList(resp.replaceApps, language);
        if (replaceEntities != null) {
            OpenplatformDaoHelper.saveOrUpdateAppEntitys(replaceEntities);
            for (Object entity : replaceEntities) {
                App app = putAppEntity((AppEntity) entity);
                if (app != null) {
                    replace.add(app);
                }
            }
        }
        result.put(0, needReplace);
        result.put(1, replace);
        return result;
    }

    /** appId -> package version of the apps whose package the web container keeps. */
    @Override
    public Map queryNeburaApps() {
        Map<String, String> result = new HashMap<String, String>();
        ensureLoaded();
        for (App app : apps.values()) {
            if (app.isNebulaApp() && !TextUtils.isEmpty(app.getAppVersion())) {
                result.put(app.getAppId(), app.getAppVersion());
            }
        }
        return result;
    }

    /** appId -> package version of the H5 apps held. */
    @Override
    public Map queryH5AppsVersion() {
        Map<String, String> result = new HashMap<String, String>();
        ensureLoaded();
        for (App app : apps.values()) {
            if (app.getInstallerType() == AppInstallerTypeEnum.H5App && !TextUtils.isEmpty(app.getAppVersion())) {
                result.put(app.getAppId(), app.getAppVersion());
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- add-to-home component

    @Override
    public void deleteComponentLog(String appId) {
        if (!TextUtils.isEmpty(appId)) {
            OpenplatformConfig.getInstance().setLastDeleteComponentTime(getUserId(), appId);
        }
    }

    @Override
    public AddToHomeComponent getAddHomeComponent(String appId, Activity activity) {
        if (activity == null || !canAddToHome(appId) || !AddToHomePermissionUtil.checkComponentPermission(appId)) {
            return null;
        }
        AddToHomeComponent component = new AddToHomeComponent(activity);
        component.setAppId(appId);
        return component;
    }

    // ---------------------------------------------------------------- page bridge

    @Override
    public JSONObject getSmallProgramList() {
        ensureLoaded();
        JSONArray data = new JSONArray();
        List ids;
        synchronized (recentList) {
            ids = new ArrayList(recentList);
        }
        for (Object id : ids) {
            String itemId = (String) id;
            Object cached = smallModelMap.get(itemId);
            if (cached instanceof RecentSmallProModel) {
                if (((RecentSmallProModel) cached).display) {
                    data.add(JSON.toJSON(cached));
                }
                continue;
            }
            App app = getAppById(itemId);
            if (app != null && app.isSmallProgram() && app.isDisplay()) {
                JSONObject item = new JSONObject();
                item.put("itemId", itemId);
                item.put("appId", itemId);
                item.put("name", app.getName(null));
                item.put("iconUrl", app.getIconUrl(null));
                item.put("slogan", app.getSlogan(null));
                data.add(item);
            }
        }
        JSONObject result = new JSONObject();
        result.put("data", data);
        return result;
    }

    @Override
    public JSONObject delSmallProgramLog(JSONObject param) {
        String appId = param == null ? null : param.getString("appId");
        if (TextUtils.isEmpty(appId)) {
            return result(false, "appId is empty");
        }
        deleteRecentApp(appId);
        return result(true, "");
    }

    @Override
    public JSONObject canAppAddToHomeStage(JSONObject param) {
        String appId = param == null ? null : param.getString("appId");
        return result(canAddToHome(appId), "");
    }

    @Override
    public JSONObject smallProgramMoveToTop(JSONObject param) {
        String appId = param == null ? null : param.getString("appId");
        if (TextUtils.isEmpty(appId)) {
            return result(false, "appId is empty");
        }
        addRecentApp(appId);
        return result(true, "");
    }

    @Override
    public JSONObject addAppToHomeStage(JSONObject param) {
        String appId = param == null ? null : param.getString("appId");
        if (!canAddToHome(appId)) {
            return result(false, "app can not be added");
        }
        addAppToHomeStage(appId);
        return result(true, "");
    }

    @Override
    public JSONObject deleteComponentLog(JSONObject param) {
        String appId = param == null ? null : param.getString("appId");
        if (TextUtils.isEmpty(appId)) {
            return result(false, "appId is empty");
        }
        deleteComponentLog(appId);
        return result(true, "");
    }

    @Override
    public JSONObject addAppToHomeStageComponent(JSONObject param) {
        return addAppToHomeStage(param);
    }

    @Override
    public JSONObject canAppAddToHomeStageComponent(JSONObject param) {
        String appId = param == null ? null : param.getString("appId");
        boolean can = canAddToHome(appId) && AddToHomePermissionUtil.checkComponentPermission(appId);
        JSONObject result = result(can, "");
        if (can) {
            App app = getAppById(appId);
            result.put("iconUrl", app.getIconUrl(getHomeStageCode()));
            result.put("name", app.getName(getHomeStageCode()));
        }
        return result;
    }

    /** data: appId -> whether the stage (the home stage when none is named) holds it. */
    @Override
    public JSONObject existedTinyAppsInStage(JSONObject param) {
        if (param == null) {
            return result(false, "param is empty");
        }
        String stageCode = param.getString("stageCode");
        if (TextUtils.isEmpty(stageCode)) {
            stageCode = getHomeStageCode();
        }
        JSONArray appIds = param.getJSONArray("appIds");
        List<String> stageAppIds = getStageAppIds(stageCode);
        JSONObject data = new JSONObject();
        if (appIds != null) {
            for (Iterator iterator = appIds.iterator(); iterator.hasNext();) {
                String appId = String.valueOf(iterator.next());
                data.put(appId, stageAppIds.contains(appId));
            }
        }
        JSONObject result = result(true, "");
        result.put("data", data);
        return result;
    }

    @Override
    public JSONObject addTinyAppToStage(JSONObject param) {
        String appId = param == null ? null : param.getString("appId");
        String stageCode = param == null ? null : param.getString("stageCode");
        App app = getAppById(appId);
        if (app == null || !app.isSmallProgram()) {
            return result(false, "not a tiny app");
        }
        if (TextUtils.isEmpty(stageCode) || TextUtils.equals(stageCode, getHomeStageCode())) {
            return addAppToHomeStage(param);
        }
        StageViewEntity view = OpenplatformDaoHelper.getStageViewEntity(getUserId(), stageCode);
        if (view == null) {
            return result(false, "no stage " + stageCode);
        }
        List<String> appIds = getStageAppIds(stageCode);
        if (!appIds.contains(appId)) {
            appIds.add(appId);
            view.setAppList(JSON.toJSONString(appIds));
            OpenplatformDaoHelper.updateStageViewEntity(view);
            notifyToObserver(new Observable(), new MemoryAppsChangeNotify(view.getParentStageCode()));
        }
        return result(true, "");
    }

    @Override
    public JSONObject launchTinyApp(JSONObject param) {
        String appId = param == null ? null : param.getString("appId");
        if (getAppById(appId) == null) {
            return result(false, "no app " + appId);
        }
        authAndLaunch(appId, null, false, new Bundle());
        return result(true, "");
    }
}
