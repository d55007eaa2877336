package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.launcher.StartupPerformanceHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherActivityAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.lang.reflect.Method;

/**
 * Splash-phase launcher agent. quinox's LauncherActivity creates it by the manifest's
 * agent.activity name and calls it by reflection: preInit shows the welcome splash, postInit
 * (deferred to the first window focus) creates the launch router and starts the entry. The router
 * lives in the commonbiz bundle and is reached only through reflection, by method-name strings, so
 * a router that failed to load turns these calls into no-ops.
 */
public class AlipayLauncherActivityAgent extends LauncherActivityAgent {
    public static final String TAG = "AlipayLauncherActivityAgent";
    /**
     * Static, so it outlives this instance. It is set at the end of the first postInitImpl in the
     * process, and later launches then skip the welcome preview and the first-deploy image.
     */
    private static boolean hasStartup = false;
    /**
     * Set once the tab launcher was started in this process.
     */
    private static volatile boolean sTabLauncherLaunched = false;

    Activity mActivity;
    Object mLaunchRouter;
    /**
     * Set by postInit when the window has no focus yet; DeferredPostInitRunnable then runs
     * postInitImpl once on the first focus.
     */
    boolean doPostInitImplOnWindowFocusChanged = false;
    private WelcomeSplasher mWelcomeSplasher;
    private long startTime;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AlipayLauncherActivityAgent() {
    }

    public static boolean isTabLauncherLaunched() {
        return sTabLauncherLaunched;
    }

    /**
     * Each reflective helper swallows every exception, including a null router. getMethod finds
     * only public methods.
     */
    static void attackTimeSend(Object obj, long runningTime) {
        try {
            Method attackTimeSend = obj.getClass().getMethod("attackTimeSend", new Class[]{Long.TYPE});
            attackTimeSend.setAccessible(true);
            attackTimeSend.invoke(obj, new Object[]{Long.valueOf(runningTime)});
        } catch (Exception e) {
        }
    }

    static void doStartEntry(Object obj, boolean directScheme, boolean isColdLaunch) {
        LoggerFactory.getTraceLogger().info(TAG, "doStartEntry(router=" + obj + ")");
        try {
            Method doStartEntry = obj.getClass().getMethod("doStartEntry", new Class[]{Boolean.TYPE, Boolean.TYPE});
            doStartEntry.setAccessible(true);
            doStartEntry.invoke(obj, new Object[]{Boolean.valueOf(directScheme), Boolean.valueOf(isColdLaunch)});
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

    /**
     * Loads the router from the application's class loader, once; on failure mLaunchRouter stays
     * null.
     */
    void createLaunchRouter(Activity activity) {
        if (mLaunchRouter != null) {
            return;
        }
        try {
            mLaunchRouter = activity.getApplication().getClassLoader().loadClass("com.alipay.mobile.commonbiz.biz.LaunchRouter")
                    .getConstructor(new Class[]{Activity.class, AlipayLauncherActivityAgent.class})
                    .newInstance(new Object[]{activity, this});
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    /**
     * Starts the tab launcher, the entry app, from the launcher activity.
     */
    public void launchTabLauncher(Bundle extra) {
        sTabLauncherLaunched = true;
        MicroApplicationContext context = mMicroApplicationContext;
        if (context == null) {
            context = AlipayApplication.getInstance().getMicroApplicationContext();
        }
        context.setStartActivityContext(mActivity);
        context.startEntryApp(extra);
    }

    /**
     * The application's resources; null before the application is up, so the activity falls back
     * to its own.
     */
    public Resources getResources() {
        AlipayApplication application = AlipayApplication.getInstance();
        return application == null ? null : application.getApplicationContext().getResources();
    }

    public void attachMicroApplicationContext(Object obj) {
        super.attachMicroApplicationContext(obj);
    }

    /**
     * The framework is up and the splash is on screen: the services the next screen needs are
     * created in the background.
     */
    public void bootFinish(Activity activity) {
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                for (Object service : StartupPerformanceHelper.getPreloadServices()) {
                    try {
                        context.findServiceByInterface((String) service);
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().warn(TAG, t);
                    }
                }
            }
        }, "preloadServices");
    }

    /**
     * Prepares the home's resources and classes before it is shown.
     */
    public void preLoad(Activity activity) {
        StartupPerformanceHelper.preLoadResources();
        StartupPerformanceHelper.preloadOthers();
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
        mHandler.removeCallbacksAndMessages(null);
        if (this.mWelcomeSplasher != null) {
            this.mWelcomeSplasher.destroy();
        }
        super.onDestroy();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && doPostInitImplOnWindowFocusChanged) {
            mHandler.post(new DeferredPostInitRunnable(this));
        }
    }

    /**
     * Runs once the framework has booted. The router is created after the first frame: at once
     * when the window already has focus, otherwise on the first focus.
     */
    public void postInit(Activity activity) {
        this.mActivity = activity;
        if (activity.hasWindowFocus()) {
            postInitImpl(activity);
        } else {
            doPostInitImplOnWindowFocusChanged = true;
        }
    }

    void postInitImpl(Activity activity) {
        createLaunchRouter(activity);
        // The router is null here if loading failed, and the splasher receives that null.
        this.mWelcomeSplasher.setLaunchRouter(this.mLaunchRouter);
        if (isFirstDeploy(this.mLaunchRouter) && !hasStartup) {
            this.mWelcomeSplasher.showFirstDeployImage();
        }
        // The loading bar, when shown, jumps to 90 now that the framework is up.
        activity.runOnUiThread(new WelcomeProgressRunnable(this, activity));
        // The entry starts behind the splash; WelcomeHider hides the splash once both are ready.
        // A launch in a process that has already started goes straight to its scheme.
        doStartEntry(this.mLaunchRouter, hasStartup, !hasStartup);
        hasStartup = true;
    }

    public void preInit(Activity activity) {
        super.preInit(activity);
        this.mActivity = activity;
        // Taken before the splasher is built, so the time reported in onDestroy includes splash
        // setup.
        this.startTime = System.currentTimeMillis();
        this.mWelcomeSplasher = new WelcomeSplasher(activity);
        if (hasStartup) {
            this.mWelcomeSplasher.skipPreview();
        } else {
            this.mWelcomeSplasher.startWelcome();
        }
        // A channel package that asks for it shows the user tip until the user confirms it.
        if (ChannelPackage.isShowUserTip(activity) && ChannelPackage.needUserConfirm(activity)) {
            mHandler.post(new ShowUserTipRunnable(this, activity));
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
