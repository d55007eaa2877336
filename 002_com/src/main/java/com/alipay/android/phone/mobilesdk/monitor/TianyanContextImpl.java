/*
 * Receives framework lifecycle callbacks through the TianyanContext interface and fans them out to
 * the APM monitors. Smoothness, ANR and memory tracking are paused when the user leaves and
 * resumed on activity resume. A user-leave hint also queues a preinstall check, flushes traffic
 * records, may start a throttled user diagnosis and schedules five delayed background jobs on
 * APMTimer. Returning to the foreground cancels those jobs.
 */
package com.alipay.android.phone.mobilesdk.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.anr.ANRHandler;
import com.alipay.android.phone.mobilesdk.apm.anr.ANRScanner;
import com.alipay.android.phone.mobilesdk.apm.memory.MemoryMonitor;
import com.alipay.android.phone.mobilesdk.apm.smoothness.SmoothnessHandler;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.monitor.handlers.ClientAutoEventHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.FrameworkBackgroundHandler;
import com.alipay.android.phone.mobilesdk.monitor.handlers.FrameworkBackgroundJob;
import com.alipay.android.phone.mobilesdk.monitor.handlers.PreinstallGuarder;
import com.alipay.android.phone.mobilesdk.monitor.handlers.PreinstallGuarder$1;
import com.alipay.android.phone.mobilesdk.monitor.handlers.PreinstallGuarder$2;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.logmonitor.analysis.TrafficPowerHandler;
import com.alipay.mobile.logmonitor.util.upload.UserDiagnostician;
import com.alipay.mobile.logmonitor.util.upload.UserDiagnostician$2;
import com.alipay.tianyan.mobilesdk.TianyanContext;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

public class TianyanContextImpl implements TianyanContext {

    /**
     * Android context passed to the smoothness handler on each leave and resume.
     */
    private Context context;

    public TianyanContextImpl(Context context) {
        this.context = context;
    }

    /**
     * Pauses smoothness, ANR and memory monitoring when all activities stop, without any of the
     * background work done on a leave hint.
     */
    public void onActivityAllStopped() {
        SmoothnessHandler.onUserLeave(this.context);
        ANRHandler.onUserLeave();
        MemoryMonitor.getInstance().onUserLeave();
    }

    /**
     * Resumes the three monitors; comp is passed only to the smoothness handler.
     */
    public void onFrameworkActivityResume(String comp) {
        SmoothnessHandler.onActivityResume(this.context, comp);
        ANRHandler.onUserResume();
        MemoryMonitor.getInstance().onUserResume();
    }

    /**
     * Begins with the same three pause calls as onActivityAllStopped; everything after them is
     * work done only on a leave hint.
     */
    public void onFrameworkActivityUserLeavehint() {
        SmoothnessHandler.onUserLeave(this.context);
        ANRHandler.onUserLeave();
        MemoryMonitor.getInstance().onUserLeave();
        PreinstallGuarder guarder = PreinstallGuarder.getInstance();
        // The preinstall check is queued on APMTimer rather than run here;
        // onFrameworkBroughtToForeground queues a different PreinstallGuarder task.
        APMTimer.getInstance().post(new PreinstallGuarder$2(guarder));

        TrafficPowerHandler.getInstance().flushTrafficRecords();
        UserDiagnostician diagnostician = UserDiagnostician.getInstance();
        try {
            // Diagnosis runs only when the log context enables positive diagnosis. Any exception
            // here, including from that check, is logged and does not stop the background-job
            // scheduling below.
            if (LoggerFactory.getLogContext().isPositiveDiagnose()) {
                long now = System.currentTimeMillis();
                // throttle diagnosis to at most once per interval
                if (Math.abs(now - diagnostician.lastLeaveHintTime) >= UserDiagnostician.diagnoseInterval) {
                    // The timestamp is stored before posting, so hints arriving before the task
                    // runs are already throttled.
                    diagnostician.lastLeaveHintTime = now;
                    APMTimer.getInstance().post(new UserDiagnostician$2(diagnostician, now));
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UserDiagnostician", "processLeaveHint", e);
        }

        FrameworkBackgroundHandler handler = FrameworkBackgroundHandler.getInstance();
        LoggerFactory.getTraceLogger()
                .info("FrameworkBackgroundHandler", "onFrameworkBackground, register background jobs");
        // Earlier jobs are cancelled first so repeated leave hints do not leave two sets of jobs
        // pending.
        handler.cancelBackgroundJobs();
        // Only the exact string "true" disables the jobs; ClientAutoEventHandler below still runs
        // in that case.
        if ("true".equals(TianyanLoggingStatus.getConfigValueByKey("monitor_FrameworkBgDisable", ""))) {
            LoggerFactory.getTraceLogger().info("FrameworkBackgroundHandler", "onFrameworkBackground, return by config");
        } else {
            // Job 0 defaults to no delay, while jobs 1, 2, 3 and 9 take the handler's defaults;
            // each can be overridden by its own config key.
            long delay0 = 0L;
            long delay1 = FrameworkBackgroundHandler.defaultDelay1;
            long delay2 = FrameworkBackgroundHandler.defaultDelay2;
            long delay3 = FrameworkBackgroundHandler.defaultDelay3;
            long delay9 = FrameworkBackgroundHandler.defaultDelay9;
            String config0 = TianyanLoggingStatus.getConfigValueByKey("monitor_FrameworkBgDelayTime_0", "");
            String config1 = TianyanLoggingStatus.getConfigValueByKey("monitor_FrameworkBgDelayTime_1", "");
            String config2 = TianyanLoggingStatus.getConfigValueByKey("monitor_FrameworkBgDelayTime_2", "");
            String config3 = TianyanLoggingStatus.getConfigValueByKey("monitor_FrameworkBgDelayTime_3", "");
            String config9 = TianyanLoggingStatus.getConfigValueByKey("monitor_FrameworkBgDelayTime_9", "");
            // An empty value keeps the default, and a non-numeric one such as "5s" is logged and
            // ignored, so one bad key never blocks the others.
            if (!TextUtils.isEmpty(config0)) {
                try {
                    delay0 = Long.parseLong(config0);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("FrameworkBackgroundHandler", e);
                }
            }
            if (!TextUtils.isEmpty(config1)) {
                try {
                    delay1 = Long.parseLong(config1);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("FrameworkBackgroundHandler", e);
                }
            }
            if (!TextUtils.isEmpty(config2)) {
                try {
                    delay2 = Long.parseLong(config2);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("FrameworkBackgroundHandler", e);
                }
            }
            if (!TextUtils.isEmpty(config3)) {
                try {
                    delay3 = Long.parseLong(config3);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("FrameworkBackgroundHandler", e);
                }
            }
            if (!TextUtils.isEmpty(config9)) {
                try {
                    delay9 = Long.parseLong(config9);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("FrameworkBackgroundHandler", e);
                }
            }
            // Fresh jobs with ids 0, 1, 2, 3 and 9 replace those stored on the handler, then each
            // is posted with its own delay.
            handler.job0 = new FrameworkBackgroundJob(handler.context, 0);
            handler.job1 = new FrameworkBackgroundJob(handler.context, 1);
            handler.job2 = new FrameworkBackgroundJob(handler.context, 2);
            handler.job3 = new FrameworkBackgroundJob(handler.context, 3);
            handler.job9 = new FrameworkBackgroundJob(handler.context, 9);
            APMTimer.getInstance().postDelayed(handler.job0, delay0);
            APMTimer.getInstance().postDelayed(handler.job1, delay1);
            APMTimer.getInstance().postDelayed(handler.job2, delay2);
            APMTimer.getInstance().postDelayed(handler.job3, delay3);
            APMTimer.getInstance().postDelayed(handler.job9, delay9);
        }
        ClientAutoEventHandler.getInstance().onFrameworkBackground();
    }

    /**
     * Reverses the background work: automatic-event tracking is told first, then pending
     * background jobs are cancelled and a PreinstallGuarder task is queued.
     */
    public void onFrameworkBroughtToForeground() {
        ClientAutoEventHandler.getInstance().onFrameworkForeground();
        FrameworkBackgroundHandler handler = FrameworkBackgroundHandler.getInstance();
        LoggerFactory.getTraceLogger()
                .info("FrameworkBackgroundHandler", "onFrameworkForeground, unregister background jobs");
        handler.cancelBackgroundJobs();
        PreinstallGuarder guarder = PreinstallGuarder.getInstance();
        APMTimer.getInstance().post(new PreinstallGuarder$1(guarder));
    }

    public void onPipelineClientStartup() {
        // Only the ANR scanner is notified of client startup here.
        ANRScanner.onClientStartup();
    }

}
