/*
 * Shows the personal-center list, built from two sources: app stages from AppManageService, loaded
 * on an IO executor, and per-app values from a person-center RPC. refreshCenterInfo merges
 * whatever has arrived into adapter sections, loading stages or starting the RPC when one is
 * missing. The requesting flag, shared with the RPC subscriber, keeps refreshes from starting
 * overlapping calls. The activity observes AppManageService from initViews until onDestroy and
 * reacts to app changes under the "PersonalCenter" parent stage. onStart reloads stages and the
 * RPC each time the activity becomes visible.
 */
package com.alipay.android.widgets.asset.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.adapter.PersonalCenterAdapter;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.asset.common.view.PersonPageItemView;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobilewealth.biz.service.gw.api.home.pb.PersonCenterPBManager;
import com.alipay.mobilewealth.biz.service.gw.model.home.PersonCenterModulePB;
import com.alipay.mobilewealth.biz.service.gw.request.home.WealthAnalysisReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.PersonCenterResultPB;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ThreadPoolExecutor;

@EActivity(resName = "layout_personal_center")
public class PersonalCenterActivity extends BaseActivity implements ActivityStatusBarSupport, Observer {
    /**
     * Single-entry array passed to updateParentStages on every start.
     */
    private static final String[] parentStageCodes;
    private final String tag = "PersonalCenterTag";
    private AppManageService appManageService;
    @ViewById(resName = "center_list")
    protected AUListView centerList;
    /**
     * Main-looper handler created in initViews; update() posts refreshes through it.
     */
    Handler handler;
    private PersonPageItemView headerView;
    PersonCenterResultPB personCenterResult;
    PersonCenterPBManager personCenterPBManager;
    private PersonalCenterAdapter adapter;
    private RpcRunner rpcRunner;
    /**
     * One request instance is reused for every RPC run.
     */
    WealthAnalysisReqPB request = new WealthAnalysisReqPB();
    /**
     * Starts as an empty list; refreshCenterInfo treats size 0 as "stages not loaded yet".
     * update() replaces it only with a non-empty list.
     */
    List<Stage> stages;
    @ViewById(resName = "center_title")
    protected APTitleBar titleBar;
    /**
     * Set again on every buildSections call; true only when the last build met the special app id.
     */
    private boolean pageVisible = false;
    private final ThreadPoolExecutor executor;
    /**
     * True from startRpc until the subscriber's success (non-null result), exception or failure;
     * it stops refreshCenterInfo from starting a second call.
     */
    boolean requesting = false;
    private final TaskScheduleService taskScheduleService;

    static {
        String[] centerParents = new String[1];
        centerParents[0] = "PersonalCenter";
        parentStageCodes = centerParents;
    }

    public PersonalCenterActivity() {
        this.stages = new ArrayList<>();
        // The task service is looked up at construction, so the IO executor exists before any
        // lifecycle method calls loadStages.
        this.taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        this.executor = this.taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
    }

    @AfterViews
    protected final void initViews() {
        AssetLogger.logDebug(this.tag, "afterViews");
        this.titleBar.setTitleText(getResources().getString(R.string.personal_center));
        this.titleBar.changeBlue();
        // When the service is missing, getStages returns null and no change notifications arrive,
        // but the list still shows RPC-free sections once stages exist.
        this.appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
        if (this.appManageService != null) {
            this.appManageService.addObserver(this);
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.headerView = new PersonPageItemView(this);
        // The header is added before the adapter is set, and buildSections later toggles its page
        // visibility.
        this.centerList.addHeaderView(this.headerView);
        this.adapter = new PersonalCenterAdapter(this);
        this.centerList.setAdapter(this.adapter);
        // Called with null before any stage or RPC data exists.
        this.adapter.updateSections(null);
    }

    public int getStatusBarColor() {
        return -14974254;
    }

    public int getSupportType() {
        return 1;
    }

    @Override
    protected void onStart() {
        AssetLogger.logDebug(this.tag, "onStart");
        super.onStart();
        if (this.appManageService != null) {
            // The parent stages are updated before loadStages queues the stage read.
            this.appManageService.updateParentStages(parentStageCodes);
        }
        if (this.headerView != null) {
            this.headerView.refreshUserAvatar();
        }
        // Both loads start on every onStart, so returning to the activity fetches fresh stages and
        // RPC data in parallel.
        loadStages();
        startRpc();
    }

    private void loadStages() {
        AssetLogger.logDebug(this.tag, "stageExecutor");
        // Stage reading runs on the IO executor, off the thread calling onStart.
        this.executor.execute(new StageLoadRunnable(this));
    }

    final void refreshCenterInfo() {
        AssetLogger.logDebug(this.tag, "onCenterInfoUpdate()centerStages size:" + this.stages.size() + " personCenterResult is null:" + (this.personCenterResult == null));
        // Case 1: with no stages nothing is rendered, and only a stage load is queued. Case 2:
        // with stages but no RPC result, it starts the RPC unless one is in flight and renders
        // apps without server values. Case 3: with both, it renders with the values merged in.
        if (this.stages.size() == 0) {
            loadStages();
        } else if (this.personCenterResult == null) {
            if (!this.requesting) {
                startRpc();
                this.requesting = true;
            }
            this.adapter.updateSections(buildSectionsFromModules(this.stages, null));
        } else {
            this.adapter.updateSections(buildSectionsFromModules(this.stages, this.personCenterResult.modules));
        }
    }

    private void startRpc() {
        if (this.rpcRunner == null) {
            // The runner is built once and reused; each start runs the query again with the same
            // request object.
            this.rpcRunner = new RpcRunner(new RpcRunConfig(), new PersonCenterRunnable(this), new PersonCenterSubscriber(this, this));
        }
        this.rpcRunner.start(this.request);
        this.requesting = true;
    }

    final List<Stage> getStages() {
        if (this.appManageService != null) {
            return this.appManageService.getStagesCheckDisplay("PersonalCenter", false);
        }
        AssetLogger.logDebug(this.tag, "getCenterAppStages, appManageService is null");
        return null;
    }

    private List<WealthHomeSection> buildSectionsFromModules(List<Stage> stages2, List<PersonCenterModulePB> personCenterModuleList) {
        // A null module list turns into a null map, which buildSections treats as "no server
        // values".
        return buildSections(stages2, getMapFromList(personCenterModuleList));
    }

    private List<WealthHomeSection> buildSections(List<Stage> stages2, Map<String, PersonCenterModulePB> personCenterModuleMap) {
        List<Stage> centerAppStages = stages2;
        List<WealthHomeSection> sections = new ArrayList<>();
        // stages2 must not be null; callers pass this.stages, which is never set to null.
        AssetLogger.logDebug(this.tag, "centerAppStages size = " + centerAppStages.size());
        int sectionIndex = 1;
        this.pageVisible = false;
        for (Stage element : centerAppStages) {
            List<WealthHomeModule> modules = new ArrayList<>();
            if (!(element == null || element.getApps() == null || element.getApps().isEmpty())) {
                AssetLogger.logDebug(this.tag, "stage app size = " + element.getApps().size());
                int moduleIndex = 0;
                for (App app : (List<App>) element.getApps()) {
                    if (app != null) {
                        WealthHomeModule module = new WealthHomeModule();
                        module.setAppId(app.getAppId());
                        module.setHidden(!app.isDisplay("PersonalCenter"));
                        // This app is not listed; its presence makes the header page visible
                        if (TextUtils.equals(module.getAppId(), "20000186")) {
                            this.pageVisible = true;
                        } else if (!module.isHidden()) {
                            module.setIconUrl(app.getIconUrl("PersonalCenter"));
                            module.setTitle(app.getName("PersonalCenter"));
                            module.setSchema(app.getStageSchemaUri("PersonalCenter"));
                            // Indexes encode section and position. Example: the second shown app
                            // of the first non-empty section gets 1*100+1 = 101, and the first app
                            // of the next non-empty section gets 200. Hidden apps and empty stages
                            // use up no index, and indexes stay distinct only while a section has
                            // fewer than 100 modules.
                            module.setIndex((sectionIndex * 100) + moduleIndex);
                            // The RPC module is matched by app id against the map keyed by
                            // widgetId; apps without a match keep their stage title, icon and
                            // schema with no main info.
                            if (!(personCenterModuleMap == null || !personCenterModuleMap.containsKey(app.getAppId()) || personCenterModuleMap.get(app.getAppId()) == null)) {
                                PersonCenterModulePB personCenterModule = personCenterModuleMap.get(app.getAppId());
                                module.setMainInfo(personCenterModule.value);
                                if (!TextUtils.isEmpty(personCenterModule.jumpUrl)) {
                                    // A non-empty server jumpUrl replaces the stage schema; an
                                    // empty one keeps the stage schema.
                                    module.setSchema(personCenterModule.jumpUrl);
                                }
                            }
                            modules.add(module);
                            moduleIndex++;
                        }
                    }
                }
            }
            // Stages that produce no visible modules add no section, and sectionIndex does not
            // advance for them.
            if (!modules.isEmpty()) {
                WealthHomeSection section = new WealthHomeSection();
                section.setModules(modules);
                sections.add(section);
                sectionIndex++;
            }
        }
        // Header visibility is set from this build alone, so the special app's removal from the
        // stages hides the page on the next rebuild.
        if (this.pageVisible) {
            this.headerView.setPageVisible(0);
        } else {
            this.headerView.setPageVisible(8);
        }
        return sections;
    }

    /**
     * Builds the widgetId-keyed map, skipping null entries; for a duplicate widgetId the later
     * module replaces the earlier one.
     */
    private Map<String, PersonCenterModulePB> getMapFromList(List<PersonCenterModulePB> personCenterModuleList) {
        Map<String, PersonCenterModulePB> personCenterModuleMap = null;
        if (personCenterModuleList == null) {
            AssetLogger.logDebug(this.tag, "getMapFromList personCenterModuleList is null");
        } else {
            personCenterModuleMap = new HashMap<>();
            for (PersonCenterModulePB personCenterModule : personCenterModuleList) {
                if (personCenterModule != null) {
                    personCenterModuleMap.put(personCenterModule.widgetId, personCenterModule);
                }
            }
        }
        return personCenterModuleMap;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only app-change notifications for the "PersonalCenter" parent stage trigger a reload;
        // all other observer data is ignored.
        if (data != null && data instanceof MemoryAppsChangeNotify) {
            String listName = ((MemoryAppsChangeNotify) data).getParentStageCode();
            if (listName.equals("PersonalCenter")) {
                AssetLogger.logDebug(this.tag, "MemoryAppsChangeNotify: parentStageCode = " + listName);
                List<Stage> tempStages = getStages();
                // A null or empty reread keeps the current stages, so a transient empty answer
                // does not blank the list.
                if (tempStages != null && !tempStages.isEmpty()) {
                    this.stages = tempStages;
                    // The rebuild is posted to the main-looper handler so the adapter update runs
                    // on the main thread whatever thread notified.
                    this.handler.post(new CenterRefreshRunnable(this));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        AssetLogger.logDebug(this.tag, "onDestroy");
        super.onDestroy();
        if (this.appManageService != null) {
            // Matches the addObserver in initViews so the service no longer calls back into a
            // destroyed activity.
            this.appManageService.removeObserver(this);
        }
    }
}
