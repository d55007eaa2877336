/*
 * Runs the asset tab of a tabbed launcher: it builds the tab indicator and home view, and turns
 * app stage configuration plus server module and mark data into the sections the view shows. The
 * code expects setContext first, then getIndicator (which wires the processors, app observer,
 * main-thread handler and login receiver), before getView and onLaunchFinish. Stage lists reach
 * updateStageInfo through the Observer callback, and module data arrives through the wealth
 * listener. Both feed filterWealthHomeSection, which rebuilds wealthSections from wealthStages,
 * wealthInfo and markInfoMap. Without stages, a preinstalled default section is filtered against
 * module data instead.
 */
package com.alipay.android.widgets.asset;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.launcher.tabbar.TabbarConfigModel;
import com.alipay.android.launcher.tabbar.TabbarConfigService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.advert.AdvertProcessor;
import com.alipay.android.widgets.asset.listener.AdvertListener;
import com.alipay.android.widgets.asset.listener.WealthInfoUpdateListener;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.rpc.AssetDynamicDataProcessor;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.ExposureLogger;
import com.alipay.android.widgets.asset.utils.UserInfoCacher;
import com.alipay.asset.common.view.AssetHomeView;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeMarkInfoPB;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleInfoV99PB;
import com.alipay.mobilewealth.biz.service.gw.result.home.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.result.home.EntryStringWealthHomeMarkInfoPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.MapStringString;
import com.alipay.mobilewealth.biz.service.gw.result.home.MapStringWealthHomeMarkInfoPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * “我的资产”tab 的组件组：提供 tab 指示器和首页视图，并根据阶段配置组装模块
 */

public class AssetWidgetGroup extends IBaseWidgetGroup implements IWidgetGroup, AdvertListener, WealthInfoUpdateListener, Observer {
    private final List                                  widgets                 = new ArrayList();
    private RelativeLayout                              tabView;
    private static final String                         TAG                     = "AssetWidgetGroup";
    /**
     * Host activity set through setContext. Every resource, receiver and view lookup in this class
     * goes through it, so it must be set before getIndicator or getView.
     */
    private Activity                                    context;
    /**
     * Stage list from the app manage service. When it is null or empty, refreshAssetData reloads
     * stages on the IO executor instead of fetching home info.
     */
    private List	                                    wealthStages;
    /**
     * Sections last built for the home view. initHomeView fills it with preinstalled sections
     * until real data arrives.
     */
    private List                                        wealthSections;
    /**
     * These flags make sure the app observer and the background receiver are each registered at
     * most once, and unregistered only when they were registered.
     */
    private boolean                                     mRegisterAppObserver;
    private boolean                                     mRegisterClearReceiver;
    private BroadcastReceiver                           mClearReceiver;
    private WealthHomeBroadcastReceiver                 wealthHomeReceiver;

    /**
     * Mark tags keyed by app id. The map is cleared and refilled from each non-null server result,
     * and it is read while module lists are built.
     */
    private Map                                         markInfoMap             = new HashMap();
    /**
     * A single banner module reused across rebuilds. refreshBannerInfo updates it in place, and
     * filterSectionWithStage puts it first in the first section when it is not hidden.
     */
    private final WealthHomeModule                      bannerModule            = new WealthHomeModule();

    /**
     * Latest home result, from cache or RPC. Its module infos are reused by updateStageInfo when
     * stages change without a new result.
     */
    private WealthHomeDynamicV99ResultPB                wealthInfo;
    private String                                      mId;

    private AdvertProcessor                             advertProcessor;
    private BosomPullRefreshListView.RefreshListener    refreshListener;
    AssetHomeView                                       assetHomeView;
    AssetDynamicDataProcessor							newRpcProcess;

    AccountService                                      accountService;

    private AppManageService                            appManageService;
    /**
     * Parent stage code registered with the app manage service on each refresh, so that changes to
     * its stages are reported to update.
     */
    private static final String[]                       PARENT_STAGE_CODE       = {"WealthHome"};
    private final TaskScheduleService 					scheduleService;
    /**
     * IO executor taken from the schedule service. Stage loading and the first-start card check
     * run here rather than on the calling thread.
     */
    private final ThreadPoolExecutor 					executorIO;
    /**
     * Main-thread handler created in getIndicator. The advert and app-change callbacks post their
     * work through it, so they rely on getIndicator having run.
     */
    Handler handler;

    /**
     * 构造函数
     */
    public AssetWidgetGroup() {
        mRegisterClearReceiver = false;
        mRegisterAppObserver = false;
        
        // The schedule service is resolved here because the executor field is final and is needed
        // by stageExecutor and initCardHide.
        this.scheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        this.executorIO = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        // The listener and receiver are created once and hold this group. The receiver is only
        // registered later, in onPause.
        refreshListener = new AssetPullRefreshListener(this);
        this.mClearReceiver = new ClearMemoryReceiver(this);
    }

    /**
     * 过滤section
     * @param appStageList
     * @param wealthHomeModuleInfoList
     */
    private List filterWealthHomeSection(List appStageList, List wealthHomeModuleInfoList) {
        // The module map is built and the banner refreshed before either path runs, because
        // filterSectionWithStage reads bannerModule.
        Map moduleInfoMap = getMapFromList(wealthHomeModuleInfoList);
        refreshBannerInfo(moduleInfoMap);
        List list = null;
        // With no stages, this falls back to the preinstalled sections. The monitor event is
        // reported only when this tab is actually on screen.
        if (appStageList == null || appStageList.isEmpty()) {
            boolean show = isCurrentActivityShow();
            if (show) {
                AssetLogger.reportMonitor("BIZ_WEALTHHOME", "STAGE_SHOW_DEFAULT");
            }
            list = filterSectionWithMap(moduleInfoMap);
        } else {
            list = filterSectionWithStage(appStageList, moduleInfoMap);
        }

        return list;
    }
    /**
     * 列表转化为Map，方便查询
     * @param wealthHomeModuleInfoList
     * @return
     */
    private Map getMapFromList(List wealthHomeModuleInfoList) {
        // Null input yields a null map, which later steps treat as no module data. Null entries
        // are skipped, and a repeated appId keeps the last entry.
        Map moduleInfoMap = null;
        if (wealthHomeModuleInfoList == null) {
            AssetLogger.logDebug(TAG, "getMapFromList wealthHomeModuleInfoList is null");
        } else {
            moduleInfoMap = new HashMap();
            Iterator iterator = wealthHomeModuleInfoList.iterator();
            while (iterator.hasNext()) {
                WealthHomeModuleInfoV99PB wealthHomeModuleInfo = (WealthHomeModuleInfoV99PB)iterator.next();
                if (wealthHomeModuleInfo != null) {
                    moduleInfoMap.put(wealthHomeModuleInfo.appId, wealthHomeModuleInfo);
                }
            }
        }
        return (HashMap)(moduleInfoMap);
    }
    /**
     * 刷新banner模块信息
     * @param moduleInfoMap
     */
    private void refreshBannerInfo(Map moduleInfoMap) {
        // The banner is driven only by the module info keyed CERTIFY. Without it, or without any
        // module data, the banner is hidden and keeps its old fields.
        if (moduleInfoMap == null || moduleInfoMap.get("CERTIFY") == null) {
            bannerModule.setHidden(true);
        } else {
            WealthHomeModuleInfoV99PB moduleInfo = (WealthHomeModuleInfoV99PB)moduleInfoMap
                .get("CERTIFY");
            bannerModule.setAppId(moduleInfo.appId);
            bannerModule.setTitle(moduleInfo.mainInfo);
            bannerModule.setSchema(moduleInfo.jumpUrl);
            // 没有主信息或明确隐藏时不展示
            bannerModule.setHidden(TextUtils.isEmpty(moduleInfo.mainInfo)
                                   || TextUtils.equals(moduleInfo.hiddenStr, "true"));
            // Banner marks come from markInfoMap as it currently stands, so that map must be
            // refreshed before this runs.
            if (markInfoMap != null) {
                WealthHomeMarkInfoPB markInfoPB = (WealthHomeMarkInfoPB)markInfoMap
                    .get(moduleInfo.appId);
                if (markInfoPB != null) {
                    bannerModule.setMarkTag(markInfoPB.markTag);
                    bannerModule.setMarkType(markInfoPB.markType);
                }
            }
        }
    }
    /**
     * 依据stage过滤section
     * @param stages
     * @param moduleInfoMap
     * @return
     */
    private List filterSectionWithStage(List stages, Map moduleInfoMap) {
        // Builds one section per stage, in stage order. sectionIndex counts sections actually
        // added, not stages, and moduleIndex numbers the visible modules from 1 within a section.
        // Example: the first stage has app A (displayed) and app B (not displayed, no server
        // override), and the banner is visible. The section gets the banner at index 1 and A at
        // index 2, and a later stage whose apps are all hidden is dropped.
        List sections = new ArrayList();
        Iterator iterator = stages.iterator();
        boolean shouldAdd = false;
        int sectionIndex = 1;
        while (iterator.hasNext()) {
            shouldAdd = false;
            Stage stage = (Stage)iterator.next();
            List modules = new ArrayList();
            // A null stage, or one with no apps, still reaches the section check below with an
            // empty module list.
            if (stage != null && stage.getApps() != null && !stage.getApps().isEmpty()) {
                String stageCode = stage.getStageCode();
                int moduleIndex = 1;
                Iterator appIterator = stage.getApps().iterator();
                while (appIterator.hasNext()) {
                    App app = (App)appIterator.next();
                    if (app != null) {

                        // 首先判断是否放banner
                        if (sectionIndex == 1 && moduleIndex == 1 && !bannerModule.isHidden()) {
                            bannerModule.setIndex(moduleIndex);
                            bannerModule.setStageCode(stageCode);
                            modules.add(bannerModule);
                            moduleIndex++;
                        }
                        WealthHomeModule module = new WealthHomeModule();
                        String appId = app.getAppId();
                        module.setAppId(appId);
                        // Title, icon and schema come from the app's WealthHome stage entry.
                        // Server data may overwrite them in fillWealthHomeModule.
                        module.setTitle(app.getName("WealthHome"));
                        module.setIconUrl(app.getIconUrl("WealthHome"));
                        module.setSchema(app.getStageSchemaUri("WealthHome"));
                        // app不展示时，模块隐藏
                        module.setHidden(!app.isDisplay("WealthHome"));

                        // Server module info is applied after the display flag, so a hiddenStr of
                        // true or false overrides the app's display setting.
                        if (moduleInfoMap != null && moduleInfoMap.containsKey(appId)) {
                            fillWealthHomeModule(module, (WealthHomeModuleInfoV99PB)moduleInfoMap
                                .get(appId));
                        }
                        if (markInfoMap != null) {
                            WealthHomeMarkInfoPB markInfoPB = (WealthHomeMarkInfoPB)markInfoMap
                                .get(appId);
                            if (markInfoPB != null) {
                                module.setMarkTag(markInfoPB.markTag);
                                module.setMarkType(markInfoPB.markType);
                            }
                        }
                        // Hidden modules are dropped without using up an index, which keeps the
                        // visible indexes consecutive.
                        if (!module.isHidden()) {
                            module.setIndex(moduleIndex);
                            module.setStageCode(stageCode);
                            modules.add(module);
                            moduleIndex++;
                        }
                    }
                }

            }

            // 空区块不添加，第一个区块除外
            if (!modules.isEmpty() || sectionIndex == 1) {
                shouldAdd = true;
            }
            if (shouldAdd) {
                WealthHomeSection wealthHomeSection = new WealthHomeSection();
                wealthHomeSection.setModules(modules);
                sections.add(wealthHomeSection);
                // Only added sections advance the counter. Once the first section is in, later
                // stages with no visible modules are dropped.
                sectionIndex++;
            }
        }
        return sections;
    }
    /**
     * 无阶段依据moduleInfo过滤section
     * @param moduleInfoMap
     * @return
     */
    private List filterSectionWithMap(Map moduleInfoMap) {
        // Starts from freshly built preinstalled sections and edits them in place. Each section
        // keeps only modules that have an entry in moduleInfoMap and are not hidden once the
        // server info is applied. A null map empties every section. Every kept module gets index 1
        // and the default_wealth stage code.
        List original = getPreinstallSections();
        WealthHomeSection section = null;
        WealthHomeModule module = null;
        List filtered = null;
        if (original != null && !original.isEmpty()) {
            // The returned list is the preinstalled list itself, after the filtering below.
            filtered = original;
            for (Iterator it = original.iterator(); it.hasNext();) {
                section = (WealthHomeSection)it.next();
                List modules1 = new ArrayList();
                if (section != null && section.getModules() != null
                    && section.getModules().size() > 0) {
                    for (Iterator it1 = section.getModules().iterator(); it1.hasNext();) {
                        module = (WealthHomeModule)it1.next();
                        if (module != null && moduleInfoMap != null
                            && moduleInfoMap.containsKey(module.getAppId())) {
                            fillWealthHomeModule(module,
                                (WealthHomeModuleInfoV99PB)moduleInfoMap.get(module.getAppId()));
                            if (!module.isHidden()) {
                                // 不隐藏的才展示
                                module.setIndex(1);
                                module.setStageCode("default_wealth");
                                modules1.add(module);
                            }

                        }
                    }
                    section.setModules(modules1);
                }
            }
        }
        return filtered;
    }
    /**
     * 无阶段默认section
     * @return
     */
    private List getPreinstallSections() {
        // Builds one default section with two fixed modules keyed by app id. It reads strings from
        // context, so setContext must have run. Each call creates new objects, so filtering one
        // result does not affect later calls.
        List sections = new ArrayList();
        WealthHomeSection section = new WealthHomeSection();
        List modules = new ArrayList();
        modules.add(new WealthHomeModule("20000003", "bill", context.getResources().getString(
            R.string.bill), context.getString(R.string.view_detail_text),
            "alipays://platformapi/startapp?appId=20000003&returnHome=NO"));
        modules.add(new WealthHomeModule("20000032", "fund", context.getResources().getString(
            R.string.yu_e_bao), context.getString(R.string.view_detail_text), ""));
        section.setModules(modules);
        sections.add(section);
        return sections;
    }

    @Override
    public void destroy() {
        AssetLogger.logDebug(TAG, "destroy");
        // Each registration is undone only if its flag or reference shows it was made. The flag or
        // reference is then reset, so a repeated destroy unregisters nothing twice.
        if (mRegisterClearReceiver) {
            mRegisterClearReceiver = false;
            context.unregisterReceiver(mClearReceiver);
        }
        if (wealthHomeReceiver != null) {
            // The login receiver was registered with the local manager of the application context,
            // so it is removed from that same manager.
            LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(wealthHomeReceiver);
            wealthHomeReceiver = null;
        }
        if (appManageService != null && mRegisterAppObserver) {
            appManageService.removeObserver(this);
            mRegisterAppObserver = false;
        }
        SpmTracker.onPageDestroy(this);
    }

    @Override
    public List getAllWidgets() {
        return widgets;
    }

    public View getBadgeView() {
        return null;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public View getIndicator() {
        AssetLogger.logDebug(TAG, "getIndicator start");
        // The layout is inflated on every call. The reference is kept so that onRefreshIndicator
        // can restyle the same label.
        tabView = (RelativeLayout) LayoutInflater.from(context).inflate(
            R.layout.asset_tab_bar_view, null);
        setTabView((TextView) tabView.findViewById(R.id.tab_description));
        
        // Makes this group the listener of the shared data and advert processors. Wealth and
        // advert callbacks only reach this group after this point.
        newRpcProcess = AssetDynamicDataProcessor.getInstance();
        newRpcProcess.setWealthInfoUpdateListener(this);

        advertProcessor = AdvertProcessor.getInstance();
        advertProcessor.listener = this;
        
        // 注册应用变化监听
        appManageService = (AppManageService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .getExtServiceByInterface(AppManageService.class.getName());
        // The flag prevents a second addObserver when getIndicator runs again or refreshAssetData
        // has already registered the observer.
        if (appManageService != null && !mRegisterAppObserver) {
            appManageService.addObserver(this);
            mRegisterAppObserver = true;
        }
        
        handler = new Handler(Looper.getMainLooper());

        // 监听登录、退出登录广播
        if (wealthHomeReceiver == null) {
            wealthHomeReceiver = new WealthHomeBroadcastReceiver(this);
            IntentFilter accountFilter = new IntentFilter();
            accountFilter.addAction("com.alipay.security.login");
            accountFilter.addAction("com.alipay.security.logout");
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(wealthHomeReceiver, accountFilter);
        }

        return tabView;
    }

    @Override
    public View getView() {
        AssetLogger.logDebug(TAG, "getView");
        // Starts the launch phase of the link record, which onResume later ends and commits.
        MainLinkRecorder.getInstance().initLinkRecord("LINK_WEALTHHOME");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_WEALTHHOME", "PHASE_WEALTHHOME_LAUNCH");
        // The home view is created lazily once and then reused, so repeated calls return the same
        // view.
        if (assetHomeView == null) {
            initHomeView();
        }
        SpmTracker.onPageCreate(this, "a18.b64");
        return assetHomeView;
    }
    @Override
    public void onAdvertReturned() {//广告返回后切到主线程处理
        // Uses the handler created in getIndicator, so getIndicator must have run before adverts
        // return.
        handler.post(new WidgetSubtitleUpdateTask(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Returning false leaves every key event unhandled by this group.
        return false;
    }

    @Override
    public void onLaunchFinish() {
        AssetLogger.logDebug(TAG, "onLaunchFinished");
        super.onLaunchFinish();
        // 获取当前登录用户，加载缓存的首页信息
        accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AccountService.class.getName());
        // newRpcProcess is assigned in getIndicator, so getIndicator must run before this method.
        if (accountService != null)
            newRpcProcess.loadCacheHomeInfo(accountService.getCurrentLoginUserId(), false);
        // Stages are loaded on the IO executor with refreshUI set to false.
        stageExecutor(false);

        //过滤卡片
        initCardHide();
    }

    @Override
    public void onPause() {
        // The clear-memory receiver is registered on the first pause only, for a background action
        // scoped by the package name. destroy unregisters it.
        if (!mRegisterClearReceiver) {
            mRegisterClearReceiver = true;
            String bgAction = context.getPackageName() + ".monitor.action.BACKGROUND_DELAY_EVENT";
            IntentFilter pauseFilter = new IntentFilter(bgAction);
            context.registerReceiver(mClearReceiver, pauseFilter);
        }
        // Pending exposure logs are flushed whenever the page pauses.
        ExposureLogger.flushExposures();
        SpmTracker.onPagePause(this, "a18.b64", "common", null);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRefreshIndicator() {
        // Restyles the label in the tabView inflated by getIndicator, picking up any change in the
        // tab bar config.
        setTabView((TextView) tabView
                .findViewById(R.id.tab_description));
    }

    @Override
    public void onResume() {
        AssetLogger.logDebug(TAG, "onResume start");
        // Ends and commits the launch phase that getView started.
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_WEALTHHOME", "PHASE_WEALTHHOME_LAUNCH");
        MainLinkRecorder.getInstance().commitLinkRecord("LINK_WEALTHHOME");

        // Builds the view if resume happens before getView has done so.
        if (assetHomeView == null) {
            initHomeView();
        }

        //先update用户信息
        UserInfoCacher.getInstance().refreshUserInfo();

        // Reloads stages or home info, depending on whether stages are already loaded. It then
        // requests adverts and lets the view refresh itself.
        refreshAssetData("resume");
        AdvertProcessor.getInstance().requestAdverts(false);
        assetHomeView.refreshOnResume();
        SpmTracker.onPageResume(this, "a18.b64");
        AssetLogger.logDebug(TAG, "onResume end");
    }

    @Override
    public void onReturn() {
        // Runs the same steps as onResume, but without the link record and page tracking, and
        // refreshes the view before requesting adverts.
        AssetLogger.logDebug(TAG, "onReturn start");
        if (assetHomeView == null) {
            initHomeView();
        }

        //先update用户信息
        UserInfoCacher.getInstance().refreshUserInfo();

        refreshAssetData("return");
        assetHomeView.refreshOnResume();
        AdvertProcessor.getInstance().requestAdverts(false);
    }
    /**
     * Only stores the cached result and does not touch the view. updateStageInfo later reads its
     * module infos when stages change.
     */
    @Override
    public void onWealthCacheUpdate(
                                    WealthHomeDynamicV99ResultPB wealthHomeDynamicV99ResultPB) {
        //获取缓存数据
        wealthInfo = wealthHomeDynamicV99ResultPB;
        //do not set view data here
    }

    @Override
    public void onWealthInfoUpdate(WealthHomeDynamicV99ResultPB wealthInfo, boolean refresh) {
        AssetLogger.logDebug(TAG, "updateWealthTab, null result:" + (wealthInfo == null)
                + ",refreshUI:" + refresh);
        Map extraInfo = null;

        // User info is refreshed for every result, even when the view does not exist yet.
        UserInfoCacher.getInstance().refreshUserInfo();

        // The result is stored before the view check, so updateStageInfo can use it even if no
        // view exists.
        this.wealthInfo = wealthInfo;
        if (assetHomeView == null) {
            AssetLogger.logDebug(TAG, "assetHomeView is null");
        } else {
            assetHomeView.onRefreshUpdateTime(this.wealthInfo);
            // A null result rebuilds the sections from stages alone and leaves the previous
            // markInfoMap entries in place.
            if (wealthInfo == null) {
                wealthSections = filterWealthHomeSection(wealthStages, null);
                if (refresh) {
                    assetHomeView.setData(wealthSections);
                    //出现异常情况，状态到空
                    assetHomeView.setMemberStatus("");
                }
            } else {
                // Mark info has to be refreshed before the sections are rebuilt, because module
                // and banner marks are read from markInfoMap during filtering.
                extraInfo = filterExtInfos(wealthInfo.extraInfo);
                filterWealthHomeMarkInfoMap(wealthInfo.markInfos);
                wealthSections = filterWealthHomeSection(wealthStages, wealthInfo.moduleInfos);
                // With refresh set to false, wealthSections is still rebuilt but the view is left
                // as it is.
                if (refresh) {
                    assetHomeView.setData(wealthSections);
                    // memGrade and accountID are read from the result's extra info. A missing key
                    // passes null to the view.
                    if (extraInfo != null) {
                        assetHomeView.setMemberStatus((String) extraInfo.get("memGrade"));
                        assetHomeView.updateAccountSubtitle((String) extraInfo.get("accountID"));
                    }
                }
            }
        }
    }

    @Override
    public void onWealthRpcFinish(String type, String action) {
        AssetLogger.logDebug(TAG, "onWealthRpcFinish action:" + action + " assetHomeView == null : " + (assetHomeView == null));
        // Only the pullrefresh action ends the refresh on the view. Other actions are only logged.
        if ("pullrefresh".equals(action) && assetHomeView != null) {
            //下拉情况下，finish
            assetHomeView.finishRefresh();
        }
    }
    @Override
    public void onWealthRpcStart(String type, String action) {
    }

    @Override
    public void setContext(Activity context) {
        // Must be set before getIndicator, getView or any method that reads resources, since they
        // all use this activity directly.
        this.context = context;
    }

    @Override
    public void setContext(MicroApplicationContext microApplicationContext) {

    }

    @Override
    public void setId(String id) {
        this.mId = id;
    }

    public void setTabView(TextView tab) {
        TabbarConfigModel configModel = null;
        boolean isImgEnable = false;
        boolean isTextColorEnable = false;
        // Reads tab config index 3 from the tab bar config service. A missing service or an
        // unsuccessful config leaves both flags false, and the built-in style is used.
        TabbarConfigService tabbarConfigService = (TabbarConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TabbarConfigService.class.getName());
        if (tabbarConfigService != null) {
            configModel = tabbarConfigService.getTabbarConfig(3);
            AssetLogger.logDebug(TAG, "configModel is null:" + (configModel == null));
            if (configModel != null && configModel.success) {
                AssetLogger.logDebug(TAG, "configModel is " + JSON.toJSONString(configModel));
                Drawable selectedImage = configModel.getSelectedImage();
                Drawable defaultImage = configModel.getDefaultImage();
                // Config images count only when both the selected and the default image exist.
                isImgEnable = (selectedImage != null && defaultImage != null);
                String pressedColorStr = configModel.getSelectTitleColor();
                String normalColorStr = configModel.getDefaultTitleColor();
                AssetLogger.logDebug(TAG, "pressedColor = " + pressedColorStr + " ;normalColor = " + normalColorStr);
                // Config colors count only when both are non-empty and start with #.
                // Color.parseColor can still reject them later, and getColorStateList handles that
                // case.
                isTextColorEnable = (!TextUtils.isEmpty(pressedColorStr) && pressedColorStr.startsWith("#")) && (!TextUtils.isEmpty(normalColorStr) && normalColorStr.startsWith("#"));
            }
        }
        tab.setText(context.getText(R.string.myAsset));
        tab.setTextColor(getColorStateList(configModel, isImgEnable, isTextColorEnable));
        tab.setCompoundDrawables(null, getTopDrawable(configModel, isImgEnable), null, null);
    }
    private ColorStateList getColorStateList(TabbarConfigModel configModel, boolean isImgEnable, boolean isTextColorEnable) {
        ColorStateList colorStateList;
        // Config colors are used only together with config images. A config that has colors but no
        // images keeps the default tab text colors.
        if (isImgEnable && isTextColorEnable) {
            try {
                String normal = configModel.getDefaultTitleColor();
                String pressed = configModel.getSelectTitleColor();
                ColorStateList stateList = getStateColor(normal, pressed);
                colorStateList = stateList;
            } catch (Exception e) {
                AssetLogger.logError(TAG, e.toString());
                colorStateList = context.getResources().getColorStateList(com.alipay.mobile.ui.R.color.tab_text_color);
            }
        } else {
            colorStateList = context.getResources().getColorStateList(com.alipay.mobile.ui.R.color.tab_text_color);
        }
        return colorStateList;
    }
    private ColorStateList getStateColor(String normalColorStr, String pressedColorStr) {
        int normalColor;
        int pressedColor;
        ColorStateList stateList = null;
        // Returns null when the normal color is empty. An empty pressed color reuses the normal
        // one.
        if (!TextUtils.isEmpty(normalColorStr)) {
            if (TextUtils.isEmpty(pressedColorStr)) {
                pressedColorStr = normalColorStr;
            }
            normalColor = Color.parseColor(normalColorStr);
            pressedColor = Color.parseColor(pressedColorStr);
            AssetLogger.logDebug(TAG, "normal color = " + normalColorStr + "pressedColor = " + pressedColorStr);
            // ColorStateList uses the first state set that matches, so the empty default set must
            // come last. Example: normal #999999 and pressed #FF0000 give red when pressed or
            // selected, and grey otherwise.
            int[][] states = new int[3][];
            int[] pressedState = new int[1];
            pressedState[0] = android.R.attr.state_pressed;
            states[0] = pressedState;// pressed
            int[] selectState = new int[1];
            selectState[0] = android.R.attr.state_selected;
            states[1] = selectState;// selected  
            states[2] = new int[0];// default
            stateList = new ColorStateList(states, new int[]{pressedColor, pressedColor, normalColor});
        }
        return stateList;
    }
    private StateListDrawable getStateDrawable(Drawable normalDrawable, Drawable selectedDrawable) {
        StateListDrawable stateListDrawable = null;
        // Returns null without a normal drawable. A missing selected drawable falls back to the
        // normal one, so the pressed and selected states still show an image.
        if (normalDrawable != null) {
            if (selectedDrawable == null) {
                selectedDrawable = normalDrawable;
            }

            stateListDrawable = new StateListDrawable();

            int[] state1 = new int[1];
            state1[0] = android.R.attr.state_pressed;
            stateListDrawable.addState(state1, selectedDrawable);

            int[] state2 = new int[1];
            state2[0] = android.R.attr.state_selected;
            stateListDrawable.addState(state2, selectedDrawable);

            // Added last because StateListDrawable uses the first matching state, and the empty
            // set matches every state.
            stateListDrawable.addState(new int[0], normalDrawable);//default        

        }
        return stateListDrawable;
    }
    private Drawable getTabDrawable() {
        Drawable drawable = null;
        try {
            // Tries the host context's resources first. If that lookup throws, a monitor event is
            // reported and the drawable is loaded from the bundle resources through the context
            // wrapper.
            Resources mResource = context.getResources();
            drawable = mResource.getDrawable(R.drawable.tab_bar_asset);
        } catch (Exception e) {
            AssetLogger.reportMonitor("BIZ_WEALTHHOME", "CONTEXT_ERROR");
            Resources mResource = new AssetWidgetGroup$AssetWidgetGroupContext(context).getResources();
            drawable = mResource.getDrawable(R.drawable.tab_bar_asset);
        }
        return drawable;
    }
    private Drawable getTopDrawable(TabbarConfigModel configModel, boolean isImgEnable) {
        Drawable drawable;
        if (isImgEnable) {
            Drawable topDrawableCurrent = configModel.getSelectedImage();
            Drawable topDrawableNormal = configModel.getDefaultImage();
            drawable = getStateDrawable(topDrawableNormal, topDrawableCurrent);
            // Config images are bounded to a square the size of the tab_bar_background_size
            // dimension. Bounds must be set because setCompoundDrawables uses each drawable's
            // existing bounds.
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.tab_bar_background_size);
            if (drawable != null) {
                drawable.setBounds(0, 0, iconSize, iconSize);
            }
        } else {
            drawable = getTabDrawable();
            // The built-in drawable uses its minimum width and height as its bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }
    /**
     * 过滤卡片，在IO线程执行
     */
    private void initCardHide() {
        // Runs the first-start check task on the IO executor instead of the calling thread.
        executorIO.execute(new FirstStartCheckTask(this));
    }

    private void initHomeView() {
        if (wealthSections == null) {//还没有数据时使用预置区块
            wealthSections = getPreinstallSections();
        }
        // The view is created with the current sections and the pull-refresh listener built in the
        // constructor.
        assetHomeView = new AssetHomeView(context, wealthSections, refreshListener);

        TrackIntegrator.getInstance().tagViewSpm(assetHomeView, "a18.b64");
    }

    /**
     * 长时间离开资产页时，清空财富信息和阶段数据，并取消应用变化监听
     */
    final void onLongTimeLeaveAsset() {
        // Clearing wealthInfo and the stages makes the next refreshAssetData reload stages through
        // stageExecutor(true).
        wealthInfo = null;
        if (wealthStages != null) {
            wealthStages.clear();
        }
        // The observer is removed here. refreshAssetData adds it back on the next resume or
        // return.
        if (appManageService != null && mRegisterAppObserver) {
            appManageService.removeObserver(this);
            mRegisterAppObserver = false;
        }
    }

    /**
     * 在IO线程加载阶段信息
     */
    private void stageExecutor(boolean refreshUI) {
        AssetLogger.logDebug(TAG, "stageExecutor, refreshUI : " + refreshUI);
        // Passes the refreshUI flag to StageUpdateTask, which runs on the IO executor.
        executorIO.execute(new StageUpdateTask(this, refreshUI));
    }
    private void refreshAssetData(String tag) {
        // Registers the parent stage code on every refresh. It also re-adds the app observer if
        // onLongTimeLeaveAsset or destroy removed it.
        if (appManageService != null) {//添加stage注册
            appManageService.updateParentStages(PARENT_STAGE_CODE);
            if (!mRegisterAppObserver) {
                appManageService.addObserver(this);
                mRegisterAppObserver = true;
            }
        }
        // 没有阶段数据时先拉取阶段，否则直接加载首页信息
        if (wealthStages == null || wealthStages.isEmpty()) {
            stageExecutor(true);
        } else {
            // Passes the caller's tag, resume or return, to loadHomeInfo with type HOME.
            newRpcProcess.loadHomeInfo("HOME", tag, true);
        }
    }
    private Map filterExtInfos(
                               MapStringString arrayEntryStringString) {
        // Turns the entry list into a key-to-value map. Null input or an empty entry list returns
        // null, null entries are skipped, and a repeated key keeps its last value.
        Map extInfoMap = null;
        if (arrayEntryStringString == null || arrayEntryStringString.entries == null
            || arrayEntryStringString.entries.size() <= 0) {
            // 没有扩展信息时返回null
        } else {
            extInfoMap = new HashMap();
            Iterator iterator2 = arrayEntryStringString.entries.iterator();
            while (iterator2.hasNext()) {
                EntryStringString entryStringString = (EntryStringString)iterator2.next();
                if (entryStringString != null) {
                    extInfoMap.put(entryStringString.key, entryStringString.value);
                }
            }
        }
        return (HashMap)(extInfoMap);
    }
    private void filterWealthHomeMarkInfoMap(
                                             MapStringWealthHomeMarkInfoPB arrayEntryStringWealthHomeMarkInfoPBr) {
        // The map is cleared first so that marks absent from the new result stop showing. A null
        // or empty input leaves the map empty.
        markInfoMap.clear();
        if (arrayEntryStringWealthHomeMarkInfoPBr == null
            || arrayEntryStringWealthHomeMarkInfoPBr.entries == null
            || arrayEntryStringWealthHomeMarkInfoPBr.entries.size() <= 0) {
            AssetLogger.logDebug(TAG, "getWealthHomeMarkInfoMap markInfoPB is null");
        } else {
            Iterator iterator = arrayEntryStringWealthHomeMarkInfoPBr.entries.iterator();
            while (iterator.hasNext()) {
                EntryStringWealthHomeMarkInfoPB entryStringWealthHomeMarkInfoPB = (EntryStringWealthHomeMarkInfoPB)iterator
                    .next();
                if (entryStringWealthHomeMarkInfoPB != null) {
                    markInfoMap.put(entryStringWealthHomeMarkInfoPB.key,
                        entryStringWealthHomeMarkInfoPB.value);
                }
            }
        }
    }

    /**
     * Observer callback from the app manage service, which is registered in getIndicator and
     * refreshAssetData. Only app changes under the WealthHome parent stage are handled.
     */
    public void update(Observable observable, Object data) {
        List wealthStages;
        if (data != null && data instanceof MemoryAppsChangeNotify) {
            MemoryAppsChangeNotify app = (MemoryAppsChangeNotify) data;
            String fromAppCode = app.getParentStageCode();
            if (fromAppCode.equals("WealthHome")) {
                AssetLogger.logDebug(TAG, "MemoryAppsChangeNotify: parentStageCode = "
                        + fromAppCode);
                // Stages are read again from the service rather than taken from the notification.
                wealthStages = getWealthHomeAppStages();
                if (wealthStages != null && wealthStages.size() > 0) {
                    // 已登录时才更新阶段信息并刷新
                    if (accountService != null
                            && !TextUtils.isEmpty(accountService.getCurrentLoginUserId())) {
                        // accountService is set in onLaunchFinish, so notifications that arrive
                        // before then are ignored. After the stages are stored, the cached home
                        // info reload is posted to the main-looper handler.
                        updateStageInfo(wealthStages);
                        handler.post(new CacheHomeInfoLoadTask(this));
                    }
                }
            }
        }
    }

    /**
     * 更新阶段信息并重新组装section
     * @param stages
     */
    final void updateStageInfo(List stages) {
        // 更新两个数据：stages，wealthSections
        this.wealthStages = stages;
        // Sections are rebuilt from the new stages and the module infos of the last stored result,
        // or with no module data when no result is stored.
        List moduleInfos = null;
        if (wealthInfo != null) {
            moduleInfos = wealthInfo.moduleInfos;
        }
        wealthSections = filterWealthHomeSection(stages, moduleInfos);

        AssetLogger.logDebug(TAG, "updateStageInfo stages size = " + stages.size());
        // The rest of the method only logs each app's stage fields.
        Iterator iterator = stages.iterator();
        while (iterator.hasNext()) {
            Stage stage = (Stage)iterator.next();
            if (stage != null && stage.getApps() != null && !stage.getApps().isEmpty()) {
                AssetLogger.logDebug(TAG, "stage app size = " + stage.getApps().size());
                Iterator appIterator = stage.getApps().iterator();
                while (appIterator.hasNext()) {
                    App app = (App)appIterator.next();
                    if (app != null) {
                        AssetLogger.logDebug(TAG, "Stage app Id = " + app.getAppId() + ", app Title = " + app.getName("WealthHome")
                                + ", app IconUrl = " + app.getIconUrl("WealthHome") + ", app Schema = " + app.getStageSchemaUri("WealthHome") + ", app display = " + app.isDisplay("WealthHome"));
                    }
                }
            }
        }
    }
    final List getWealthHomeAppStages() {
        List appStages = null;
        // Returns null when the service was not resolved, and callers treat that the same as
        // having no stages.
        if (appManageService != null) {
            appStages = appManageService.getStagesCheckDisplay("WealthHome", false);
        } else {
            AssetLogger.logDebug(TAG, "getWealthHomeAppStages, appManageService is null");
        }
        return appStages;
    }
    private void fillWealthHomeModule(WealthHomeModule module, WealthHomeModuleInfoV99PB wealthHomeModuleInfo) {
        if (module == null || wealthHomeModuleInfo == null) {
            return;
        }
        // Only non-empty server fields overwrite the module, so an empty mainInfo or jumpUrl keeps
        // the value from the app stage or preinstalled data.
        if (!TextUtils.isEmpty(wealthHomeModuleInfo.mainInfo)) {
            module.setMainInfo(wealthHomeModuleInfo.mainInfo);
        }
        if (!TextUtils.isEmpty(wealthHomeModuleInfo.secondaryInfo)) {
            module.setSecondaryInfo(wealthHomeModuleInfo.secondaryInfo);
        }
        // Extra info is always replaced, and becomes null when the server sends none.
        module.setExtInfos(filterExtInfos(wealthHomeModuleInfo.extInfos));
        module.setUseCache(wealthHomeModuleInfo.useCache);

        // hiddenStr changes visibility only when it is exactly true or false. Any other value
        // keeps the current hidden flag.
        if (!TextUtils.isEmpty(wealthHomeModuleInfo.hiddenStr)) {
            if (TextUtils.equals(wealthHomeModuleInfo.hiddenStr, "true")) {
                module.setHidden(true);
            } else if (TextUtils.equals(wealthHomeModuleInfo.hiddenStr, "false")) {
                module.setHidden(false);
            }
        }
        if (!TextUtils.isEmpty(wealthHomeModuleInfo.jumpUrl)) {
            module.setSchema(wealthHomeModuleInfo.jumpUrl);
        }
    }

    final boolean isCurrentActivityShow() {
        // Returns true only when the host activity is the top activity and its TabHost's current
        // tab tag equals this group's id. If any of these pieces is missing, the result is false.
        boolean selected = false;
        if (context != null) {
            MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
            WeakReference<Activity> topActivityRef = microContext.getTopActivity();
            if (topActivityRef != null && topActivityRef.get() == context) {
                TabHost tabHost = (TabHost) context.findViewById(android.R.id.tabhost);
                if (tabHost != null) {
                    String tab = tabHost.getCurrentTabTag();
                    if (getId().equals(tab)) {
                        selected = true;
                    }
                }
            }
        }
        return selected;
    }
}
