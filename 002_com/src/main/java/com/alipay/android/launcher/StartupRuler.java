/*
 * Gates the portal startup on two events, a login broadcast and the first window focus. The
 * singleton registers a login receiver, and that receiver and ruleOnWindowFocusChanged set
 * mIsLogin and mIsFocus and call handleStartup(boolean, boolean). Once both are true,
 * handleStartup() starts the tab-launcher-activated pipeline, schedules the home-page pipeline
 * after five seconds and adds an idle handler. Activities outside the excluded set instead
 * schedule that startup after five seconds without waiting for login, and a static flag set on the
 * first run makes later calls return early.
 */
package com.alipay.android.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * 
 * 功能描述：启动规则处理类。必须同一个进程里。
 */
public class StartupRuler {
    /**
     * Shared log tag, also used by the receiver and the idle handler.
     */
    public static final String  TAG                             = "Pipeline";

    private static StartupRuler sInstance                        = null;

    boolean                     mIsLogin                         = false; //是否登录
    boolean                     mIsFocus                         = false; //是否获得焦点
    /**
     * Static, so the static handleStartup and the instance code share it; once true,
     * handleStartup() does nothing more.
     */
    private static volatile boolean mTabLauncherActivated            = false;

    LocalBroadcastManager       mLocalBroadcastManager;

    private StartupRuler(Context context) {
        LoggerFactory.getTraceLogger().info(TAG, "new StartupRuler()");
        // A new instance always has a null manager, so this registration runs on every
        // construction; getInstance keeps that to one.
        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
            BroadcastReceiver localReceiver = new SecurityLoginBroadcastReceiver(this);

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.alipay.security.login");
            mLocalBroadcastManager.registerReceiver(localReceiver, filter);
            LoggerFactory.getTraceLogger().info(TAG, "StartupRuler.registerReceiver(new SecurityLoginBroadcastReceiver)");
        }
    }

    /**
     * Double-checked creation: only the context passed on the first call is used, later ones are
     * ignored.
     */
    public static StartupRuler getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StartupRuler.class) {
                if (sInstance == null) {
                    sInstance = new StartupRuler(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The flag is set before the pipelines start, so a second call from the receiver or a
     * scheduled task skips all three steps.
     */
    public static void handleStartup() {
        if (mTabLauncherActivated == false) {
            mTabLauncherActivated = true;
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            
            microApplicationContext.getPipelineByName("com.alipay.mobile.PORTAL_TABLAUNCHER_ACTIVATED").start();
            LoggerFactory.getTraceLogger().error(TAG, "PIPELINE_TABLAUNCHER_ACTIVATED : start");
            
            TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            taskScheduleService.schedule(new HomePageLoadFinishRunnable(),
                    "ensure_pipeline_4", 5, TimeUnit.SECONDS);
            
            // Binds the idle handler to the calling thread's queue, so that thread must have a
            // Looper.
            Looper.myQueue().addIdleHandler(new PortalIdleHandler(microApplicationContext));
        }
    }

    /**
     * Starts the portal only when both flags are true. Every call then tries a static startWatch()
     * by reflection, even calls that don't start the portal.
     */
    static void handleStartup(boolean mIsLogin, boolean mIsFocus) { //Portal 启动时机
        LoggerFactory.getTraceLogger().info(TAG, "StartupRuler.handleStartup(hasFocus=" + mIsFocus + ", mIsLogin=" + mIsLogin + ")");
        if (mIsLogin && mIsFocus) {
            handleStartup();
        }

        String className = "com.alipay.android.phone.mobilesdk.apm.postlaunch.PostLaunchMonitor";
        try {
            Class<?> clazz = Class.forName(className);
            String methodName = "startWatch";
            Method method = clazz.getDeclaredMethod(methodName);
            // Null receiver because the method is static; a missing class or any failure is
            // swallowed.
            method.invoke(null);
        } catch (Throwable e) {
            //ignore
        }
    }

    /**
     * Example: focus comes first with mIsLogin false, so handleStartup does nothing, and the later
     * login broadcast completes the pair.
     */
    public void ruleOnWindowFocusChanged(String actName, boolean hasFocus) {
        // 获取焦点之后开始处理流程
        if (!mIsFocus && hasFocus) {
            mIsFocus = true;
            handleStartup(mIsLogin, mIsFocus);
        }

        // Until startup has run, each focus change of a non-excluded activity schedules another
        // task, and the flag makes the extra runs return early.
        if (mTabLauncherActivated == false) {
            /** 底部tab的所有子Activity都不触发Portal启动流程; 非tab界面都触发Portal启动流程 */
            if (!actName.equals("com.alipay.android.tablauncher.FrontPageActivity") && !actName.contains("Login")
				    && !actName.contains("AliuserRegister") && !actName.contains("LanguageSettingActivity")
					&& !actName.contains("AliuserGuideActivity")&& !actName.contains("com.ali.user.mobile")
                    ) {
                TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(TaskScheduleService.class.getName());
                taskScheduleService.schedule(new HandleStartupRunnable(this),
                        "monitor_to_run_pipeline3", 5, TimeUnit.SECONDS);
            }
        }
    }

}
