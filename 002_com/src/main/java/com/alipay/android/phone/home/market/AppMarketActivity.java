/*
 * Runs the all-apps screen in two states, NORMAL and EDIT. onCreate registers a local receiver for
 * app-change actions, including the kHomeEditModeNotification broadcast that AddAppToHomeActivity
 * sends, wires up the search bar and the edit title bar, and starts the first load on an IO
 * executor. setViewState rebuilds the items from dataHelper and switches between the bars and the
 * bottom home-apps panel; enterEditMode and finishEdit move between the states, and finishEdit
 * saves and reloads only when the list has changed. onNewIntent and refreshAppsView only set
 * needReload, and the next onResume does the reload. The static helpers take the activity as an
 * argument and post UI work to the main-looper handler.
 */
package com.alipay.android.phone.home.market;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.Toast;

import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.itemdata.BaseItemInfo;
import com.alipay.android.phone.home.market.recyclerviews.HomeAppsRecyclerView;
import com.alipay.android.phone.home.market.recyclerviews.MarketAppsRecyclerView;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.market.util.SaveAppListRunnable;
import com.alipay.android.phone.home.util.AppReplaceUtil;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.home.util.HomeRpcUtil;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.segement.AUSegment;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 全部应用的主Activity
 */
public class AppMarketActivity extends BaseFragmentActivity {

   

    /**
     * Registered in onCreate and unregistered in onDestroy; it holds this activity so that it can
     * act on the received broadcasts.
     */
    private BroadcastReceiver receiver = new AppChangeReceiver(this);

    /**
     * 全部应用列表整体列表
     */
    MarketAppsRecyclerView appsRecyclerView;

    /**
     * （编辑页）常用应用分组
     * */
    HomeAppsRecyclerView homeAppsRecyclerView;

    /**
     * 页面数据请求管理
     * */
    MarketAppDataHelper dataHelper;

    AppManageService appManageService;

    /**
     * 导航栏组件
     * */
    public OnClickListener searchClickListener = new EditToggleClickListener(this);

    private APSocialSearchBar searchBar;

    private AUTitleBar editTitleBar;

    private APTextView toolButton;

    private View editHomeView;

    private OnScrollListener scrollListener = new AppListScrollListener(this);

    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by onNewIntent and refreshAppsView, and consumed and cleared by onResume, so several
     * requests lead to a single reload.
     */
    boolean needReload;

    /**
     * 应用分组排序状态
     * 每次更新页面，需要更新viewState
     * */
    ViewItemState viewState;


    /**
     * IO executor from TaskScheduleService, used by reloadApps to run LoadAppDataRunnable off the
     * main thread.
     */
    ThreadPoolExecutor executor;

    ViewStub viewStub;

    View overlayView;

    View topSegmentLayout;

    AUSegment topSegment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug("AppMarketActivity", "onCreate");
        setContentView(R.layout.app_market_activity);

        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
        }
        // The dialog is shown before any data exists; the first load is started below.
        showProgressDialog("");
        viewState = ViewItemState.NORMAL;
        appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
            AppManageService.class.getName());
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
            TaskScheduleService.class.getName());
        // Acquired before reloadApps(true) further down, which needs it.
        executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);

        // 注册应用变更事件
        IntentFilter intentFilter = new IntentFilter();
        // These are local broadcasts only, so they must be sent through LocalBroadcastManager to
        // reach this receiver.
        intentFilter.addAction("long_click_item");
        intentFilter.addAction("add_app_item");
        intentFilter.addAction("remove_app_item");
        intentFilter.addAction("com.alipay.android.phone.openplatform.delete.app");
        intentFilter.addAction("kHomeEditModeNotification");
        LocalBroadcastManager.getInstance(AppMarketActivity.this).registerReceiver(receiver, intentFilter);

        appsRecyclerView = (MarketAppsRecyclerView) findViewById(R.id.app_group_recylerview);
        editHomeView = findViewById(R.id.edit_home_view);
        homeAppsRecyclerView = (HomeAppsRecyclerView) findViewById(R.id.home_app_group_view);
        topSegmentLayout = findViewById(R.id.top_segment_ly);
        topSegment = (AUSegment) findViewById(R.id.top_app_type_segment);
        searchBar = (APSocialSearchBar) findViewById(R.id.app_group_titlebar);
        editTitleBar = (AUTitleBar) findViewById(R.id.app_group_edit_titlebar);
        // The field is not focusable, so a tap does not open the keyboard and reaches the click
        // listener set below.
        searchBar.getSearchInputEdit().setFocusable(false);
        searchBar.getSearchInputEdit().setHint(getResources().getString(R.string.appgroup_titlebar_name));
        searchBar.getSearchButton().setVisibility(View.VISIBLE);
        searchBar.getClearButton().setVisibility(View.GONE);
        // Adds 13dp of right padding, converted to pixels, to the first child of the search bar.
        searchBar.getChildAt(0).setPadding(0, 0, DensityUtil.dip2px(this, 13.0f), 0);
        searchBar.getSearchButton().setVisibility(View.GONE);

        //添加点击搜索的事件
        searchBar.getSearchRelativeLayout().setOnClickListener(new EditDoneClickListener(this));
        searchBar.getSearchInputEdit().setOnClickListener(new SecondEditDoneClickListener(this));
        searchBar.getSearchInputEdit().setOnDragListener(new EditDragListener(this));

        editTitleBar.setRightButtonText(getResources().getString(R.string.appgroup_titlebar_finished));
        editTitleBar.getRightButton().setOnClickListener(searchClickListener);

        // Makes the bars match the NORMAL state set above before any data arrives.
        updateBarVisibility();
        // The first load is flagged with true; later reloads pass false.
        reloadApps(true);

        appsRecyclerView.addOnScrollListener(scrollListener);

        toolButton = (APTextView) findViewById(R.id.openplatform_tool);
        // The tool button appears only when the debug setting is on.
        if (ReadSettingServerUrl.isDebug(this)) {
            toolButton.setVisibility(View.VISIBLE);
            toolButton.setOnClickListener(new OpenToolClickListener(this));
        } else {
            toolButton.setVisibility(View.GONE);
        }

        TrackIntegrator.getInstance().tagViewSpm(getWindow().getDecorView(), "a14.b556");
    }

    @Override
    public void onBackPressed() {
        // Back closes in three steps: first it hides a visible overlay, then it leaves edit mode,
        // and only in NORMAL state with no overlay does it exit the screen.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
        }
        else if (viewState != ViewItemState.NORMAL) {
            //编辑页显示保存dialog
            if (dataHelper.isAppListChanged()) {
                AUNoticeDialog noticeDialog = new AUNoticeDialog(this, "", getString(R.string.edit_save_tip), getString(R.string.edit_save_confirm),
                        getString(R.string.security_cancel), true);
                noticeDialog.setPositiveListener(new SaveConfirmListener(this));
                noticeDialog.setNegativeListener(new EditSaveCancelListener(this));
                noticeDialog.show();
                SpmLogUtil.exposeHomeBanner();
            } else {
                setViewState(ViewItemState.NORMAL);
            }

            SpmLogUtil.logMenuClick();
        } else {
            //退出全部应用页
            super.onBackPressed();
            SpmLogUtil.logTopBarFourthClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerFactory.getTraceLogger().debug("AppMarketActivity", "onDestroy");

        //反注册广播
        LocalBroadcastManager.getInstance(AppMarketActivity.this).unregisterReceiver(receiver);
        // Removes runnables still queued on both main handlers so that none of them touches views
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        if (dataHelper != null) {
            dataHelper.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent && null != intent.getExtras()) {
            LoggerFactory.getTraceLogger().info("AppMarketActivity", "onNewIntent bundle:" + intent.getExtras().toString());
        }
        setIntent(intent);
        // The reload is deferred to onResume, which follows a new intent.
        needReload = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        SpmLogUtil.logPageEnd(this);

        if (dataHelper != null) {
            MarketAppDataHelper helper = this.dataHelper;
            HashMap stageInfo = new HashMap();
            // Copies only the stageAppIds entries whose keys appear in boundSourceIds; for
            // example, boundSourceIds [a, b] and stageAppIds {a: x, c: y} give {a: x}. If either
            // is null or empty, an empty map is reported.
            if (helper.boundSourceIds != null && !helper.boundSourceIds.isEmpty()
                    && helper.stageAppIds != null && !helper.stageAppIds.isEmpty()) {
                for (String stageId : helper.boundSourceIds) {
                    if (helper.stageAppIds.containsKey(stageId)) {
                        stageInfo.put(stageId, helper.stageAppIds.get(stageId));
                    }
                }
            }
            SpmLogUtil.exposeGroupMap(stageInfo);
            dataHelper.reportExposure();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoggerFactory.getTraceLogger().debug("AppMarketActivity", "onResume");

        SpmLogUtil.logPageStart(this);

        // The flag is cleared before reloading, so a later resume without a new request does not
        // reload again.
        if (needReload) {
            needReload = false;
            reloadApps(false);
            LoggerFactory.getTraceLogger().debug("AppMarketActivity", "needReload");
        }

        if (dataHelper != null) {
            // Space info is requested on every resume once the helper exists, whether or not a
            // reload happened.
            dataHelper.requestSpaceInfos(true);
        }
    }

    static void setViewState(AppMarketActivity activity, ViewItemState state) {
        activity.setViewState(state);
    }

    static void openScheme(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(scheme);
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SchemeService.class.getName())).process(uri);
        }
    }

    static boolean refreshAppsView(AppMarketActivity activity) {
        // Only marks the screen as stale; the reload happens on the next onResume, and the return
        // value is always true.
        activity.needReload = true;
        return true;
    }

    static void openEditHelp() {
        Bundle bundle = new Bundle();
        bundle.putString("target", "app");
        bundle.putString("actionSrc", "appTab");
        // Starts the app with the fixed id "20001003" and a bundle whose target is "app" and whose
        // actionSrc is "appTab".
        LauncherAppUtils.startAppWithBundle("20001003", bundle);
    }

    /**
     * 检查首页应用替换
     * */
    static void refreshAfterLoad(AppMarketActivity activity) {
        if (AppReplaceUtil.shouldReplace()) {
            // The RPC call is made inline, so this method waits for its reply.
            ClientAppReplaceResp resp = HomeRpcUtil.queryClientAppReplace();
            // The state is checked before the response is handled and again before posting,
            // because the activity can finish or enter edit mode while the RPC runs.
            if (!activity.isFinishing() && activity.viewState == ViewItemState.NORMAL && HomeRpcUtil.isReplaceSuccess(resp)) {
                Map replaceMap = activity.appManageService.hanleReplaceResp(resp);
                if (replaceMap != null && !replaceMap.isEmpty()) {
                    // Key 0 holds the home apps to be replaced and key 1 their replacements; both
                    // are logged one app id per line.
                    List needReplaceApps = (List) replaceMap.get(0);
                    for (App app : (List<App>) needReplaceApps) {
                        LoggerFactory.getTraceLogger().info("ReplaceAppsInHome", "needReplaceAppList, appId:" + app.getAppId());
                    }
                    List replaceApps = (List) replaceMap.get(1);
                    for (App app : (List<App>) replaceApps) {
                        LoggerFactory.getTraceLogger().info("ReplaceAppsInHome", "replaceAppList, appId:" + app.getAppId());
                    }
                    if (!activity.isFinishing() && activity.viewState == ViewItemState.NORMAL) {
                        activity.handler.post(new ShowReplaceAppsRunnable(activity, needReplaceApps, replaceApps));
                        // The response is saved only once the dialog is posted, or when the map is
                        // null or empty; if the state changed in the meantime, nothing is saved.
                        AppReplaceUtil.saveReplaceResp(resp);
                    }
                } else {
                    AppReplaceUtil.saveReplaceResp(resp);
                }
            }
        }
    }

    static void refreshAfterReplace(AppMarketActivity activity) {
        activity.reloadApps(false);
    }

    /**
     * 页面状态切换
     * 1. 将请求到的dataHelper填充viewItems
     * 2. 填充EDIT态的常地应用到HOME
     * 3. 刷新segment
     * 4. 设置上下各别盒子的显示状态
     * */
    private void setViewState(ViewItemState state) {
        // Setting the current state again does nothing, so repeated taps do not rebuild the items.
        if (state == viewState) {
            return;
        }
        this.viewState = state;
        // The helper gets the new state before buildItems, so the items are built for that state.
        this.dataHelper.itemState = this.viewState;
        this.dataHelper.buildItems(this, this.viewState);
        appsRecyclerView.setItemInfos(this.dataHelper.viewItems);
        this.dataHelper.refreshSegment();
        //将所有item的state设置成当前的状态
        for (BaseItemInfo item : (List<BaseItemInfo>) this.dataHelper.viewItems) {
            item.viewState = state;
        }
        for (BaseItemInfo item : (List<BaseItemInfo>) this.dataHelper.editItems) {
            item.viewState = state;
        }
        updateBarVisibility();
        if (state == ViewItemState.EDIT) {
            //底部显示已经添加的应用。
            homeAppsRecyclerView.setMarketAppDataHelper(this.dataHelper);
            homeAppsRecyclerView.setItemInfos(this.dataHelper.editItems);
            this.editHomeView.setVisibility(View.VISIBLE);
        } else {
            this.editHomeView.setVisibility(View.GONE);
        }
    }

    /**
     * 重新拉取资源数据
     * */
    private void reloadApps(boolean isFirst) {
        // The load runs on the IO executor; isFirst tells the runnable whether this is the load
        // from onCreate.
        executor.execute(new LoadAppDataRunnable(this, isFirst));
    }

    //修改界面布局
    private void updateBarVisibility() {
        if (viewState == ViewItemState.NORMAL) {
            searchBar.setVisibility(View.VISIBLE);
            editTitleBar.setVisibility(View.GONE);
        } else {
            searchBar.setVisibility(View.GONE);
            editTitleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击进入编辑模式
     */
    public final void enterEditMode() {
        LoggerFactory.getTraceLogger().debug("AppMarketActivity", "doEditAction");
        HomeLogAgentUtil.logAppGroupEdit(true);
        setViewState(ViewItemState.EDIT);
    }
    /**
     * 点击在编辑模式下点击完成
     */
    public final void finishEdit() {
        LoggerFactory.getTraceLogger().debug("AppMarketActivity", "doFinishAction");

        // The change check is read once, so the save, the toast and the reload all agree even if
        // the list changes during the save.
        boolean isChanged = this.dataHelper.isAppListChanged();

        if (!isChanged) {
            LoggerFactory.getTraceLogger().info("MarketAppDataHelper", "mine apps not changed, not need to be saved");
        } else {
            HomeLogAgentUtil.logAppGroupEdit(false);
            // The save runs on the helper's executor, so the state switch below does not wait for
            // it.
            this.dataHelper.executor.execute(new SaveAppListRunnable(this.dataHelper));
        }

        if (isChanged) {
            AUToast.makeToast(AppMarketActivity.this, com.alipay.mobile.antui.R.drawable.toast_ok, getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
        }

        // The view returns to NORMAL before the reload, so the reloaded data is built for NORMAL
        // state.
        setViewState(ViewItemState.NORMAL);

        if (isChanged) {
            reloadApps(false);
        }

        // Any exception from scrolling to the top or selecting tab 0 is logged, and the rest of
        // finishEdit still completes.
        try {
            appsRecyclerView.scrollToPosition(0);
            dataHelper.segmentHolder.setCurrentSelTab(0);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AppMarketActivity", e.getMessage());
        }
    }

}
