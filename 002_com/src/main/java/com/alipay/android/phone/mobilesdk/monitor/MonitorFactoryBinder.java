/*
 * Sets up process-wide monitoring once per process. The single entry point, bind, first creates
 * the shared-preference caches and the collector singletons, then binds the monitor and Tianyan
 * contexts and registers a shutdown/power receiver chosen by process type. It then updates launch
 * counters, alive tags, report timestamps and auto-start status held in shared preferences, hooks
 * activity lifecycle callbacks by reflection, sets up the pedometer for each process type and
 * calls two reflected entry points. The order matters: later steps call getInstance on singletons
 * created earlier, and they read MonitorFactory.getTimestampInfo, which only works after
 * MonitorFactory.bind has run.
 */
package com.alipay.android.phone.mobilesdk.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.monitor.handlers.ActivityLifecycleHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.AppHealthHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.StoredConfigReloadTask;
import com.alipay.android.phone.mobilesdk.monitor.handlers.ClientAutoEventHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.FrameworkBackgroundHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.MonitorBackgroundHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.PreinstallGuarder;
import com.alipay.android.phone.mobilesdk.monitor.handlers.ProcessAliveHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.AutoStartStatusLoadTask;
import com.alipay.android.phone.mobilesdk.monitor.handlers.AutoStartStatusReloadTask;
import com.alipay.android.phone.mobilesdk.monitor.handlers.PushServiceCheckTask;
import com.alipay.android.phone.mobilesdk.monitor.handlers.PushBindMainHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.TimeTicksHandler;
import com.alipay.android.phone.mobilesdk.monitor.processalive.ProcessAliveMonitor;
import com.alipay.android.phone.mobilesdk.monitor.processalive.ProcessDataReporter;
import com.alipay.android.phone.mobilesdk.monitor.processalive.ProcessLaunchMonitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.logmonitor.analysis.ClassToBundleHandler;
import com.alipay.mobile.logmonitor.analysis.TrafficPowerHandler;
import com.alipay.mobile.logmonitor.analysis.traffic.OriginalMediaMonitor;
import com.alipay.mobile.logmonitor.util.MonitorSPCache;
import com.alipay.mobile.logmonitor.util.MonitorSPMulti;
import com.alipay.mobile.logmonitor.util.MonitorSPPrivate;
import com.alipay.mobile.logmonitor.util.sensor.PedometerMonitor;
import com.alipay.mobile.logmonitor.util.sensor.PedometerMonitor$1;
import com.alipay.mobile.logmonitor.util.upload.UserDiagnostician;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.api.TimestampInfo;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobile.monitor.util.ReflectUtils;
import com.alipay.tianyan.mobilesdk.TianyanFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;

import java.util.Map;

public class MonitorFactoryBinder {

    /**
     * Becomes true on the first bind and is never reset, so any later call only logs an
     * IllegalStateException and returns.
     */
    private static boolean bound = false;

    /**
     * Must run before any other monitor code in the process calls getInstance on these collectors
     * or reads MonitorFactory. Each setup section that can fail is wrapped in its own try/catch,
     * so one failing section does not stop the sections after it.
     */
    public static void bind(Context context) {
        if (bound) {
            LoggerFactory.getTraceLogger().error("MonitorFactory",
                    new IllegalStateException("MonitorFactory.bind repeated"));
            return;
        } else {
            // The flag is set before any initialization runs. If a later step throws, a repeated
            // call still returns early and does not re-create the singletons.
            bound = true;
        }

        //初始化MonitorSPCache，其他地方可能调用到。
        MonitorSPCache.createInstance(context);
        // The three preference caches come first because code later in this method reads
        // MonitorSPCache, MonitorSPMulti and MonitorSPPrivate through getInstance.
        MonitorSPMulti.createInstance(context);
        MonitorSPPrivate.createInstance(context);

        //初始化诊断信息，其他地方可能调用到。
        UserDiagnostician.createInstance(context);

        //进程生命周期采集器
        ClientAutoEventHandler.createInstance(context);

        //时间戳采集器
        TimeTicksHandler.createInstance(context);

        //ProcessAlive
        ProcessAliveHandler.createInstance(context);

        //流量采集器
        TrafficPowerHandler.createInstance(context);

        //前后台切换采集器
        FrameworkBackgroundHandler.createInstance(context);
        MonitorBackgroundHandler.createInstance(context);
        ActivityLifecycleHandler.createInstance(context);

        //原图采集器
        OriginalMediaMonitor.createInstance(context);

        //计步器采集器
        PedometerMonitor.createInstance(context);

        PushBindMainHandler.createInstance(context);

        PreinstallGuarder.createInstance(context);

        //MonitorContext impl
        MonitorContextImpl monitorContext = new MonitorContextImpl(context);

        //set to MonitorFactory
        MonitorFactory.bind(monitorContext, new TimestampInfoImpl(context));

        //setup TianyanContext
        TianyanFactory.bind(new TianyanContextImpl(context));

        //注册监控广播
        if (LoggerFactory.getProcessInfo().isMainProcess()) {//主进程
            // The main process listens only for shutdown, through MonitorStateReceiver.
            MonitorStateReceiver monitorStateReceiver = new MonitorStateReceiver(monitorContext);
            IntentFilter usualIntentFilter = new IntentFilter();
            usualIntentFilter.addAction(Intent.ACTION_SHUTDOWN); //开始关机
            try {
                // A failed registration is logged and bind carries on without the receiver.
                monitorContext.context.registerReceiver(monitorStateReceiver, usualIntentFilter);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("MonitorContext", "register common receiver", e);
            }
        } else if (LoggerFactory.getProcessInfo().isPushProcess()) {//推送进程
            // The push process also listens for the charger being connected and disconnected,
            // through a different receiver type. Other process types register no receiver.
            MonitorBroadcastReceiver monitorBroadcastReceiver = new MonitorBroadcastReceiver(monitorContext);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SHUTDOWN); //开始关机
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);//充上电
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);//断电

            try {
                monitorContext.context.registerReceiver(monitorBroadcastReceiver, intentFilter);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("MonitorContext", "register common receiver", e);
            }
        }

        //SimpleCallback for tianyan
        ClassToBundleHandler classToBundleHandler = new ClassToBundleHandler(monitorContext.context);
        // Wraps the class-to-bundle lookup as Tianyan's common simple delegate. The monitor
        // context is forwarded separately on the next line.
        TianyanLoggingDelegator.putCommonSimpleDelegate(new BundleLookupDelegate(monitorContext, classToBundleHandler));

        TianyanLoggingDelegator.putMonitorContextDelegate((new MonitorDelegateForwarder(monitorContext)));

        //进程生命周期
        ClientAutoEventHandler.getInstance().onProcessLaunch();

        ProcessAliveHandler processAliveHandler = ProcessAliveHandler.getInstance();
        try {
            // The auto-start status load runs at once on the timer thread, and a reload follows
            // 10000 ms (10 s) later.
            HandlerThreadFactory.getTimerThreadHandler().post(new AutoStartStatusLoadTask(processAliveHandler));
            HandlerThreadFactory.getTimerThreadHandler().postDelayed(new AutoStartStatusReloadTask(processAliveHandler), 10000L);

            //拉活相关
            if (processAliveHandler.processLaunchMonitor != null) {
                ProcessLaunchMonitor processLaunchMonitor = processAliveHandler.processLaunchMonitor;
                //按启动原因累计启动次数
                Map<String, String> launchReason = LoggerFactory.getProcessInfo().getStartupReason();
                // Launch key from the startup reason: component "A" with action "B" gives "A|B".
                // With no component it uses the "toString" entry. A null map or an empty result
                // gives "unknown".
                String launchKey = null;
                if (launchReason != null) {
                    String componentName = launchReason.get("ComponentName");
                    if (TextUtils.isEmpty(componentName)) {
                        launchKey = launchReason.get("toString");
                    } else {
                        launchKey = componentName + "|" + launchReason.get("ActionName");
                    }
                }
                if (TextUtils.isEmpty(launchKey)) {
                    launchKey = "unknown";
                }
                SharedPreferences launchPrefs = processLaunchMonitor.context
                        .getSharedPreferences(ProcessLaunchMonitor.PREFS_NAME, Context.MODE_PRIVATE);
                // The count for this key goes up by one per launch (a stored 3 becomes 4, a
                // missing key becomes 1). commit writes it synchronously before bind continues.
                int launchCount = launchPrefs.getInt(launchKey, 0) + 1;
                launchPrefs.edit().putInt(launchKey, launchCount).commit();
            }
            if (processAliveHandler.processAliveMonitor != null) {
                ProcessAliveMonitor processAliveMonitor = processAliveHandler.processAliveMonitor;
                long lastAliveTime = MonitorSPCache.getInstance().getLong(processAliveMonitor.aliveTimeKey, 0L);
                // A stored alive time earlier than the current reboot time belongs to a previous
                // boot, so the tag uses the fuzzy reboot time. A stored 0 (nothing recorded) is
                // below any positive reboot time and takes this branch. Otherwise the last alive
                // time is reused as the tag.
                if (lastAliveTime < MonitorFactory.getTimestampInfo().getDeviceCurrentRebootExactTime()) {
                    long deviceCurrentRebootFuzzyTime = MonitorFactory.getTimestampInfo().getDeviceCurrentRebootFuzzyTime();
                    processAliveMonitor.deviceAliveTag = "deviceAliveTime" + deviceCurrentRebootFuzzyTime;
                } else {
                    processAliveMonitor.deviceAliveTag = "deviceAliveTime" + lastAliveTime;
                }
                processAliveMonitor.recordAlive();
            }
            if (processAliveHandler.processDataReporter != null) {
                ProcessDataReporter processDataReporter = processAliveHandler.processDataReporter;
                String processAlias = LoggerFactory.getProcessInfo().getProcessAlias();
                // The key is built per process alias, so each process keeps its own last report
                // time.
                processDataReporter.reportTimeKey = "processDataReportTime_" + processAlias;
                // The current field value is the default when nothing is stored.
                processDataReporter.lastReportTime = MonitorSPCache.getInstance()
                        .getLong(processDataReporter.reportTimeKey, processDataReporter.lastReportTime);
                // Zero means no report time has ever been kept. It is seeded with now and
                // persisted, so the reporting interval counts from this launch.
                if (processDataReporter.lastReportTime == 0L) {
                    processDataReporter.lastReportTime = System.currentTimeMillis();
                    MonitorSPCache.getInstance().putLong(processDataReporter.reportTimeKey, processDataReporter.lastReportTime);
                }
            }
            //统计autostart相关状态
            if (!LoggerFactory.getProcessInfo().isMainProcess() && LoggerFactory.getProcessInfo().isPushProcess()) {
                // The push service check is posted to run 5000 ms later, on the timer thread.
                HandlerThreadFactory.getTimerThreadHandler().postDelayed(new PushServiceCheckTask(processAliveHandler), 5000L);
                processAliveHandler.getAutoStartStatusAndWeight("checkAutoStartStatus");
                //判断是否BootCompleted触发，若是，则记录Reboot时间，以确认是否重复采集auto start
                boolean isStartupForBoot = false;
                Map<String, String> startupReason = LoggerFactory.getProcessInfo().getStartupReason();
                if (startupReason != null) {
                    // A boot start needs all three: the ActionName key equal to BOOT_COMPLETED,
                    // plus the RecordType key equal to "ReceiverData". A start from an activity or
                    // service leaves the flag false.
                    if (startupReason.containsKey("ActionName")
                            && Intent.ACTION_BOOT_COMPLETED.equals(startupReason.get("ActionName"))
                            && (startupReason.containsKey("RecordType") && "ReceiverData".equals(startupReason.get("RecordType")))) {
                        isStartupForBoot = true;
                    }
                }
                //获取当前reboot时间
                long deviceCurrentRebootExactTime = MonitorFactory.getTimestampInfo().getDeviceCurrentRebootExactTime();
                if (isStartupForBoot) {
                    // Status 1 marks a boot-triggered start. The reboot time is stored so that
                    // later launches in the same boot skip the recount.
                    MonitorSPMulti.getInstance().putInt("autostart_status", 1);
                    //记录Reboot的时间
                    MonitorSPMulti.getInstance().putLong("autostart_reboot_time", deviceCurrentRebootExactTime);
                    LoggerFactory.getTraceLogger().info("ProcessAlive", "checkAutoStartStatus, isStartupForBoot");
                } else {
                    //判断是否在同一次Reboot内 已补录自启动统计
                    long previousReboot = MonitorSPMulti.getInstance().getLong("autostart_reboot_time", -TimestampInfo.TIME_FUZZ_SCALE);
                    // Two reboot times closer than TIME_FUZZ_SCALE count as the same reboot.
                    // Example: stored T and current T + TIME_FUZZ_SCALE - 1 match, while T +
                    // TIME_FUZZ_SCALE does not.
                    boolean isSameReboot = (Math.abs(deviceCurrentRebootExactTime - previousReboot) < TimestampInfo.TIME_FUZZ_SCALE);
                    if (isSameReboot) {
                        LoggerFactory.getTraceLogger().info("ProcessAlive", "checkAutoStartStatus" + ", isSameReboot");
                    } else {
                        //更新Reboot的时间
                        MonitorSPMulti.getInstance().putLong("autostart_reboot_time", deviceCurrentRebootExactTime);
                        // A positive earlier reboot time means an earlier boot was recorded, yet
                        // this boot started without BOOT_COMPLETED, so status 2 is written. Zero
                        // or negative leaves the status unchanged.
                        if (previousReboot > 0L) {
                            MonitorSPMulti.getInstance().putInt("autostart_status", 2);
                            LoggerFactory.getTraceLogger().info("ProcessAlive", "checkAutoStartStatus, be sure no, previousReboot: " + previousReboot);
                        } else {
                            LoggerFactory.getTraceLogger().info("ProcessAlive", "checkAutoStartStatus，not sure, previousReboot: " + previousReboot);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // One catch covers all launch, alive and auto-start bookkeeping. The first failure
            // skips whatever remains of it, and the rest of bind still runs.
            LoggerFactory.getTraceLogger().error("ProcessAlive", "onProcessLaunch", e);
        }

        //流量统计
        TrafficPowerHandler.getInstance();
        // Upload size limits are applied through a static call, separate from the instance fetched
        // on the previous line.
        TrafficPowerHandler.setUploadSizeLimits();

        //ActivityLifecycleHandler
        ActivityLifecycleHandler activityLifecycleHandler = ActivityLifecycleHandler.getInstance();
        try {
            // Three Runnables are registered as static calls (null receiver) on the framework's
            // LifecycleCallbackManager: before onCreate, before onStart and after onStop. They
            // share one try, so a failure in an earlier call skips the later ones.
            String className = "com.alipay.mobile.quinox.api.activity.LifecycleCallbackManager";
            String methodName = "setBeforeActivityOnCreateCallback";
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = Runnable.class;
            Object[] args = new Object[1];
            args[0] = activityLifecycleHandler.new BeforeActivityOnCreateCallback();
            ReflectUtils.invokeMethod(className,
                    methodName, paramTypes, null, args);
            className = "com.alipay.mobile.quinox.api.activity.LifecycleCallbackManager";
            methodName = "setBeforeActivityOnStartCallback";
            paramTypes = new Class<?>[1];
            paramTypes[0] = Runnable.class;
            args = new Object[1];
            args[0] = activityLifecycleHandler.new BeforeActivityOnStartCallback();
            ReflectUtils.invokeMethod(className,
                    methodName, paramTypes, null, args);
            className = "com.alipay.mobile.quinox.api.activity.LifecycleCallbackManager";
            methodName = "setAfterActivityOnStopCallback";
            paramTypes = new Class<?>[1];
            paramTypes[0] = Runnable.class;
            args = new Object[1];
            args[0] = activityLifecycleHandler.new AfterActivityOnStopCallback();
            ReflectUtils.invokeMethod(className,
                    methodName, paramTypes, null, args);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("ActivityLifecycleHandler", e);
        }

        //处理startupReason，用来上报 前后台切换
        Map<String, String> startupReason = LoggerFactory.getProcessInfo().getStartupReason();
        if (startupReason != null) {
            // Only an activity record starts a foreground event. Service-create and bind-service
            // records take no action.
            String str = startupReason.get("RecordType");
            if ("ActivityClientRecord".equals(str)) {
                ClientAutoEventHandler.getInstance().onMonitorForeground("ActivityClientRecord");
            } else if ("CreateServiceData".equals(str)) {
            } else if ("BindServiceData".equals(str)) {
            }
        }

        //计步器采集器
        //计步器初始化
        PedometerMonitor pedometer = PedometerMonitor.getInstance();
        LoggerFactory.getMonitorLogger().setUploadSize("pedometer", 98);

        //计步器注册
        if (LoggerFactory.getProcessInfo().isMainProcess()) {//主进程
            // In the main process the step sensor is registered only when the process was not
            // started from the launcher icon.
            if (MonitorUtils.isProcessStartByClickLauncherIcon()) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "isProcessStartByClickLauncherIcon");
            } else {
                pedometer.registerSensor("process_launch_by_main", false);
            }
        } else if (LoggerFactory.getProcessInfo().isPushProcess()) {//推送进程
            // The push process defers its pedometer work to an APMTimer task.
            APMTimer.getInstance().post(new PedometerMonitor$1(pedometer));
        } else if (LoggerFactory.getProcessInfo().isExtProcess()) {//extService进程
            // The ext process re-enables the step provider component only once. The flag is
            // committed before the PackageManager call, so a failed enable is logged and not
            // attempted again on later launches.
            if (!MonitorSPPrivate.getInstance().sharedPreferences.getBoolean("revertStepProvider", false)) {
                MonitorSPPrivate.getInstance().sharedPreferences.edit().putBoolean("revertStepProvider", true).commit();
                ComponentName stepProvider = new ComponentName(pedometer.context, "com.alipay.android.phone.businesscommon.healthcommon.util.StepSPProvider");
                try {
                    PackageManager packageManager = pedometer.context.getPackageManager();
                    // DONT_KILL_APP keeps the running process alive while the component state
                    // changes.
                    packageManager.setComponentEnabledSetting(stepProvider, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    LoggerFactory.getTraceLogger().info("PedoMeter", "revertStepProvider: end");
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("PedoMeter", e);
                }
            }
        }

        //APP健康度采集器
        AppHealthHandler appHealthHandler = AppHealthHandler.getInstance();
        // Stored health config is reloaded on the timer thread rather than during bind.
        HandlerThreadFactory.getTimerThreadHandler().post(new StoredConfigReloadTask(appHealthHandler));

        //init MonitorReflectedEntry
        try {
            // Separate try blocks let the Tianyan adapter entry and the APM entry fail
            // independently. Each is called statically with the application context.
            ReflectUtils.invokeMethod("com.alipay.mobile.tianyanadapter.monitor.MonitorReflectedEntry",
                    "onSetupMonitor", new Class[]{Context.class}, null, new Object[]{context});
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("MonitorFactory", e);
        }

        //init ApmReflectedEntry
        try {
            // Runs after every collector is set up, so the APM entry point sees the fully bound
            // monitor context.
            ReflectUtils.invokeMethod("com.alipay.android.phone.mobilesdk.apm.ApmReflectedEntry",
                   "onSetupMonitor", new Class[]{Context.class}, null, new Object[]{context});
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("MonitorFactory", e);
        }

    }

}
