/*
 * Exits the process when it has stayed in the background for thirty minutes while sensors appear
 * to be in use. onReceive sends each broadcast through a timing wrapper to onReceiveBody, which
 * dispatches on the action: USERLEAVEHINT stamps startTime, BROUGHT_TO_FOREGROUND clears it, and
 * TIMER_AUTO_WAKEUP runs doCheckTask. doCheckTask compares startTime with the clock and uses the
 * running-task list to confirm the app is not on top. Before exiting through
 * MicroApplicationContext, it also checks the sensorRegister log-context flag or looks for a
 * sensor thread name. startTime is the only state shared between these calls.
 */
package com.alipay.mobile.base.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.v4.content.PermissionChecker;

import com.alipay.mobile.aspect.Monitor;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class SensorMonitorReceiver extends BroadcastReceiver {

    private static final String TAG = SensorMonitorReceiver.class.getSimpleName();
    private static final String SENSOR_THREAD_NAME = "android.hardware.SystemSensorManager$SensorThread";
    private static final String SENSOR_THREAD_NAME_ALT = "android.hardware.SensorManager$SensorThread";

    private static final String CONFIG_KEY = "ENABLE_SENSOR_MONITOR";

    /**
     * Holds the wall-clock millis of the last USERLEAVEHINT, and zero or less means no background
     * period is being timed. It is reset to zero when the check finds the app in front or decides
     * to exit, so one background period leads to at most one exit attempt.
     */
    private long startTime;

    private static StaticPart onReceiveJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Built once in the static initializer. The descriptor names onReceive(Context, Intent) and is
     * reused by each onReceive call to build a per-call join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SensorMonitorReceiver.java", SensorMonitorReceiver.class);
        onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive",
            "com.alipay.mobile.base.receiver.SensorMonitorReceiver", "android.content.Context:android.content.Intent",
            "context:intent", "", "void"), 35);
    }

    /**
     * 如果应用退到后台三十分钟且有传感器的注册监听，就把进程干掉
     */
    private void doCheckTask() {
        LoggerFactory.getTraceLogger().debug(TAG,
            "doCheckTask, startTime=" + startTime + ",flag=" + LoggerFactory.getLogContext().getContextParam("sensorRegister")
                    + ",pid=" + Process.myPid());
        if (startTime <= 0) {
            //未触发
            return;
        }

        if (!isBackgroundRunning()) {
            LoggerFactory.getTraceLogger().debug(TAG, "unregisterListener");
            startTime = 0;
            return;
        }

        //已经在后台超过30分钟
        final boolean tooLong = System.currentTimeMillis() - startTime >= TimeUnit.MINUTES.toMillis(30);
        if (tooLong) {
            if ("true".equals(LoggerFactory.getLogContext().getContextParam("sensorRegister")) || isSensorThreadRunning()) {
                // Cleared before the config lookup, so even when the config blocks the exit, this
                // background period is not checked again until the next USERLEAVEHINT.
                startTime = 0;
                MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                ConfigService configService = (ConfigService) context.findServiceByInterface(ConfigService.class.getName());
                // A null config service skips the exit. Any config value other than "false"
                // (case-insensitive), including null, allows it.
                if (configService != null && !"false".equalsIgnoreCase(configService.getConfig(CONFIG_KEY))) {
                    LoggerFactory.getMonitorLogger().footprint(TAG, "kill process when SensorThreadRunning", null, null, null, null);
                    LoggerFactory.getTraceLogger().debug(TAG, "kill process when SensorThreadRunning");
                    context.exit();
                }
            }
        }
    }

    private boolean isBackgroundRunning() {
        try {
            Context context = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();

            // Without GET_TASKS the method reports foreground, which makes doCheckTask clear
            // startTime rather than exit.
            if (PermissionChecker.checkSelfPermission(context, "android.permission.GET_TASKS") == PermissionChecker.PERMISSION_DENIED) {
                LoggerFactory.getTraceLogger().error(TAG, "GET_TASKS PERMISSION_DENIED");
                return false;
            }

            // check foreground task is self
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is requested. An empty list, a top activity from another package,
            // or any exception all fall through to true, meaning background.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName componentName = tasks.get(0).topActivity;
                if (componentName.getPackageName().equals(context.getPackageName())) {
                    return false;
                }
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return true;
    }

    private boolean isSensorThreadRunning() {
        Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        if (allStackTraces == null || allStackTraces.isEmpty()) {
            return false;
        }
        // Thread names are matched by substring against both SensorThread class names, and the
        // first match ends the scan.
        for (Thread thread : allStackTraces.keySet()) {
            final String threadName = thread.getName();
            if (threadName != null && (threadName.contains(SENSOR_THREAD_NAME) || threadName.contains(SENSOR_THREAD_NAME_ALT))) {
                LoggerFactory.getTraceLogger().debug(TAG, "sensor thread:" + threadName);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Builds the join point for this call and passes it to the advice with a null closure. The
        // advice then calls onReceiveBody directly instead of proceeding through a closure.
        JoinPoint joinPoint = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
        onReceiveAdvice(this, context, intent, joinPoint, Monitor.aspectOf(), null, joinPoint);
    }

    // Monitor advice: runs the receiver body and logs how long it took
    private static Object onReceiveAdvice(SensorMonitorReceiver xthis, Context context, Intent intent, JoinPoint joinPoint, Monitor monitorAspect, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        TraceLogger logger = LoggerFactory.getTraceLogger();

        // args[1] is the Intent, following the (context, intent) order the join point was created
        // with.
        Object args[] = joinPoint2.getArgs();
        Object target = joinPoint2.getThis();

        long before = System.currentTimeMillis();

        onReceiveBody(xthis,context,intent,joinPoint);

        long after = System.currentTimeMillis();
        logger.info("Monitor", "onReceive at: " + target.getClass().getName() + ", Intent: " + args[1].toString() + ", cost:" + (after - before)+" ms.");

        return null;
    }

    private static final void onReceiveBody(SensorMonitorReceiver xthis, Context context,
                                           Intent intent,JoinPoint joinPoint2){

        if (intent == null) {
            return;
        }
        // These two action comparisons ignore case, while the wakeup action below is matched
        // exactly.
        if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(intent.getAction())) {
            xthis.startTime = System.currentTimeMillis();
            return;
        }
        if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equalsIgnoreCase(intent.getAction())) {
            if (xthis.startTime > 0) {
                LoggerFactory.getTraceLogger().debug(TAG, "resetTime:" + xthis.startTime);
                xthis.startTime = 0;
            }
            return;
        }
        if ("com.alipay.mobile.TIMER_AUTO_WAKEUP".equals(intent.getAction())) {
            try {
                // Exceptions from the check are logged and swallowed so the receiver returns
                // normally.
                xthis.doCheckTask();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }

    }
}
