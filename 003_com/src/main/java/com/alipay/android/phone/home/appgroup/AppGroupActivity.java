/*
 * Shows the app-group screen: a list of grouped app cells with a header row, switching between
 * NORMAL browsing and an EDIT mode that also shows the home group. onCreate wires the views and
 * registers a local broadcast receiver. It subscribes to AppManageService as an Observer and
 * starts loading items on an IO executor through InitRunnable. Each onResume requests APPICON ad
 * space info, and the callback posts the result to the main thread through AdInfoUpdater. helper,
 * viewState, appGroupView, mainHandler, needReload and bottomReported are package or public fields
 * shared with the helper listener, runnable and adapter classes that read and write them.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 应用分组首页
 * 包括「最近使用」和「推荐应用」等分组
 */
public class AppGroupActivity extends BaseFragmentActivity implements AdvertisementService.IAdGetSingleSpaceInfoCallBack, Observer {

    /**
     * Created with the instance, registered in onCreate for three local actions, and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver receiver = new AppGroupReceiver(this);
    AppGroupView appGroupView;
    private HomeAppGroupView homeAppGroupView;
    private View editDivider;
    private APSocialSearchBar searchBar;
    private AUTitleBar editTitleBar;
    private APTextView toolView;

    AppGroupHelper helper;
    Handler mainHandler;
    ViewState viewState;
    /**
     * Set through markNeedReload and cleared in onResume, which then reloads the items once.
     */
    boolean needReload;
    /**
     * Set by the adapter the first time the bottom row is visible, so feed exposure is logged once
     * per activity; onCreate resets it.
     */
    public boolean bottomReported;
    private AdvertisementService advertisementService;
    private ThreadPoolExecutor executor;
    private AppManageService appManageService;

    public AppGroupActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // 交给 SchemeService 处理指定的 scheme 地址
    static void processScheme(String url) {
        // A null or empty url is ignored; otherwise it is parsed and given to the SchemeService
        // found through the micro application context.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SchemeService.class.getName())).process(uri);
        }
    }

    static boolean markNeedReload(AppGroupActivity activity) {
        activity.needReload = true;
        // Always returns true; the only effect is the flag picked up by the next onResume.
        return true;
    }

    static void launchAppFromAppTab() {
        Bundle bundle = new Bundle();
        bundle.putString("target", "app");
        bundle.putString("actionSrc", "appTab");
        // Opens app 20001003 with target=app and actionSrc=appTab in the bundle.
        LauncherAppUtils.startAppWithBundle("20001003", bundle);
    }

    private void updateSearchBarVisibility() {
        // NORMAL shows the search bar and hides the edit title bar; every other state does the
        // reverse.
        if (viewState == ViewState.NORMAL) {
            searchBar.setVisibility(View.VISIBLE);
            editTitleBar.setVisibility(View.GONE);
        } else {
            searchBar.setVisibility(View.GONE);
            editTitleBar.setVisibility(View.VISIBLE);
        }
    }

    final void reloadItems() {
        // Loading runs on the IO executor from onCreate, so the main thread is not blocked;
        // InitRunnable receives this activity.
        executor.execute(new InitRunnable(this));
    }

    final void setViewState(ViewState state) {
        // Returning early avoids rebinding the list when the state has not changed.
        if (state == viewState) {
            return;
        }

        // Assigned before the list is refreshed, because the adapter reads this field to decide
        // whether the header row exists.
        viewState = state;
        appGroupView.setItemInfos(helper.group);
        for (ItemInfo item : helper.group) {
            item.setViewState(state);
        }
        // homeGroup items get the new state too, though they are only shown in EDIT.
        for (ItemInfo item : helper.homeGroup) {
            item.setViewState(state);
        }
        updateSearchBarVisibility();
        // In EDIT the home group and a divider appear above the main list; leaving EDIT hides
        // both.
        if (viewState == ViewState.EDIT) {
            homeAppGroupView.setItemInfos(helper.homeGroup);
            homeAppGroupView.setVisibility(View.VISIBLE);
            editDivider.setVisibility(View.VISIBLE);
        } else {
            homeAppGroupView.setVisibility(View.GONE);
            editDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only acts in NORMAL, so changes arriving during editing do not overwrite the list being
        // edited.
        if (arg instanceof MemoryAppsChangeNotify && viewState == ViewState.NORMAL) {
            MemoryAppsChangeNotify notify = (MemoryAppsChangeNotify) arg;
            // Reacts only to market-stage changes with source 1; other notifications are ignored.
            if ("marketStage".equals(notify.getParentStageCode()) && notify.getSource() == 1) {
                LoggerFactory.getTraceLogger().debug("AppGroupActivity", "AppGroupActivity update");
                // The group is cleared first; then either a new helper is built or the existing
                // one reloads its stages.
                if (helper != null) {
                    helper.group.clear();
                }
                if (helper == null) {
                    helper = new AppGroupHelper(this);
                } else {
                    helper.loadStages(this);
                }
                // The refresh is posted to the main looper because this callback's thread is not
                // fixed.
                uiHandler.post(new ItemInfoRefresher(this));
            }
        }
    }

    /**
     * Initialised when the instance is built, so it is ready before any update call, despite being
     * declared below it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    //点击 结束 按钮
    public View.OnClickListener editClickListener = new EditDoneClickListener(this);

    public final void enterEditMode() {
        LoggerFactory.getTraceLogger().debug("AppGroupActivity", "doEditAction");
        HomeLogAgentUtil.logAppGroupEdit(true);
        setViewState(ViewState.EDIT);
    }

    @Override
    public void onBackPressed() {
        if (viewState != ViewState.NORMAL) {
            // Leaving EDIT with back rebuilds the group from helper.stages and returns to NORMAL
            // instead of closing the screen.
            helper.group = helper.buildItemGroup(this, helper.stages);
            setViewState(ViewState.NORMAL);
            SpmLogUtil.logFloorClick();
        } else {
            super.onBackPressed();
            SpmLogUtil.logCardItemFourthClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug("AppGroupActivity", "onCreate");
        setContentView(R.layout.appgroup_activity);
        // Created before reloadItems and the ad request, both of which may post work to it.
        mainHandler = new Handler(this.getMainLooper());
        showProgressDialog("");
        // Set before updateSearchBarVisibility and reloadItems, which both depend on it.
        viewState = ViewState.NORMAL;
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        appManageService = (AppManageService)microApplicationContext.getExtServiceByInterface(AppManageService.class.getName());
        // Must be acquired before reloadItems below, which submits to it.
        executor = ((TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.IO);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("long_click_item");
        intentFilter.addAction("app_add_remove_item");
        intentFilter.addAction("com.alipay.android.phone.openplatform.delete.app");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

        appGroupView = (AppGroupView) findViewById(R.id.app_group_recylerview);

        editDivider = findViewById(R.id.app_group_edit_divider);
        homeAppGroupView = (HomeAppGroupView) findViewById(R.id.home_app_group_view);
        searchBar = (APSocialSearchBar) findViewById(R.id.app_group_titlebar);
        editTitleBar = (AUTitleBar) findViewById(R.id.app_group_edit_titlebar);
        searchBar.getSearchInputEdit().setFocusable(false);
        searchBar.getSearchInputEdit().setText(getResources().getString(R.string.appgroup_titlebar_name));
        searchBar.getSearchButton().setVisibility(View.VISIBLE);
        searchBar.getClearButton().setVisibility(View.GONE);
        // Right padding of 13 dp, converted to pixels for this screen.
        searchBar.getChildAt(0).setPadding(0, 0, DensityUtil.dip2px(this, 13.0F), 0);
        searchBar.getSearchButton().setVisibility(View.GONE);
        searchBar.getSearchRelativeLayout().setOnClickListener(new LogActionClickListener(this));
        searchBar.getSearchInputEdit().setOnClickListener(new SearchInputClickListener(this));
        searchBar.getSearchInputEdit().setOnDragListener(new NoOpDragListener(this));
        //设置右侧按钮：完成
        editTitleBar.setRightButtonText(getResources().getString(R.string.appgroup_titlebar_finished));
        editTitleBar.getRightButton().setOnClickListener(editClickListener);
        // Applies the initial NORMAL layout: search bar shown, edit bar hidden.
        updateSearchBarVisibility();

        reloadItems();

        toolView = (APTextView) findViewById(R.id.openplatform_tool);
        // The tool entry shows only when the debug setting is on.
        if (ReadSettingServerUrl.isDebug(this)) {
            toolView.setVisibility(View.VISIBLE);
            toolView.setOnClickListener(new OpenToolClickListener(this));
        } else {
            toolView.setVisibility(View.GONE);
        }

        this.advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName());

        // Paired with removeObserver in onDestroy, so the service does not keep notifying a
        // destroyed activity.
        appManageService.addObserver(this);

        bottomReported = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerFactory.getTraceLogger().debug("AppGroupActivity", "onDestroy");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Guarded because the service lookup in onCreate is not checked for null.
        if (appManageService != null) {
            appManageService.removeObserver(this);
        }
    }

    @Override
    public void onFail() {
        LoggerFactory.getTraceLogger().print("AppGroupActivity", "spaceInfo onFail.");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SpmLogUtil.logPageEnd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoggerFactory.getTraceLogger().debug("AppGroupActivity", "onResume");
        // Requested on every resume, so the corner data is refreshed each time the screen returns;
        // results come back through onSuccess or onFail.
        advertisementService.getSpaceInfoByCode(AdSpaceCodeEnum.APPICON.spaceCode, null, false, this);
        SpmLogUtil.logPageStart(this);

        // Consumed here, so one markNeedReload causes exactly one reload.
        if (needReload) {
            needReload = false;
            reloadItems();
            LoggerFactory.getTraceLogger().debug("AppGroupActivity", "needReload");
        }
    }

    @Override
    public void onSuccess(SpaceInfo spaceInfo) {
        LoggerFactory.getTraceLogger().print("AppGroupActivity", "AppGroupActivity spaceInfo onSuccess, " + (spaceInfo == null ? null : spaceInfo.spaceCode) + " ," + "spaceInfo: " + spaceInfo);
        // spaceInfo or its list may be null; both checks only guard the log lines.
        if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
            LoggerFactory.getTraceLogger().print("AppGroupActivity", spaceInfo.spaceCode + ", list.size:" + spaceInfo.spaceObjectList.size());
        }
        // spaceInfo is passed on as received, null included, and handled on the main looper.
        mainHandler.post(new AdInfoUpdater(this, spaceInfo));
    }
}
