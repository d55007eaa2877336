/*
 * Listens for the first global layout of a newly shown tab view, measures how long the tab took to
 * appear, and then runs one-time launch work. onGlobalLayout logs gesture-to-tab and tab-change
 * times and detaches itself from the view. It then either runs doOnGlobalLayout at once or, when
 * the fragment asks for a delay, records launch time and posts doOnGlobalLayout 200 ms later
 * through the $1 or $2 runnable. The steps share flags on the fragment and the static
 * hasRegisterAdvices, each checked and then set, so repeated layouts skip work already done.
 */
package com.alipay.android.launcher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.aspect.advice.StartAppAdviceInTab;
import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.quinox.splash.StartupConstants;
import com.alipay.mobile.quinox.splash.WelcomeHider;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TimingLogger;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

class TabLauncherFragment$TabChangeTimeRunnable implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Tab id looked up in doOnGlobalLayout and reported as param1 of the tab-change performance
     * record.
     */
    private String mCurrentId;
    /**
     * View whose tree observer this listener is registered on; it is set to null after removal, so
     * later calls skip the removal.
     */
    private View mCurrentView;
    /**
     * elapsedRealtime at construction, the start of the tab-change measurement: built at 10000 ms
     * and laid out at 10350 ms gives 350.
     */
    private long mStartTime;
    final TabLauncherFragment tabFragment;

    public TabLauncherFragment$TabChangeTimeRunnable(TabLauncherFragment tabFragment, String currentId, View currentView) {
        this.tabFragment = tabFragment;
        this.mStartTime = 0;
        this.mCurrentId = "";
        this.mCurrentView = null;
        this.mStartTime = SystemClock.elapsedRealtime();
        this.mCurrentId = currentId;
        this.mCurrentView = currentView;
    }

    /**
     * Reports the time from a successful gesture check to this layout. The start stamp is reset to
     * -1 after use, so only the first layout after a positive stamp reports it.
     */
    private void recordGesture2TabLauncher() {
        try {
            long gestureEndTime;
            if (GestureDataCenter.GestureValidateSuccessStart > 0) {
                gestureEndTime = SystemClock.elapsedRealtime() - GestureDataCenter.GestureValidateSuccessStart;
                GestureDataCenter.GestureValidateSuccessStart = -1;
                LoggerFactory.getTraceLogger().info("TabLauncherFragment", "gestureEndTime onGlobalLayout: " + gestureEndTime);
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("AliLogin");
                behavor.setLoggerLevel(2);
                behavor.setUserCaseID("AS-PERFORMANCE-161206-01");
                behavor.setSeedID("gesture");
                behavor.getExtParams().put("pfid", "gesture2tablauncher");
                behavor.getExtParams().put("totaltime", String.valueOf(gestureEndTime));
                LoggerFactory.getBehavorLogger().event(null, behavor);
            }
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("TabLauncherFragment", ex);
        }
    }

    /**
     * Calls onLaunchFinish on each IBaseWidgetGroup of the fragment, skipping other group types,
     * and adds a boot split per group. The fragment flag is cleared before the loop, so this runs
     * once per fragment.
     */
    private void callOnLaunchFinish() {
        if (this.tabFragment.isFirstOnGlobalLayout) {
            this.tabFragment.isFirstOnGlobalLayout = false;
            for (IWidgetGroup widgetGroup : (List<IWidgetGroup>) this.tabFragment.widgetGroups) {
                if (widgetGroup instanceof IBaseWidgetGroup) {
                    ((IBaseWidgetGroup) widgetGroup).onLaunchFinish();
                    TimingLogger.getBootLogger().addSplit(widgetGroup.getId() + ".onLaunchFinish");
                }
            }
        }
    }

    /**
     * recordTime chooses whether launch time is recorded here, and shouldCallOnLaunchFinish
     * whether the onLaunchFinish pass runs. onGlobalLayout passes true, true; the delayed
     * runnables pass false plus whether onLaunchFinish is still pending.
     */
    final void doOnGlobalLayout(boolean recordTime, boolean shouldCallOnLaunchFinish) {
        Activity activity = this.tabFragment.getActivity();
        // When the fragment has no activity, for example when a delayed post runs after detach,
        // the startup-rule check is skipped.
        if (activity != null) {
            StartupRuler.getInstance(activity.getApplicationContext()).ruleOnWindowFocusChanged(activity.getClass().getName(), activity.hasWindowFocus());
        }
        IWidgetGroup widgetGroup = this.tabFragment.findWidgetGroupById(this.mCurrentId);
        // Only on the fragment's first tab change is the group for one specific tab id resumed
        // here.
        if (this.tabFragment.isFirstTabChange) {
            this.tabFragment.isFirstTabChange = false;
            if ("20000002".equals(this.mCurrentId)) {
                widgetGroup.onResume();
            }
        }
        TimingLogger.getBootLogger().addSplit("pre_onLaunchFinish");
        if (shouldCallOnLaunchFinish) {
            callOnLaunchFinish();
        }
        if (recordTime) {
            recordLaunchTime();
        }
        // First pass only: schedules the launcher service start and installs a shortcut unless the
        // channel config is missing or its channel_id matches one excluded value. The flag is set
        // whatever happened, so neither step is retried.
        if (!this.tabFragment.hasInstallShortCut) {
            try {
                ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).schedule(new TabLauncherFragment$TabChangeTimeRunnable$3(this), "initLSAfterTab", 5, TimeUnit.SECONDS);
            } catch (Throwable th) {
                // A scheduling failure, including a missing TaskScheduleService, is only logged,
                // so shortcut handling still runs.
                LoggerFactory.getTraceLogger().warn("TabLauncherFragment", th);
            }
            ChannelConfig channelConfig = (ChannelConfig) this.tabFragment.mMicroApplicationContext.findServiceByInterface(ChannelConfig.class.getName());
            if (channelConfig != null && !"xiaomi_store".equals(channelConfig.getConfig("channel_id"))) {
                this.tabFragment.installShortcut();
            }
            this.tabFragment.hasInstallShortCut = true;
        }
        // helperOnResume runs at most once per fragment through this path.
        if (!this.tabFragment.onResumeCalled) {
            this.tabFragment.onResumeCalled = true;
            this.tabFragment.helperOnResume();
        }
        // Static flag, shared by all fragments: the start-app advice is registered only once.
        if (!TabLauncherFragment.hasRegisterAdvices) {
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)"}, new StartAppAdviceInTab());
            TabLauncherFragment.hasRegisterAdvices = true;
        }
    }

    public void onGlobalLayout() {
        LoggerFactory.getTraceLogger().info("TabLauncherFragment", "onGlobalLayout" + this.mCurrentId);
        TimingLogger.getBootLogger().addSplit("draw_home_page");
        recordGesture2TabLauncher();
        try {
            // Only a positive duration is reported, as a TabChangeTime performance record carrying
            // the tab id and the milliseconds.
            long tabTime = SystemClock.elapsedRealtime() - this.mStartTime;
            if (tabTime > 0) {
                Performance performance = new Performance();
                performance.setSubType("TabChangeTime");
                performance.setParam1(this.mCurrentId);
                performance.setParam2(String.valueOf(tabTime));
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
                LoggerFactory.getTraceLogger().info("TabLauncherFragment", "TabChangeTime" + " tabId:" + this.mCurrentId + " time:" + tabTime);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TabChangeTimeRunnable", e);
        }
        try {
            // The listener removes itself so the measurement happens once per instance; below API
            // 16 only the older removal method exists.
            if (this.mCurrentView != null) {
                int currentapiVersion = Build.VERSION.SDK_INT;
                if (currentapiVersion < 16) {
                    this.mCurrentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else if (currentapiVersion >= 16) {
                    this.mCurrentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        } catch (Throwable e2) {
            LoggerFactory.getTraceLogger().error("TabChangeTimeRunnable", e2);
        }
        this.mCurrentView = null;
        // With delay off, everything runs now. With delay on, launch time is recorded now and the
        // rest is posted 200 ms later on the fragment handler; on a poor device onLaunchFinish
        // runs first, before the delay.
        if (!this.tabFragment.isDelayGlobalLayoutRunnable) {
            LoggerFactory.getTraceLogger().info("TabLauncherFragment", "config say we can not post delay on global runnable!");
            doOnGlobalLayout(true, true);
        } else {
            LoggerFactory.getTraceLogger().info("TabLauncherFragment", "should delay global layout runnable.");
            recordLaunchTime();
            if (TabLauncherFragment.isPoorDevice()) {
                LoggerFactory.getTraceLogger().info("TabLauncherFragment", "poor device, call onLaunchFinish first.");
                callOnLaunchFinish();
                this.tabFragment.mHandler.postDelayed(new TabLauncherFragment$TabChangeTimeRunnable$1(this), 200);
            } else {
                this.tabFragment.mHandler.postDelayed(new TabLauncherFragment$TabChangeTimeRunnable$2(this), 200);
            }
        }
    }

    /**
     * Runs once per fragment and tells the welcome hider the tab has laid out. If the welcome
     * screen has already finished, startup performance is logged here while the shared startup
     * flag is set; otherwise logging is handed to a callback given to the welcome hider.
     */
    private void recordLaunchTime() {
        if (!this.tabFragment.hasRecordStartupTime) {
            WelcomeHider.setTabLauncherOnGlobalLayout(this.tabFragment.getActivity(), true);
            if (WelcomeHider.isWelcomeFinished()) {
                SharedPreferences performancePreferences = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherApplicationAgent.getInstance().getApplicationContext());
                if (StartupConstants.mStartupFlag) {
                    StartupConstants.mStartupFlag = false;
                    StartupPerformanceHelper.logStartupPerformance(LauncherApplicationAgent.getInstance().getApplicationContext(), performancePreferences, this.tabFragment);
                }
            } else {
                WelcomeHider.setStartupTimeCallback(new TabLauncherFragment$TabChangeTimeRunnable$4(this));
            }
            // Set even when logging was deferred, so a second layout doesn't hand over another
            // callback.
            this.tabFragment.hasRecordStartupTime = true;
        }
    }
}
