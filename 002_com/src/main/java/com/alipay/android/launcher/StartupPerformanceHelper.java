/*
 * Measures startup and in-app launch times and sends them as performance records.
 * logStartupPerformance derives the launch duration from a stamp in SharedPreferences, notes
 * whether this version starts for the first time, registers the home-load timer, reports
 * keep-alive heartbeats and hands the main record to StartupPerformanceReportRunnable on a
 * background executor. onStartApp and onAppWindowFocusChanged work as a pair through static
 * fields: the first stores an app id and a start time, and the second reports that app's launch
 * once, when its window gains focus. The other methods schedule a full compile, preload resources
 * and services, and report process preloading.
 */
package com.alipay.android.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.monitor.MemoryMonitor;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.pipeline.PipeLineController;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.splash.StartupConstants;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.sp.QueuedWork;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class StartupPerformanceHelper
{
    /**
     * The report runnable fills this with a short summary string, only in debuggable builds and
     * only for enabled reports; it stays null otherwise.
     */
    public static String mStartupPerformanceData;
    /**
     * Set by onStartApp and cleared after any focus gain and on a leave hint, so a launch is timed
     * only against the next focus event after its start.
     */
    private static String currentAppId;
    /**
     * Elapsed realtime of the last logStartupPerformance call. It stays -1 until that call, which
     * makes timeAfterUILaunch report -1.
     */
    private static long startupElapsedTime = -1;
    /**
     * App ids whose launch time has already been reported. Ids are only added, never removed, so
     * each id reports once per process.
     */
    private static Set reportedApps = new HashSet();
    /**
     * Elapsed realtime of the last onStartApp call; launch durations are measured from it.
     */
    private static long appStartTime = 0;
    /**
     * Package-private so HomeLoadTimeRunnable can set it after its single report.
     */
    static boolean homeLoaded = false;
    /**
     * Focus on any of these app ids resumes the pipeline and the scheduler queues.
     */
    public static Collection importantApps = Arrays.asList("10000007", "20000056", "20000123");

    /**
     * Reads marker files from the private "ka" directory. A file named valid sets a flag, and
     * every other name that parses as a long counts as a millisecond heartbeat. It reports once
     * the oldest heartbeat is at least two hours old. After reporting, it deletes every plain
     * file, so the next report starts from an empty directory.
     */
    private static void reportKeepAlive(Context context)
    {
        File file = context.getDir("ka", Context.MODE_PRIVATE);
        List<Long> kaHeartBeats = new ArrayList<Long>();
        boolean hasValid = false;
        // Names that are neither valid nor a number are skipped without a log.
        for (String fileName : file.list())
        {
            if ("valid".equalsIgnoreCase(fileName))
            {
                hasValid = true;
            } else
            {
                try
                {
                    long heartBeat = Long.parseLong(fileName);
                    kaHeartBeats.add(heartBeat);
                } catch (NumberFormatException e)
                {

                }
            }
        }

        int kaHeartBeatCount = kaHeartBeats.size();

        // With no heartbeats nothing is sent, and a valid marker is left for a later call.
        if (kaHeartBeatCount == 0)
        {
            return;
        }

        long firstHeartBeat = Collections.min(kaHeartBeats);

        // Returning early keeps the files, so heartbeats build up across calls; e.g. an oldest
        // heartbeat 90 minutes old returns here.
        if ((System.currentTimeMillis() - firstHeartBeat) < TimeUnit.HOURS.toMillis(2))
        {
            LoggerFactory.getTraceLogger().info("StartupPerformance", "do not reach 2h, report next time");
            return;
        }

        boolean alwaysAlive = false;
        int reportedCount = kaHeartBeatCount;
        // A single heartbeat has no gap to measure, so it is flagged alwaysAlive and its count is
        // sent as 0.
        if (kaHeartBeatCount == 1)
        {
            alwaysAlive = true;
            reportedCount = 0;
        }

        // Sorting puts the heartbeats in time order, so each neighbour difference is a
        // non-negative gap.
        Collections.sort(kaHeartBeats);

        List<Long> disalive = new ArrayList<Long>();
        long sum = 0;
        for (int ic = 0; ic < kaHeartBeatCount - 1; ++ic)
        {
            long v1 = kaHeartBeats.get(ic);
            long v2 = kaHeartBeats.get(ic + 1);
            long d = v2 - v1;
            disalive.add(d);
            sum += d;
        }

        // The gaps always add up to last minus first; e.g. heartbeats at 0, 1000 and 4000 give a
        // sum and totalAliveTime of 4000, and aliveTimidity of 4000 / 3 = 1333.
        long totalAliveTime = kaHeartBeats.get(kaHeartBeatCount - 1) - firstHeartBeat;
        long aliveTimidity = sum / kaHeartBeatCount;

        Performance.Builder builder = new Performance.Builder();
        builder.setSubType("keep_alive");
        builder.setParam1(String.valueOf(hasValid ? "1" : "0"));
        builder.setParam2(String.valueOf(reportedCount));
        builder.setParam3(String.valueOf(aliveTimidity));
        builder.addExtParam("alwaysAlive", String.valueOf(alwaysAlive));
        builder.addExtParam("totalAliveTime", String.valueOf(totalAliveTime));
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, builder.build());


        // Runs only after the record is sent, and removes the valid marker along with the
        // heartbeats.
        for (File f:file.listFiles())
        {
            if (f.isFile())
            {
                f.delete();
            }
        }

    }

    /**
     * Takes preferences holding performance_startup, an elapsed-realtime stamp saved earlier, and
     * performance_startup_alive. launchTime is now minus that stamp. When the key is missing, the
     * default of now gives 0, and because reportEnabled then stays false nothing is sent.
     */
    public static void logStartupPerformance(final Context context,
            SharedPreferences sp, final Object launchSource)
    {
        startupElapsedTime = SystemClock.elapsedRealtime();

        final long now = SystemClock.elapsedRealtime();
        final long launchTime = now - sp.getLong("performance_startup", now);
        final boolean coldStart = sp.getBoolean("performance_startup_alive", false);
        // A missing stamp gives 0 and a stamp later than now gives a negative value; neither
        // reaches the main link recorder.
        if (launchTime > 0)
        {
            MainLinkRecorder.getInstance().recordClientStartupTime(launchTime);
        }

        // 是否是首次安装启动
        boolean firstStartup = true;
        try
        {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
            // The key contains versionName, so each new version starts as a first start again;
            // e.g. version 10.1.0 uses 10.1.0_startup.
            String key = version + "_startup";
            firstStartup = sp.getBoolean(key, true);
            if (firstStartup)
            {
                // Clearing the flag right away means only the first call for this version sees
                // true.
                sp.edit().putBoolean(key, false).apply();
            }

            // The home-load timer measures from the same now as launchTime.
            ActivityHelper.registerHomeLoadFinishListener(new HomeLoadTimeRunnable(now, firstStartup));

            // If the version lookup throws first, firstStartup stays true and neither the home
            // listener nor the keep-alive report runs; a failure inside reportKeepAlive is also
            // only logged.
            reportKeepAlive(context);
        } catch (Exception e)
        {
            LoggerFactory.getTraceLogger().error("StartupPerformance", e);
        }
        // 是否是首次安装启动
        final boolean finalFirstTime = firstStartup;

        // True when the tab launcher called login or no pause was flagged during startup.
        final boolean shouldReportStartup = StartupConstants.mTabLauncherCallLogin || !StartupConstants.mOnPauseFlag;
        boolean reportEnabled = false;
        // The stamp is removed so that it feeds one report only; a later call without a stamp
        // leaves reporting off.
        if (sp.contains("performance_startup"))
        {
            sp.edit().remove("performance_startup").apply();
            reportEnabled = shouldReportStartup;
        }


        // The record is built and sent off the calling thread; every value it needs is passed in
        // and held in final fields.
        AsyncTaskExecutor.getInstance().execute(new StartupPerformanceReportRunnable(launchTime, finalFirstTime,
                launchSource, context, coldStart, reportEnabled), "logStartupPerformance");
        // The startup flag is cleared as soon as the report is queued, not when it runs.
        StartupConstants.mStartupFlag = false;

        try
        {
            // The process_start_tag file is removed at the end of startup logging; any error is
            // logged and ignored.
            File cursor = new File(context.getFilesDir(), "process_start_tag");
            if (cursor.exists())
            {
                cursor.delete();
            }
        } catch (Throwable t)
        {
            LoggerFactory.getTraceLogger().error("StartupPerformance",t);
        }
    }

    // app runtime monitor
    public static void onAppWindowFocusChanged(Object window, boolean hasFocus)
    {
        // Only a gained focus on a non-null window counts. appid is read only from BaseActivity or
        // BaseFragmentActivity, so other windows skip both branches but still clear currentAppId.
        if (hasFocus && (window != null))
        {
            String appid = null;
            if (window instanceof BaseActivity)
            {
                appid = ((BaseActivity)window).getAppTrackId();
            } else if (window instanceof BaseFragmentActivity)
            {
                appid = ((BaseFragmentActivity)window).getAppTrackId();
            }

            // Reports only when the focused window belongs to the app last passed to onStartApp;
            // e.g. onStartApp("A") then focus on A 800 ms later sends 800, while focus on B sends
            // nothing and clears the id.
            if(!TextUtils.isEmpty(appid) && TextUtils.equals(appid, currentAppId))
            {
                boolean dispatchAppLaunch = false;
                if(!reportedApps.contains(appid))
                {
                    //开始事件， 仅上报一次
                    dispatchAppLaunch = true;
                }

                MicroApplicationContext ctx = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                TaskDispatchService service = (TaskDispatchService) ctx.findServiceByInterface(TaskDispatchService.class.getName());
                // "10000007" is not notified here. onStartApp notifies every id, with 0.
                if (service != null && !"10000007".equalsIgnoreCase(appid))
                {
                    service.notifyStartApp(appid, 1);
                }

                if(dispatchAppLaunch)
                {
                    // e.g. startup logged at 5000, app started at 7000 and focus at 7800 give a
                    // launchTime of 800 and a timeAfterUILaunch of 2000.
                    long launchTime = SystemClock.elapsedRealtime() - appStartTime;
                    long timeAfterUILaunch = -1;
                    if(startupElapsedTime > 0)
                    {
                        timeAfterUILaunch = appStartTime - startupElapsedTime;
                    }
                    String way = "app launch time:"+launchTime+" appId:"+ appid + " timeAfterUILaunch:"+timeAfterUILaunch;
                    LoggerFactory.getTraceLogger().info("StartupPerformance", way);

                    Performance.Builder builder = new Performance.Builder();
                    builder.setSubType("app_launch_time");
                    builder.setParam1(appid);
                    builder.setParam2(String.valueOf(launchTime));
                    builder.setParam3(String.valueOf(timeAfterUILaunch));

                    LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, builder.build());
                    // The id is added only after the record is sent; notifyStartApp and memory
                    // recording still run on every matching focus.
                    reportedApps.add(appid);
                }
                MemoryMonitor.getInstance(null).record(appid, "app.launch");
            }// end if appid.equals(currentAppId)

            // This branch does not depend on currentAppId, so focus on an important app resumes
            // work even without an earlier onStartApp call.
            if(!TextUtils.isEmpty(appid) && importantApps.contains(appid))
            {
                try
                {
                    final PipeLineController instance = PipeLineController.getInstance();
                    if (instance != null)
                    {
                        LoggerFactory.getTraceLogger().info("StartupPerformance", "resume pipeline.");
                        instance.resumePipeline();
                    } else
                    {
                        LoggerFactory.getTraceLogger().warn("StartupPerformance", "pipeline controller is null ??");
                    }
                } catch (Throwable t)
                {
                    LoggerFactory.getTraceLogger().error("StartupPerformance", "resume pipeline error.", t);
                }
                // The queues are resumed on the executor whether or not the pipeline resume
                // succeeded.
                AsyncTaskExecutor.getInstance().execute(new ResumeThreadPoolRunnable(), "threadpool-resume");
            }
            // Clearing the id means only the first focus after onStartApp is matched.
            currentAppId = null;
        }
    }
    /**
     * Stores the start time and id that the next focus event checks, and notifies the dispatch
     * service with 0; a null service is skipped.
     */
    public static void onStartApp(String appId)
    {
        appStartTime = SystemClock.elapsedRealtime();
        currentAppId = appId;

        MicroApplicationContext ctx = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        TaskDispatchService service = (TaskDispatchService) ctx.findServiceByInterface(TaskDispatchService.class.getName());
        if (service != null)
        {
            service.notifyStartApp(appId, 0);
        }
    }

    /**
     * Clears the pending app id first, so a launch in progress is not timed after leaving. The
     * compile is scheduled only when every lite process is hidden; if the check throws, the error
     * is logged and nothing is scheduled.
     */
    public static void onUserLeaveHintToBackGround()
    {
        currentAppId = null;
        try
        {
            if (!LiteProcessApi.isAllLiteProcessHide())
            {
                LoggerFactory.getTraceLogger().info("StartupPerformance", "some lite app is running in foreground, do not trigger full compile");
                return;
            }
        } catch (Throwable t)
        {
            LoggerFactory.getTraceLogger().error("StartupPerformance", Log.getStackTraceString(t));
            return;
        }
        // Queued work is finished before the compile task is scheduled one minute later.
        QueuedWork.waitToFinish();
        AsyncTaskExecutor.getInstance().scheduleTimer(new FullCompileRunnable(), "dex2oat_fullCompile", TimeUnit.MINUTES.toMillis(1));
    }

    /**
     * Passes the tab launcher bundle and six home bundle names to replaceResourcesByBundleName,
     * then loads and initialises a fixed list of view classes so that their first use skips that
     * work.
     */
    public static void preLoadResources()
    {
        AlipayApplication bootstrap = AlipayApplication.getInstance();
        bootstrap.getBundleContext().replaceResourcesByBundleName(null, "android-phone-businesscommon-tablauncher", new String[] {
                "android-phone-wallet-openplatformhome",
                "android-phone-wallet-o2ohome",
                "android-phone-wallet-socialwidget",
                "android-phone-wallet-wealthhome",
                "android-phone-wallet-o2ointlhome",
                "android-phone-wallet-onsitepay",
        });

        // 提前加载 相关类型
        String[] classes = new String [] {
            "com.alipay.mobile.beehive.template.view.BosomPullRefreshListView",
                "com.alipay.mobile.commonui.widget.APRelativeLayout",
                "com.alipay.mobile.commonui.widget.APFrameLayout",
                "com.alipay.mobile.commonui.widget.APImageView",
                "com.alipay.mobile.commonui.widget.APView",
                "com.alipay.mobile.commonui.widget.APTextView",
                "com.alipay.mobile.mpass.badge.ui.BadgeView",
                "com.alipay.android.phone.home.widget.UserAvatarImageView",
                "android.support.v7.widget.RecyclerView",
        };
        for (String cl : classes)
        {
            try
            {
                // Any class that throws an Exception while loading is skipped, so one missing
                // class does not stop the rest.
                Class.forName(cl);
            } catch (Exception e) {

            }
        }
    }



    /**
     * Looks up the multimedia image service by interface name and discards the result, so the
     * lookup's work happens now.
     */
    public static void preloadOthers()
    {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface("com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService");
    }

    /**
     * Returns the empty string unless SystemUtil's preload-launch check is true, in which case it
     * returns a fixed tag; callers test the result with TextUtils.isEmpty.
     */
    static String getPreloadSource()
    {
        String preloadBy = "";
        if (SystemUtil.isHuaweiPreloadLaunch())
        {
            preloadBy = "huawei";
        }
        return preloadBy;
    }

    /**
     * Picks service names by how the process was started: nine for a UI entry launch and two
     * otherwise. A new set is built on every call.
     */
    public static Set getPreloadServices()
    {
        boolean isUIEntryLaunch = SystemUtil.isUIEntryLaunch(AlipayApplication.getInstance().getApplicationContext());
        Set preLoadServices = new HashSet();
        if (isUIEntryLaunch)
        {
            preLoadServices.add("com.alipay.mobile.framework.service.ext.security.TaobaoBlackboxService");
            preLoadServices.add("com.alipay.mobile.personalbase.service.SocialSdkContactService");
            preLoadServices.add("com.alipay.android.phone.o2o.o2ocommon.services.O2oHomeService");
            preLoadServices.add("com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService");
            preLoadServices.add("com.alipay.android.phone.businesscommon.advertisement.AdvertisementService");
            preLoadServices.add("com.alipay.mobile.base.scene.UserSceneService");
            preLoadServices.add("com.alipay.mobile.framework.service.ext.security.DeviceService");
            preLoadServices.add("com.alipay.multimedia.sound.APSoundEffectService");
            preLoadServices.add("com.alipay.android.launcher.title.LauncherTitleBarGetter");
        } else
        {
            preLoadServices.add("com.alipay.android.app.birdnest.BirdNestService");
            preLoadServices.add("com.alipay.android.app.template.service.DynamicTemplateService");
        }

        return preLoadServices;
    }

    /**
     * Reads the platform system property named below by reflection on the hidden
     * SystemProperties.get; any failure leaves null.
     */
    static String getMtkPlatform() {
        String mtkPlatform = null;
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getDeclaredMethod("get", new Class[]{String.class});
            mtkPlatform = (String)method.invoke(null, new Object[]{"ro.mediatek.platform"});
        } catch (Throwable t) {}
        return mtkPlatform;
    }

    /**
     * Sends a process_preload record with the preload source and the milliseconds since
     * StartupSafeguard's launch time. It subtracts from System.currentTimeMillis, so it expects a
     * wall-clock launch time, and sends 0 when that time is not positive.
     */
    public static void reportProcessPreload()
    {
        Performance.Builder builder = new Performance.Builder();
        builder.setSubType("process_preload");
        builder.setParam1(String.valueOf(getPreloadSource()));

        long processStartTime = StartupSafeguard.getInstance().getCurrentLaunchTime();
        long preloadTime = processStartTime > 0? System.currentTimeMillis() - processStartTime: 0;
        builder.setParam2(String.valueOf(preloadTime));

        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, builder.build());
    }
}
