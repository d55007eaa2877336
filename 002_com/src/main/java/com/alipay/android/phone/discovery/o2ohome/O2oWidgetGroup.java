/*
 * Runs one tab of a tabbed launcher: it builds the tab's indicator (a name view and a badge view),
 * creates the KBMainFragment page in getView and passes each framework lifecycle call (pause,
 * resume, return, refresh, destroy) on to it. While the tab is away, several receivers and sync
 * processors set flags, and refreshIfNeeded, called from onResume and onReturn, reads them to
 * choose a full re-init, a pull refresh or a back-from-background update. lorrezoCallback is the
 * shared hook through which the refresh receiver, the service card processor, the fragment and the
 * marketing presenter ask about the tab's visibility, content and badge. Fields created in
 * getIndicator and getView are null-checked by the other methods, and destroy releases them.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.phone.discovery.o2ohome.Marketing.IMarketingCallBack;
import com.alipay.android.phone.discovery.o2ohome.Marketing.O2oMarketingPresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment.KBMainFragment;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.TitleBarView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.statusbar.StatusBarCompat;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.sync.O2OHomeRefreshReceiver;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.sync.ServiceCardSyncProcessor;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabBadgeContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.view.TabBadgeViewDelegate;
import com.alipay.android.phone.discovery.o2ohome.mvp.view.TabNameViewDelegate;
import com.alipay.android.phone.discovery.o2ohome.personal.MineMsgSyncProcessor;
import com.alipay.android.phone.discovery.o2ohome.personal.MineMsgUtils;
import com.alipay.android.phone.discovery.o2ohome.utils.BackActivateReceiver;
import com.alipay.android.phone.discovery.o2ohome.utils.BusinessHelper;
import com.alipay.android.phone.discovery.o2ohome.utils.H5ContainerReceiver;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.monitor.track.TrackPageConfig;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.statusbar.ILauncherStatusBarConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class O2oWidgetGroup extends IBaseWidgetGroup implements IWidgetGroup, TrackPageConfig {
    /**
     * Sent through LocalBroadcastManager from onPause with a CURRENT_LORREZO_TAB boolean extra;
     * ACTION_RESUME is sent with no extras at the end of both onResume and onReturn.
     */
    public static final String ACTION_PAUSE = "com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause";
    public static final String ACTION_RESUME = "com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume";
    private final String logTag = O2oWidgetGroup.class.getSimpleName();

    Activity activity;
    /**
     * consumeLaunchBundle reads the launch bundle under this same literal, not under this field,
     * so a new id from setId does not change which bundle is read.
     */
    private String widgetId = "20000238";
    /**
     * Channel info taken from the launch bundle; onPause passes it to the page-pause report and
     * then clears it, so it counts for one visit only.
     */
    private String chInfo;
    /**
     * tab名称控制类
     */
    TabNameContract.View tabNameView;
    /**
     * 角标view
     */
    TabBadgeContract.View tabBadgeView;
    O2oMarketingPresenter marketingPresenter;

    KBMainFragment lorrezoFragment;

    private final BackActivateReceiver backActivateReceiver = new BackActivateReceiver();//后台回前台
    private final H5ContainerReceiver h5ContainerReceiver = new H5ContainerReceiver();//H5容器发通知

    /**
     * Set in getView and compared in onResume to detect that a different user has logged in.
     */
    private String loginUserId;
    /**
     * Keeps backgroundDelayReceiver registered at most once across repeated onPause calls, and
     * tells destroy whether it has to unregister it.
     */
    private boolean receiverRegistered = false;
    /**
     * Set by the background-delay receiver or by a launch bundle with a cityCode; refreshIfNeeded
     * then does a full onFrameworkInit instead of a lighter refresh.
     */
    boolean needInit = false;

    /**
     * Built as a field initializer before refreshReceiver and serviceCardSyncProcessor, so it is
     * already non-null when those constructors receive it.
     */
    private ILorrezoCallback lorrezoCallback = new ILorrezoCallback() {
        public boolean isTabHasContent() {
            // The tab counts as having content only if the fragment exists, reports home page
            // content and is not showing its error view.
            return null != lorrezoFragment && lorrezoFragment.isHomePageHasContent() && !lorrezoFragment.isErrorViewShow();
        }

        @Override
        public boolean isLorrezoTabVisible() {
            return isCurrentActivityShow();
        }

        public boolean isLorrezoTabTop() {
            return isCurrentTabOnTop();
        }

        @Override
        public boolean isMarketingVisible() {
            return null != marketingPresenter && marketingPresenter.isMarketingVisible();

        }

        public void setTabBadgeStyle(BadgeStyle style, Map cdpSpm) {
            // Skipped after destroy has cleared tabNameView or while the activity is finishing, so
            // late badge updates do not reach a dead view.
            if (null != tabNameView && null != activity && !activity.isFinishing()) {
                tabNameView.setBadgeStyle(style, cdpSpm);
            }
        }

        @Override
        public Map getTabBadgeSpm() {
            return tabBadgeView != null ? tabBadgeView.getCdpSpm() : null;
        }

        /**
         * The tab name view takes the badge's spm map, not its text, so the text is not shown; the
         * spm map last given to the badge view goes with the style.
         */
        @Override
        public void setTabBadgeStyle(BadgeStyle style, String text) {
            setTabBadgeStyle(style, getTabBadgeSpm());
        }

        @Override
        public boolean isTabBadgeHasMessage() {
            return null != tabBadgeView && tabBadgeView.hasMessage();
        }
    };

    /**
     * Tells the marketing presenter whether the home page has content and which title bar it has.
     */
    private IMarketingCallBack marketingCallBack = new IMarketingCallBack() {
        @Override
        public boolean hasContent() {
            return null != lorrezoFragment && lorrezoFragment.isHomePageHasContent();
        }

        @Override
        public TitleBarView getTitleBar() {
            return null != lorrezoFragment ? lorrezoFragment.getTitleBar() : null;
        }
    };

    /**
     * Depends on field order: lorrezoCallback is declared above, so it is assigned before this
     * initializer runs.
     */
    private O2OHomeRefreshReceiver refreshReceiver = new O2OHomeRefreshReceiver(lorrezoCallback);//接收刷新本地生活的广播
    private ServiceCardSyncProcessor serviceCardSyncProcessor = new ServiceCardSyncProcessor(lorrezoCallback);

    private BroadcastReceiver backgroundDelayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogCatUtil.debug(logTag, "receiver BACKGROUND_DELAY_EVENT.");
            // Acts only when the app is running in the background, the intent's level extra is 3
            // (a missing extra reads as 0 and is ignored), the tab is not on show and the fragment
            // exists.
            if (!ActivityHelper.isBackgroundRunning() || (3 != intent.getIntExtra("level", 0))
                    || isCurrentActivityShow() || null == lorrezoFragment) {
                return;
            }
            // The runnable runs later, after destroy may have nulled lorrezoFragment, so it checks
            // the field again before use; needInit makes the next resume or return rebuild the
            // page.
            lorrezoFragment.post(new Runnable() {
                @Override
                public void run() {
                    needInit = true;//回前台时重新初始化
                    LogCatUtil.debug(logTag, "long time leave lorrezo.start clear memory...");
                    if (null != lorrezoFragment) {
                        lorrezoFragment.onLongTimeLeaveLorrezo();
                    }
                }
            });
        }
    };

    @Override
    public void setContext(MicroApplicationContext app) {

    }

    /**
     * 回前台时，根据各广播标记决定重新初始化还是刷新
     */
    private void refreshIfNeeded() {
        // Order of priority: full init, then pull refresh, then back-from-background update. For
        // example, with needInit true and the H5 refresh flag also set, only onFrameworkInit runs,
        // and every flag is cleared so the same event does not cause a second refresh on the next
        // return.
        if (needInit) {
            needInit = false;
            backActivateReceiver.resetFromBackFlag();//已初始化，复位后台回前台广播
            h5ContainerReceiver.setNeedToRefresh(false);//已初始化，复位h5容器广播
            refreshReceiver.needUpdate = false;//刷新了，复位刷新广播
            serviceCardSyncProcessor.needUpdate = false;

            if (null != lorrezoFragment) {
                lorrezoFragment.onFrameworkInit();
            }
        } else {
            // Any of the three refresh flags causes a pull refresh; the back-from-background flag
            // is cleared as well, because the refresh covers it.
            if (h5ContainerReceiver.getNeedRefreshTag() || refreshReceiver.needUpdate || serviceCardSyncProcessor.needUpdate) {
                h5ContainerReceiver.setNeedToRefresh(false);//已处理，复位h5容器广播
                backActivateReceiver.resetFromBackFlag();//被h5容器通知刷新了，复位后台回前台广播
                refreshReceiver.needUpdate = false;//已刷新，复位刷新广播
                serviceCardSyncProcessor.needUpdate = false;

                if (null != lorrezoFragment) {
                    lorrezoFragment.pullRefreshRequest();
                }
            } else {
                // Lowest priority: runs only when no init or refresh is pending.
                if (backActivateReceiver.getFromBackFlag()) {
                    backActivateReceiver.resetFromBackFlag();//已处理，复位后台回前台广播

                    if (null != lorrezoFragment) {
                        lorrezoFragment.needUpdateFromBack();
                    }
                }
            }
        }

    }

    /**
     * 当前tab的页面是否在栈顶
     */
    final boolean isCurrentTabOnTop() {
        // True only when the framework's top activity is this activity and the TabHost's current
        // tag equals getId(); a missing TabHost or any other tab gives false.
        boolean result = false;
        if (null != activity) {
            WeakReference topActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
            result = topActivity != null && topActivity.get() == activity;
            if (result) {
                //activity为前台，则判断是否为koubei tab
                TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
                if (null != tabHost) {
                    String curTabTag = tabHost.getCurrentTabTag();
                    if (getId().equals(curTabTag)) {
                        return true;
                    }
                }
                result = false;
            }
        }
        return result;
    }

    private void consumeLaunchBundle() {
        // Read on each getView, onResume and onReturn; a non-empty chInfo replaces the stored one,
        // and an empty value leaves it as it was.
        Bundle bundle = getTabLauncherController().getAndClearBundle("20000238");
        if (bundle != null) {
            String landMark = bundle.getString("chInfo");
            if (StringUtils.isNotEmpty(landMark)) {
                chInfo = landMark;
            }
            // A non-empty cityCode marks the page for a full re-init. In getView, a fragment
            // created there clears this flag again, since it runs its own onFrameworkInit.
            if (StringUtils.isNotEmpty(bundle.getString("cityCode"))) {
                needInit = true;
                LogCatUtil.debug(logTag, bundle.toString());
            }
        }

        // Page-resume tracking is reported every time a bundle is consumed, whether or not a
        // bundle was present.
        SpmMonitorWrap.pageOnResume(activity, getPageSpmId());
    }

    @Override
    public void setContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setId(String id) {
        widgetId = id;
    }

    @Override
    public HashMap getExtParam() {
        // Holds "exinfo" as "1" or "0" from the fragment's travel-version check, then merges the
        // badge's cdpSpm map; a key that appears in both keeps the cdpSpm value, because putAll
        // runs last.
        HashMap ret = new HashMap();
        if (null != lorrezoFragment) {
            ret.put("exinfo", lorrezoFragment.isTravelVersion()?"1":"0");
        }
        if (null != tabBadgeView) {
            Map cdpSpm = tabBadgeView.getCdpSpm();
            if (cdpSpm != null && !cdpSpm.isEmpty()) {
                ret.putAll(cdpSpm);
            }
        }
        return ret;
    }

    @Override
    public String getPageSpmId() {
        return "a13.b42";
    }

    @Override
    public String getId() {
        return widgetId;
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public List getAllWidgets() {
        return null;
    }

    @Override
    public View getBadgeView() {
        return tabBadgeView != null ? tabBadgeView.getBadgeView() : null;
    }

    @Override
    public View getIndicator() {
        View result = null;
        // Each call inflates a new tab view and builds new badge and name delegates; the name
        // delegate is given the badge delegate, so onTabLauncher and onLorrezoInit run only once
        // both exist.
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View tabView = layoutInflater.inflate(R.layout.o2o_tab_bar_view, null);
            result = tabView;
            if (null != tabView) {
                TextView tv = (TextView) tabView.findViewById(R.id.tab_description);
                BadgeView badgeView = (BadgeView) tabView.findViewById(R.id.tab_flag);
                tabBadgeView = new TabBadgeViewDelegate(badgeView);
                tabNameView = new TabNameViewDelegate(tv, tabBadgeView);
                tabNameView.onTabLauncher();
                tabNameView.onLorrezoInit();
            } else {
                LogCatUtil.error(logTag, "R.layout.o2o_tab_bar_view inflate fail");
            }
        } catch (Exception ex) {
            LogCatUtil.error(logTag, ex);
        }
        // If inflation threw or returned null, an empty RelativeLayout is returned, so the caller
        // never gets null; the badge and name views then stay as they were before.
        if (null == result) {
            result = new RelativeLayout(activity);
        }

        // Created and set up whether or not inflation worked, and given both callbacks so it can
        // query tab visibility, badge state and the fragment's title bar.
        marketingPresenter = new O2oMarketingPresenter(activity);
        marketingPresenter.setCallback(lorrezoCallback, marketingCallBack);
        marketingPresenter.initIndicatorBiz();

        backActivateReceiver.registerBroadcast(activity);

        LogCatUtil.info(logTag, "getIndicator end");
        return result;
    }

    @Override
    public void onLaunchFinish() {
        super.onLaunchFinish();
        LogCatUtil.info(logTag, "onLaunchFinish");

        String registerClass = "com.lorrezo.android.o2oadapter.api.log.O2OLog";
        // Class.forName loads the named class and runs its static initialisation; any Throwable,
        // including a missing class, is swallowed so that launch carries on.
        try {
            Class.forName(registerClass);
        } catch (Throwable e) {
            //ignore
        }
        BusinessHelper.preLoadBundles(10);//第十秒预加载
    }

    @Override
    public void onPreLoad(Activity activity) {
        super.onPreLoad(activity);
        LogCatUtil.info(logTag, "onPreLoad");
    }

    @Override
    public void onPreResume(Object o) {
        LogCatUtil.info(logTag, "onPreResume.");

        // Hides the launcher's status bar view while this tab shows; onPostPause and destroy make
        // it visible again.
        if (StatusBarCompat.isCompatible()) {
            ILauncherStatusBarConfig statusBarConfig = getTabLauncherViewGetter().getILauncherStatusBarConfig();
            statusBarConfig.setStatusBarViewVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogCatUtil.info(logTag, "onPause");
        // Reported before chInfo is cleared below, so the pause event still carries this visit's
        // channel info.
        SpmMonitorWrap.pageOnPause(activity, getPageSpmId(), getExtParam(), chInfo);

        // reset landmark, 每次离开都重置landmark, 无论是否使用了
        if (StringUtils.isNotEmpty(chInfo)) {
            chInfo = null;
        }

        if (null != lorrezoFragment) {
            lorrezoFragment.onFrameworkPause();
        }

        // 注册后台延时事件监听
        if (!receiverRegistered) {
            receiverRegistered = true;
            activity.registerReceiver(backgroundDelayReceiver, new IntentFilter(activity.getPackageName()
                    + ".monitor.action.BACKGROUND_DELAY_EVENT"));
        }

        // Tells local listeners whether the tab was on show at the moment of the pause.
        boolean isCurTabShow = isCurrentActivityShow();
        Intent intent = new Intent(ACTION_PAUSE);
        intent.putExtra("CURRENT_LORREZO_TAB", isCurTabShow);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        LogCatUtil.info(logTag, "onResume");
        consumeLaunchBundle();

        if (null != marketingPresenter) {
            marketingPresenter.onResume();
        }

        // TextUtils.equals treats two nulls as equal. If the ids differ, a pending needInit is
        // dropped because onFrameworkInit runs straight away, the new id is stored and the message
        // count is requested again.
        String curId = GlobalConfigHelper.getCurUserId();
        if (TextUtils.equals(curId, loginUserId)) {
            if (null != lorrezoFragment) {
                lorrezoFragment.onFrameworkResume();
            }
            refreshIfNeeded();//回前台（不管是来自物理键返回，push，后台回前台）
        } else {
            needInit = false;
            if (null != lorrezoFragment) {
                lorrezoFragment.onFrameworkInit();
            }
            LogCatUtil.info(logTag, "onResume, switch new user: " + curId);
            loginUserId = curId;
            MineMsgUtils.requestMessageCount();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ACTION_RESUME));
    }

    @Override
    public void onPostPause(Object o) {
        LogCatUtil.info(logTag, "onPostPause.");

        if (StatusBarCompat.isCompatible()) {
            ILauncherStatusBarConfig statusBarConfig = getTabLauncherViewGetter().getILauncherStatusBarConfig();
            statusBarConfig.setStatusBarViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReturn() {
        LogCatUtil.info(logTag, "onReturn");

        consumeLaunchBundle();

        // The name view is refreshed only when both delegates exist, that is, after getIndicator
        // and before destroy.
        if (tabNameView != null && tabBadgeView != null) {
            tabNameView.onRefresh();
        }

        if (null != marketingPresenter) {
            marketingPresenter.onReturn();
        }

        if (null != lorrezoFragment) {
            lorrezoFragment.onFrameworkReturn();
        }

        refreshIfNeeded();//回前台（不管是来自物理键返回，push，后台回前台）

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ACTION_RESUME));
    }

    @Override
    public void onRefresh() {
        // A framework refresh updates the tab name and the page but does not consult the pending
        // refresh flags.
        LogCatUtil.info(logTag, "onRefresh");

        if(null != tabNameView){
            tabNameView.onRefresh();
        }

        if (null != lorrezoFragment) {
            lorrezoFragment.onFrameworkRefresh();
        }
    }

    @Override
    public void onRefreshIndicator() {
        // Runs the base refresh, then re-applies the name view's launcher setup to the existing
        // indicator without inflating a new one.
        super.onRefreshIndicator();

        if (null != tabNameView) {
            tabNameView.onTabLauncher();
        }

        LogCatUtil.info(logTag, "refreshIndicator end");
    }

    @Override
    public View getView() {
        // The login user is recorded on every call, so a later onResume compares against the user
        // the page was last handed out for.
        loginUserId = GlobalConfigHelper.getCurUserId();

        consumeLaunchBundle();//先取landmark

        LogCatUtil.info(logTag, "getView, curLoginId: " + loginUserId);
        //没有则重新创建mLorrezoPageView
        if (null != lorrezoFragment) {
            LogCatUtil.info(logTag, "getView, mLorrezoPageView already exists");
            return lorrezoFragment;//未变化，直接返回
        }
        // Created only once: later calls return the same fragment. The callback is set before
        // onFrameworkInit, and the refresh and H5 receivers are registered only on this path, so
        // each is registered once per fragment.
        lorrezoFragment = new KBMainFragment(activity);

        lorrezoFragment.setLorrezoCallback(lorrezoCallback);
        needInit = false;
        lorrezoFragment.onFrameworkInit();

        refreshReceiver.registerBroadcast(activity);//注册刷新本地生活广播接收

        MineMsgSyncProcessor.asyncRegisterSyncProcessor();
        h5ContainerReceiver.registerBroadcast(activity);

        BusinessHelper.preLoadBundles(1L);//第一秒预加载
        BusinessHelper.registerMultimedia();
        return lorrezoFragment;
    }

    @Override
    public boolean isTrackPage() {
        return true;
    }

    public boolean isCurrentActivityShow() {
        // The tab counts as on show when the marketing layer is visible, even if another tab or
        // activity is on top.
        return (null != marketingPresenter && marketingPresenter.isMarketingVisible()) || isCurrentTabOnTop();
    }

    @Override
    public void destroy() {
        LogCatUtil.info(logTag, "onDestroy~");

        if (StatusBarCompat.isCompatible()) {
            LogCatUtil.info(logTag, "destroy onPause.");
            ILauncherStatusBarConfig statusBarConfig = getTabLauncherViewGetter().getILauncherStatusBarConfig();
            statusBarConfig.setStatusBarViewVisibility(View.VISIBLE);
        }

        // Unregisters only what onPause registered; destroy then nulls the fragment, presenter and
        // view delegates, so a runnable posted earlier or a late callback finds them null and does
        // nothing.
        if (receiverRegistered) {
            receiverRegistered = false;
            activity.unregisterReceiver(backgroundDelayReceiver);
        }
        if (null != h5ContainerReceiver) {
            h5ContainerReceiver.unregisterBroadcast(activity);
        }
        if (null != marketingPresenter) {
            marketingPresenter.onDestroy();
            marketingPresenter = null;
        }
        if (null != backActivateReceiver) {
            backActivateReceiver.unregisterBroadcast(activity);
        }

        if (null != lorrezoFragment) {
            lorrezoFragment.onFrameworkDestroy();
            lorrezoFragment = null;
        }
        // Both delegates are destroyed together, and only when both exist, because the name
        // delegate was built around the badge delegate.
        if (tabNameView != null && tabBadgeView != null) {
            tabNameView.onDestroy();
            tabNameView = null;
            tabBadgeView.onDestroy();
            tabBadgeView = null;
        }
        if (refreshReceiver != null) {
            refreshReceiver.unregisterBroadcast(activity);
        }

        if (null != serviceCardSyncProcessor) {
            serviceCardSyncProcessor.destroy();
        }
    }
}
