package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherActivityAgent;

import java.lang.reflect.Method;

/**
 * Splash-phase launcher agent. It reaches the launch router only through reflection, by
 * method-name strings, so renaming a router method makes the matching call here quietly do
 * nothing.
 */
public class AlipayLauncherActivityAgent extends LauncherActivityAgent {
    public static final String TAG = "AlipayLauncherActivityAgent";
    /**
     * Static, so it outlives this instance. It is set at the end of the first postInit in the
     * process, and later launches then skip the welcome preview and the first-deploy image.
     */
    private static boolean hasStartup = false;
    private Object mLaunchRouter;
    private WelcomeSplasher mWelcomeSplasher;
    private long startTime;

    public AlipayLauncherActivityAgent() {
    }

    /**
     * Each reflective helper swallows every exception, including a null router, so a router that
     * failed to load turns these calls into no-ops. getMethod finds only public methods.
     */
    static void attackTimeSend(Object obj, long runningTime) {
        try {
            Method attackTimeSend = obj.getClass().getMethod("attackTimeSend", new Class[]{Long.TYPE});
            attackTimeSend.setAccessible(true);
            attackTimeSend.invoke(obj, new Object[]{Long.valueOf(runningTime)});
        } catch (Exception e) {
        }
    }

    static void doEntryToDefaultBundle(Object obj) {
        try {
            Method doEntryToDefaultBundle = obj.getClass().getMethod("entryToDefaultBundle", new Class[]{Uri.class});
            doEntryToDefaultBundle.setAccessible(true);
            // The single Uri argument is passed as null.
            doEntryToDefaultBundle.invoke(obj, new Object[]{null});
        } catch (Exception e) {
        }
    }

    static void doStartEntry(Object obj) {
        LoggerFactory.getTraceLogger().info(TAG, "doStartEntry(router=" + obj + ")");
        try {
            Method doStartEntry = obj.getClass().getMethod("doStartEntry", new Class[0]);
            doStartEntry.setAccessible(true);
            doStartEntry.invoke(obj, new Object[0]);
        } catch (Exception e) {
        }
    }

    static void doStartMain(Object obj) {
        try {
            Method startMain = obj.getClass().getMethod("startMain", new Class[0]);
            startMain.setAccessible(true);
            startMain.invoke(obj, new Object[0]);
        } catch (Exception e) {
        }
    }

    static boolean isFirstDeploy(Object obj) {
        try {
            Method isFirstDeploy = obj.getClass().getMethod("isFirstDeploy", new Class[0]);
            isFirstDeploy.setAccessible(true);
            return ((Boolean) isFirstDeploy.invoke(obj, new Object[0])).booleanValue();
        } catch (Exception e) {
            // Any failure, including a null router or a missing method, counts as not a first
            // deploy.
            return false;
        }
    }

    public void attachMicroApplicationContext(Object obj) {
        super.attachMicroApplicationContext(obj);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 912 starts main through the router. Every result still reaches super
        // afterwards.
        if (resultCode == 912) {
            doStartMain(this.mLaunchRouter);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        // startTime stays 0 only when preInit never ran. Otherwise the elapsed milliseconds since
        // preInit are passed on.
        if (this.startTime != 0) {
            long l = System.currentTimeMillis();
            attackTimeSend(this.mLaunchRouter, l - this.startTime);
        }
        if (this.mWelcomeSplasher != null) {
            this.mWelcomeSplasher.destroy();
        }
        super.onDestroy();
    }

    public void postInit(Activity activity) {
        try {
            this.mLaunchRouter = activity.getApplication().getClassLoader().loadClass("com.alipay.mobile.commonbiz.biz.LaunchRouter").getConstructor(new Class[]{Activity.class}).newInstance(new Object[]{activity});
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        // The router is null here if loading failed, and the splasher receives that null.
        this.mWelcomeSplasher.setLaunchRouter(this.mLaunchRouter);
        if (isFirstDeploy(this.mLaunchRouter) && !hasStartup) {
            this.mWelcomeSplasher.showFirstDeployImage();
        }
        // Entry starts here only when the splasher has already finished. Otherwise this method
        // does not start it.
        if (this.mWelcomeSplasher.isFinished()) {
            LoggerFactory.getTraceLogger().info(TAG, "doStartEntry() from AlipayLauncherActivityAgent (vs WelcomeSplasher)");
            doStartEntry(this.mLaunchRouter);
        }
        hasStartup = true;
    }

    public void preInit(Activity activity) {
        super.preInit(activity);
        // Taken before the splasher is built, so the time reported in onDestroy includes splash
        // setup.
        this.startTime = System.currentTimeMillis();
        this.mWelcomeSplasher = new WelcomeSplasher(activity);
        if (hasStartup) {
            this.mWelcomeSplasher.skipPreview();
        } else {
            this.mWelcomeSplasher.startWelcome();
        }
        // Failures here are only logged, and even a Throwable must not stop the splash.
        try {
            LoggerFactory.getLogContext().traceNativeCrash(null, null, true);
            Intent intent = new Intent();
            intent.setClassName(activity, "com.alipay.mobile.logmonitor.ClientMonitorService");
            intent.setAction(activity.getPackageName() + ".monitor.action.DYNAMIC_RELEASE");
            intent.putExtra("isForce", true);
            activity.startService(intent);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }
}
